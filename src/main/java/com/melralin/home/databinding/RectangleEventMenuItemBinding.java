/*
 * Declares the data-binding holder for the rectangle_event_menu_item layout, exposing its
 * TabLayout. All inflate and bind overloads funnel into the ViewDataBinding helpers with this
 * layout id. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent(). The concrete object returned comes from whatever the
 * data-binding mapper creates for this layout.
 */
package com.melralin.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melralin.home.R;
import com.google.android.material.tabs.TabLayout;

public abstract class RectangleEventMenuItemBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabLayout;

  /**
   * _localFieldCount is the number of observable fields the subclass will track, and the tabLayout
   * reference is fixed here once.
   */
  protected RectangleEventMenuItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
  }

  @NonNull
  public static RectangleEventMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component so ordinary callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RectangleEventMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for it, attaching to
    // root only when attachToRoot is true.
    return ViewDataBinding.<RectangleEventMenuItemBinding>inflateInternal(inflater, R.layout.rectangle_event_menu_item, root, attachToRoot, component);
  }

  @NonNull
  public static RectangleEventMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RectangleEventMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given here, so the inflated root gets no parent-derived layout params and is
    // never attached.
    return ViewDataBinding.<RectangleEventMenuItemBinding>inflateInternal(inflater, R.layout.rectangle_event_menu_item, null, false, component);
  }

  @NonNull
  public static RectangleEventMenuItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RectangleEventMenuItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls the inherited static bind with this layout id, and the result is cast because that
    // helper returns a general ViewDataBinding.
    return (RectangleEventMenuItemBinding)bind(component, view, R.layout.rectangle_event_menu_item);
  }
}
