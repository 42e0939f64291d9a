/*
 * Abstract binding for the events row layout: it exposes the events RecyclerView, holds the
 * bindable model, and provides inflate and bind factories for home_item_events. The non-deprecated
 * factories supply DataBindingUtil's default component and pass on to the deprecated forms, which
 * do the actual inflating or binding. The subclass decides how the model reaches the views.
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

public abstract class HomeItemEventsBinding extends ViewDataBinding {
  /**
   * The list the subclass hands to HomeEventsViewBinder.Binding.setItems on each rebind.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvEvents;

  /**
   * Set by the subclass's setViewBinderModel and read during executeBindings; may be null.
   */
  @Bindable
  protected com.melralin.home.viewbinder.events.HomeEventsViewBinder.ViewBinderModel mViewBinderModel;

  protected HomeItemEventsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView rvEvents) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvEvents = rvEvents;
  }

  public abstract void setViewBinderModel(@Nullable com.melralin.home.viewbinder.events.HomeEventsViewBinder.ViewBinderModel viewBinderModel);

  @Nullable
  public com.melralin.home.viewbinder.events.HomeEventsViewBinder.ViewBinderModel getViewBinderModel() {
    return mViewBinderModel;
  }

  @NonNull
  public static HomeItemEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeItemEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot follow LayoutInflater rules: the view joins root only when
    // attachToRoot is true.
    return ViewDataBinding.<HomeItemEventsBinding>inflateInternal(inflater, R.layout.home_item_events, root, attachToRoot, component);
  }

  @NonNull
  public static HomeItemEventsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeItemEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller adds the returned root view to a container.
    return ViewDataBinding.<HomeItemEventsBinding>inflateInternal(inflater, R.layout.home_item_events, null, false, component);
  }

  public static HomeItemEventsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeItemEventsBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for view; the view must come from home_item_events.
    return (HomeItemEventsBinding)bind(component, view, R.layout.home_item_events);
  }
}
