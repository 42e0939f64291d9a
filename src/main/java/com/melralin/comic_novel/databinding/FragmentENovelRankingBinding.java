/*
 * Declares the binding type for the fragment_e_novel_ranking layout: it exposes the refresh layout
 * and the RecyclerView and holds the bindable ENovelRankingViewModel, whose setter a subclass must
 * supply. Every static inflate and bind overload resolves the layout through
 * R.layout.fragment_e_novel_ranking, and the overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.melralin.comic_novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melralin.comic_novel.R;
import com.melralin.comic_novel.novel.viewmodel.ENovelRankingViewModel;
import com.dinuscxj.refresh.RecyclerRefreshLayout;

public abstract class FragmentENovelRankingBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerRefreshLayout recyclerRefreshENovelRanking;

  @NonNull
  public final RecyclerView rvENovelRanking;

  /**
   * getENovelRanking returns this field; only the abstract setter assigns it.
   */
  @Bindable
  protected ENovelRankingViewModel mENovelRanking;

  /**
   * _localFieldCount is the number of observable fields a subclass registers with ViewDataBinding.
   */
  protected FragmentENovelRankingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerRefreshLayout recyclerRefreshENovelRanking, RecyclerView rvENovelRanking) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerRefreshENovelRanking = recyclerRefreshENovelRanking;
    this.rvENovelRanking = rvENovelRanking;
  }

  public abstract void setENovelRanking(@Nullable ENovelRankingViewModel eNovelRanking);

  @Nullable
  public ENovelRankingViewModel getENovelRanking() {
    return mENovelRanking;
  }

  @NonNull
  public static FragmentENovelRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentENovelRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentENovelRankingBinding>inflateInternal(inflater, R.layout.fragment_e_novel_ranking, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentENovelRankingBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates without a parent and with attachToRoot false, so the caller attaches the
    // returned root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentENovelRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentENovelRankingBinding>inflateInternal(inflater, R.layout.fragment_e_novel_ranking, null, false, component);
  }

  public static FragmentENovelRankingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentENovelRankingBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding is created for the view, and the result is cast to this
    // type.
    return (FragmentENovelRankingBinding)bind(component, view, R.layout.fragment_e_novel_ranking);
  }
}
