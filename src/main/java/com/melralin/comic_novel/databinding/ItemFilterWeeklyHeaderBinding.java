/*
 * Declares the typed binding for the item_filter_weekly_header layout. It keeps the header model
 * in a bindable field and offers static factories that inflate the layout or bind an existing
 * view. Each factory without a component argument passes DataBindingUtil's default component to
 * its deprecated overload. That overload gives the layout id to ViewDataBinding's inflateInternal
 * or bind. A subclass supplies setWeeklyHeader, and it has to store the value in mWeeklyHeader for
 * getWeeklyHeader to return it.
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
import com.melralin.comic_novel.comic.viewbinder.ItemFilterWeeklyHeaderViewBinder;

public abstract class ItemFilterWeeklyHeaderBinding extends ViewDataBinding {
  /**
   * Null until a subclass setter stores a header; the getter hands it back as is.
   */
  @Bindable
  protected ItemFilterWeeklyHeaderViewBinder.ItemHeader mWeeklyHeader;

  protected ItemFilterWeeklyHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setWeeklyHeader(@Nullable ItemFilterWeeklyHeaderViewBinder.ItemHeader weeklyHeader);

  @Nullable
  public ItemFilterWeeklyHeaderViewBinder.ItemHeader getWeeklyHeader() {
    return mWeeklyHeader;
  }

  @NonNull
  public static ItemFilterWeeklyHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so the outcome matches the deprecated four-argument overload
    // given that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFilterWeeklyHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFilterWeeklyHeaderBinding>inflateInternal(inflater, R.layout.item_filter_weekly_header, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFilterWeeklyHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFilterWeeklyHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent the returned root is detached and must be added to a view group by the
    // caller.
    return ViewDataBinding.<ItemFilterWeeklyHeaderBinding>inflateInternal(inflater, R.layout.item_filter_weekly_header, null, false, component);
  }

  public static ItemFilterWeeklyHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFilterWeeklyHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_filter_weekly_header, since the base bind
    // chooses the binding class by that layout id.
    return (ItemFilterWeeklyHeaderBinding)bind(component, view, R.layout.item_filter_weekly_header);
  }
}
