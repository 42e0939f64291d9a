/*
 * Abstract binding for R.layout.home_list_item_event that holds a bindable
 * HomeEventListItemViewBinder.ViewBinderModel, leaving setViewBinderModel to the concrete
 * subclass. Each static inflate overload ends in ViewDataBinding.inflateInternal and each bind
 * overload ends in ViewDataBinding.bind with that layout id. The two-argument inflate forms and
 * the one-argument bind supply DataBindingUtil.getDefaultComponent() themselves.
 */
package com.melralin.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melralin.home.R;

public abstract class HomeListItemEventBinding extends ViewDataBinding {
  /**
   * Protected so the implementation can read it during binding and clicks; the bindable mark lets
   * notifyPropertyChanged(BR.viewBinderModel) notify observers.
   */
  @Bindable
  protected com.melralin.home.viewbinder.events.HomeEventListItemViewBinder.ViewBinderModel mViewBinderModel;

  protected HomeListItemEventBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations must store the model and request a rebind; views change only when
   * executeBindings runs.
   */
  public abstract void setViewBinderModel(@Nullable com.melralin.home.viewbinder.events.HomeEventListItemViewBinder.ViewBinderModel viewBinderModel);

  @Nullable
  public com.melralin.home.viewbinder.events.HomeEventListItemViewBinder.ViewBinderModel getViewBinderModel() {
    return mViewBinderModel;
  }

  @NonNull
  public static HomeListItemEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; root and attachToRoot are passed through unchanged to the
    // inflater call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeListItemEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeListItemEventBinding>inflateInternal(inflater, R.layout.home_list_item_event, root, attachToRoot, component);
  }

  @NonNull
  public static HomeListItemEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeListItemEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the caller places getRoot() in its own
    // container.
    return ViewDataBinding.<HomeListItemEventBinding>inflateInternal(inflater, R.layout.home_list_item_event, null, false, component);
  }

  public static HomeListItemEventBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeListItemEventBinding bind(@NonNull View view, @Nullable Object component) {
    // Relies on the view having been inflated from home_list_item_event; the binding lookup uses
    // that layout id.
    return (HomeListItemEventBinding)bind(component, view, R.layout.home_list_item_event);
  }
}
