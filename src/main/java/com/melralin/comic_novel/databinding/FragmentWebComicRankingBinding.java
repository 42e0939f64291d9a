/*
 * Typed binding for the fragment_web_comic_ranking layout, exposing its refresh layout and
 * RecyclerView and holding a bindable WebComicRankingViewModel. Each static inflate overload
 * resolves to ViewDataBinding.inflateInternal with that layout id, and each bind overload resolves
 * to ViewDataBinding.bind, with the shorter forms passing DataBindingUtil's default component. A
 * subclass must implement setWebComicRanking to store the model and react to it.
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
import com.melralin.comic_novel.comic.viewmodel.WebComicRankingViewModel;
import com.dinuscxj.refresh.RecyclerRefreshLayout;

public abstract class FragmentWebComicRankingBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerRefreshLayout recyclerRefreshWebComicRanking;

  @NonNull
  public final RecyclerView rvWebComicRanking;

  /**
   * Holds the last model passed to setWebComicRanking. getWebComicRanking returns it, and it may
   * be null.
   */
  @Bindable
  protected WebComicRankingViewModel mWebComicRanking;

  /**
   * _localFieldCount is the number of observable model fields the subclass will watch, passed
   * through to the base class.
   */
  protected FragmentWebComicRankingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerRefreshLayout recyclerRefreshWebComicRanking,
      RecyclerView rvWebComicRanking) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerRefreshWebComicRanking = recyclerRefreshWebComicRanking;
    this.rvWebComicRanking = rvWebComicRanking;
  }

  public abstract void setWebComicRanking(WebComicRankingViewModel webComicRanking);

  public WebComicRankingViewModel getWebComicRanking() {
    return mWebComicRanking;
  }

  @NonNull
  public static FragmentWebComicRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, but with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWebComicRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated root is added to root or only sized against it.
    return ViewDataBinding.<FragmentWebComicRankingBinding>inflateInternal(inflater, R.layout.fragment_web_comic_ranking, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWebComicRankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWebComicRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The inflated root is neither attached to a parent nor given parent layout params.
    return ViewDataBinding.<FragmentWebComicRankingBinding>inflateInternal(inflater, R.layout.fragment_web_comic_ranking, null, false, component);
  }

  public static FragmentWebComicRankingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWebComicRankingBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for this view under the fragment_web_comic_ranking layout id to this
    // type.
    return (FragmentWebComicRankingBinding)bind(component, view, R.layout.fragment_web_comic_ranking);
  }
}
