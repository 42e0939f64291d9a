/*
 * Declares the data-binding holder for the event_menu_item layout: the border, thumbnail and title
 * views plus one bindable menu item model. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with this layout id. The concrete subclass that comes
 * back implements setViewBinderModel and turns model changes into view updates.
 */
package com.melralin.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melralin.common.ui.common.view.SilapakonTextView;
import com.melralin.home.R;
import com.melralin.home.views.event.menu.EventNavigationMenuItemViewBinder;

public abstract class EventMenuItemBinding extends ViewDataBinding {
  @NonNull
  public final View border;

  @NonNull
  public final AppCompatImageView imgThumbnail;

  @NonNull
  public final SilapakonTextView titleTextView;

  /**
   * Set through the subclass's setViewBinderModel and read by getViewBinderModel. It may be null,
   * in which case the row binds with no title, no thumbnail url and a hidden border.
   */
  @Bindable
  protected EventNavigationMenuItemViewBinder.EventNavigationMenuItemModel mViewBinderModel;

  protected EventMenuItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View border, AppCompatImageView imgThumbnail, SilapakonTextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.border = border;
    this.imgThumbnail = imgThumbnail;
    this.titleTextView = titleTextView;
  }

  public abstract void setViewBinderModel(
      @Nullable EventNavigationMenuItemViewBinder.EventNavigationMenuItemModel viewBinderModel);

  @Nullable
  public EventNavigationMenuItemViewBinder.EventNavigationMenuItemModel getViewBinderModel() {
    return mViewBinderModel;
  }

  @NonNull
  public static EventMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component pass DataBindingUtil.getDefaultComponent(), so binding
    // adapters come from whatever default component is registered, which may be none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EventMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates event_menu_item and binds it; root and attachToRoot behave as in
    // LayoutInflater.inflate.
    return ViewDataBinding.<EventMenuItemBinding>inflateInternal(inflater, R.layout.event_menu_item, root, attachToRoot, component);
  }

  @NonNull
  public static EventMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EventMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<EventMenuItemBinding>inflateInternal(inflater, R.layout.event_menu_item, null, false, component);
  }

  @NonNull
  public static EventMenuItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EventMenuItemBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated event_menu_item layout for the lookup by layout id to
    // produce this binding type.
    return (EventMenuItemBinding)bind(component, view, R.layout.event_menu_item);
  }
}
