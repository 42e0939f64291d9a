/*
 * Abstract binding for the item_filter_section_sort_by layout, reached through static factories.
 * Every inflate overload ends in ViewDataInding.inflateInternal with that layout id, and every
 * bind overload ends in ViewDataBinding.bind with it. The overloads without a component argument
 * pass DataBindingUtil.getDefaultComponent(). The returned object carries the current ItemSortBy,
 * read back by getSectionSortBy. Writing that value and scheduling the view update is left to the
 * subclass's setter.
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
import com.melralin.comic_novel.comic.viewbinder.ItemEComicFilterSortByViewBinder;

/**
 * Abstract binding for the item_filter_section_sort_by layout. It holds one bindable variable, sectionSortBy, and the
 * concrete subclass writes that value into the views.
 */
public abstract class ItemFilterSectionSortByBinding extends ViewDataBinding {
  /**
   * Protected so the subclass setter can assign it directly. The subclass follows each write with
   * notifyPropertyChanged(BR.sectionSortBy).
   */
  @Bindable
  protected ItemEComicFilterSortByViewBinder.ItemSortBy mSectionSortBy;

  /**
   * _localFieldCount is how many observable fields the binding watches;
   * ItemFilterSectionSortByBindingImpl passes 0.
   */
  protected ItemFilterSectionSortByBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Null is accepted: the subclass then hands a null filter to the label adapter and hides the
   * image.
   */
  public abstract void setSectionSortBy(@Nullable ItemEComicFilterSortByViewBinder.ItemSortBy sectionSortBy);

  @Nullable
  public ItemEComicFilterSortByViewBinder.ItemSortBy getSectionSortBy() {
    return mSectionSortBy;
  }

  @NonNull
  public static ItemFilterSectionSortByBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFilterSectionSortByBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the view is not added to root, and root only supplies layout
    // parameters.
    return ViewDataBinding.<ItemFilterSectionSortByBinding>inflateInternal(inflater, R.layout.item_filter_section_sort_by, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFilterSectionSortByBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFilterSectionSortByBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and never attached, so the caller must add getRoot() to a container itself.
    return ViewDataBinding.<ItemFilterSectionSortByBinding>inflateInternal(inflater, R.layout.item_filter_section_sort_by, null, false, component);
  }

  public static ItemFilterSectionSortByBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFilterSectionSortByBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of item_filter_section_sort_by, because the lookup
    // goes by that layout id.
    return (ItemFilterSectionSortByBinding)bind(component, view, R.layout.item_filter_section_sort_by);
  }
}
