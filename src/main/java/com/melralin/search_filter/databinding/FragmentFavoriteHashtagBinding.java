/*
 * Declares typed handles and the view-model slot for the favorite-hashtag screen layout, plus
 * static helpers that inflate that layout or bind an existing view.
 * FragmentFavoriteHashtagBindingImpl supplies setViewModel and the bind logic. The shorter
 * overloads delegate to the deprecated component-taking ones, using DataBindingUtil's default
 * component.
 */
package com.melralin.search_filter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melralin.search_filter.R;
import com.melralin.search_filter.views.main.hashtag.HashTagFavoriteViewModel;

public abstract class FragmentFavoriteHashtagBinding extends ViewDataBinding {
  @NonNull
  public final LayoutEmptyFavoriteInSearchBinding mEmptyView;

  @NonNull
  public final RecyclerView recyclerHashtagFavorite;

  @NonNull
  public final ToolbarHashTagFavoriteBinding toolbarHashTag;

  @Bindable
  protected HashTagFavoriteViewModel mViewModel;

  /**
   * _localFieldCount is how many observable fields the subclass tracks;
   * FragmentFavoriteHashtagBindingImpl passes 1, for the hashtag LiveData.
   */
  protected FragmentFavoriteHashtagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutEmptyFavoriteInSearchBinding mEmptyView, RecyclerView recyclerHashtagFavorite,
      ToolbarHashTagFavoriteBinding toolbarHashTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mEmptyView = mEmptyView;
    this.recyclerHashtagFavorite = recyclerHashtagFavorite;
    this.toolbarHashTag = toolbarHashTag;
  }

  public abstract void setViewModel(@Nullable HashTagFavoriteViewModel viewModel);

  @Nullable
  public HashTagFavoriteViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentFavoriteHashtagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFavoriteHashtagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_favorite_hashtag through the given component, adding it to
    // root only when attachToRoot is true.
    return ViewDataBinding.<FragmentFavoriteHashtagBinding>inflateInternal(inflater, R.layout.fragment_favorite_hashtag, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFavoriteHashtagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFavoriteHashtagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<FragmentFavoriteHashtagBinding>inflateInternal(inflater, R.layout.fragment_favorite_hashtag, null, false, component);
  }

  @NonNull
  public static FragmentFavoriteHashtagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFavoriteHashtagBinding bind(@NonNull View view, @Nullable Object component) {
    // view is expected to be the root inflated from fragment_favorite_hashtag, since bind looks up
    // the binding for that layout id.
    return (FragmentFavoriteHashtagBinding)bind(component, view, R.layout.fragment_favorite_hashtag);
  }
}
