/*
 * Gives callers typed ways to create or attach an item_filter_ranking binding. The overloads
 * without a component look up DataBindingUtil.getDefaultComponent() and pass it to the deprecated
 * overloads. Those call ViewDataBinding with the layout id.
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

import com.melralin.comic_novel.R;
import com.melralin.comic_novel.comic.viewbinder.ItemFilterRankingViewBinder;

/**
 * Abstract binding for the item_filter_ranking layout. It holds one bindable variable, ranking, and the
 * concrete subclass writes that value into the views.
 */
public abstract class ItemFilterRankingBinding extends ViewDataBinding {
  /**
   * Holds whatever setRanking last stored. It is null until then, and getRanking returns it
   * unchanged.
   */
  @Bindable
  protected ItemFilterRankingViewBinder.ItemRanking mRanking;

  protected ItemFilterRankingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setRanking(@Nullable ItemFilterRankingViewBinder.ItemRanking ranking);

  @Nullable
  public ItemFilterRankingViewBinder.ItemRanking getRanking() {
    return mRanking;
  }

  @NonNull
  public static ItemFilterRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFilterRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root. Either way, the binding for the
    // layout's own root view is returned.
    return ViewDataBinding.<ItemFilterRankingBinding>inflateInternal(inflater, R.layout.item_filter_ranking, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFilterRankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFilterRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is returned unattached and its root layout params are not
    // resolved against a parent.
    return ViewDataBinding.<ItemFilterRankingBinding>inflateInternal(inflater, R.layout.item_filter_ranking, null, false, component);
  }

  public static ItemFilterRankingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFilterRankingBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_filter_ranking layout for this cast to hold.
    return (ItemFilterRankingBinding)bind(component, view, R.layout.item_filter_ranking);
  }
}
