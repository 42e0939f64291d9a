/*
 * Declares the typed binding for the fragment_web_novel_ranking layout: public fields for its
 * refresh layout and RecyclerView, a bindable WebNovelRankingViewModel with an abstract setter,
 * and static inflate and bind entry points. Every factory ends in ViewDataBinding.inflateInternal
 * or bind with this layout id and casts the result to this type. Callers therefore get a binding
 * for the layout without naming its subclass.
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
import com.melralin.comic_novel.novel.viewmodel.WebNovelRankingViewModel;
import com.dinuscxj.refresh.RecyclerRefreshLayout;

public abstract class FragmentWebNovelRankingBinding extends ViewDataBinding {
  /**
   * The subclass passes its count of observed fields and the two views it located, which are kept
   * here as final fields.
   */
  protected FragmentWebNovelRankingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerRefreshLayout recyclerRefreshWebNovelRanking,
      RecyclerView rvWebNovelRanking) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerRefreshWebNovelRanking = recyclerRefreshWebNovelRanking;
    this.rvWebNovelRanking = rvWebNovelRanking;
  }

  /**
   * Returned by the getter; only the subclass setter writes it and marks the binding dirty.
   */
  @Bindable
  protected WebNovelRankingViewModel mWebNovelRanking;

  public abstract void setWebNovelRanking(@Nullable WebNovelRankingViewModel WebNovelRanking);

  @Nullable
  public WebNovelRankingViewModel getWebNovelRanking() {
    return mWebNovelRanking;
  }

  @NonNull
  public final RecyclerRefreshLayout recyclerRefreshWebNovelRanking;

  @NonNull
  public final RecyclerView rvWebNovelRanking;

  @NonNull
  public static FragmentWebNovelRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent. attachToRoot decides whether the inflated root is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWebNovelRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The layout id fixes which layout is inflated; the result is typed as this binding.
    return ViewDataBinding.<FragmentWebNovelRankingBinding>inflateInternal(inflater, R.layout.fragment_web_novel_ranking, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentWebNovelRankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWebNovelRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent and no attach, so the caller must add the returned root view itself.
    return ViewDataBinding.<FragmentWebNovelRankingBinding>inflateInternal(inflater, R.layout.fragment_web_novel_ranking, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentWebNovelRankingBinding bind(@NonNull View view) {
    // The view must already be the inflated root of fragment_web_novel_ranking, because that
    // layout id is passed along and the result is cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWebNovelRankingBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (FragmentWebNovelRankingBinding)bind(bindingComponent, view, R.layout.fragment_web_novel_ranking);
  }
}
