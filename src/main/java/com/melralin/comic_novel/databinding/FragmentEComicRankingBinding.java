/*
 * Declares the pull-to-refresh layout, its RecyclerView and the EComicRankingViewModel slot for
 * the fragment_e_comic_ranking layout, plus factories that inflate or bind it. Overloads without a
 * component pass DataBindingUtil's default component on; the deprecated ones give the layout id to
 * ViewDataBinding, which builds the concrete binding. A subclass must supply setEComicRanking.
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
import com.melralin.comic_novel.comic.viewmodel.EComicRankingViewModel;
import com.dinuscxj.refresh.RecyclerRefreshLayout;

public abstract class FragmentEComicRankingBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerRefreshLayout recyclerRefreshEComicRanking;

  @NonNull
  public final RecyclerView rvEComicRanking;

  @Bindable
  protected EComicRankingViewModel mEComicRanking;

  protected FragmentEComicRankingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerRefreshLayout recyclerRefreshEComicRanking,
      RecyclerView rvEComicRanking) {
    // _localFieldCount tells the base class how many observable fields the subclass may register.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerRefreshEComicRanking = recyclerRefreshEComicRanking;
    this.rvEComicRanking = rvEComicRanking;
  }

  public abstract void setEComicRanking(@Nullable EComicRankingViewModel eComicRanking);

  @Nullable
  public EComicRankingViewModel getEComicRanking() {
    return mEComicRanking;
  }

  @NonNull
  public static FragmentEComicRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the app's default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEComicRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEComicRankingBinding>inflateInternal(inflater, R.layout.fragment_e_comic_ranking, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEComicRankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEComicRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false return the view unattached, without layout params from a parent.
    return ViewDataBinding.<FragmentEComicRankingBinding>inflateInternal(inflater, R.layout.fragment_e_comic_ranking, null, false, component);
  }

  public static FragmentEComicRankingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEComicRankingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_e_comic_ranking.
    return (FragmentEComicRankingBinding)bind(component, view, R.layout.fragment_e_comic_ranking);
  }
}
