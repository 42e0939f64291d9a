/*
 * Declares the typed binding for the item_filter_sort_by layout. It keeps the sort-by model in a
 * bindable field and offers static factories that either inflate that layout or attach to a view
 * that is already inflated. Each factory without a component argument passes DataBindingUtil's
 * default component on to its deprecated overload, which hands the layout id to the
 * ViewDataBinding helpers. A subclass implements setSortBy, and that setter must write mSortBy so
 * that getSortBy can read the value back.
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
import com.melralin.comic_novel.comic.viewbinder.ItemFilterSortByViewBinder;

public abstract class ItemFilterSortByBinding extends ViewDataBinding {
  /**
   * Written only by the subclass setter, so it stays null until a model is set; the getter returns
   * it unchanged.
   */
  @Bindable
  protected ItemFilterSortByViewBinder.ItemSortBy mSortBy;

  protected ItemFilterSortByBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setSortBy(@Nullable ItemFilterSortByViewBinder.ItemSortBy sortBy);

  @Nullable
  public ItemFilterSortByViewBinder.ItemSortBy getSortBy() {
    return mSortBy;
  }

  @NonNull
  public static ItemFilterSortByBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so the result matches calling the deprecated overload
    // with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFilterSortByBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFilterSortByBinding>inflateInternal(inflater, R.layout.item_filter_sort_by, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFilterSortByBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFilterSortByBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the inflated root is returned detached and
    // the caller must add it to a parent.
    return ViewDataBinding.<ItemFilterSortByBinding>inflateInternal(inflater, R.layout.item_filter_sort_by, null, false, component);
  }

  public static ItemFilterSortByBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFilterSortByBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_filter_sort_by, because the base bind
    // resolves the binding class from that layout id.
    return (ItemFilterSortByBinding)bind(component, view, R.layout.item_filter_sort_by);
  }
}
