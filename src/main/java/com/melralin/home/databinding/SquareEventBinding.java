/*
 * Exposes the square event layout's RecyclerView as a public field, together with the bindable
 * SquareEventViewBinder model. Its static inflate and bind methods all resolve to
 * R.layout.square_event. SquareEventBindingImpl implements setViewBinderModel and feeds the model
 * to the list.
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

public abstract class SquareEventBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvSquareEvents;

  /**
   * The model is null until setViewBinderModel is called; the subclass's binding pass reads it
   * here.
   */
  @Bindable
  protected com.melralin.home.views.event.square.SquareEventViewBinder.SquareEventViewBinderModel mViewBinderModel;

  /**
   * The constructor just keeps the list view supplied by the subclass.
   */
  protected SquareEventBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView rvSquareEvents) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvSquareEvents = rvSquareEvents;
  }

  /**
   * An implementation must record the change and request a rebind.
   */
  public abstract void setViewBinderModel(@Nullable com.melralin.home.views.event.square.SquareEventViewBinder.SquareEventViewBinderModel viewBinderModel);

  @Nullable
  public com.melralin.home.views.event.square.SquareEventViewBinder.SquareEventViewBinderModel getViewBinderModel() {
    return mViewBinderModel;
  }

  @NonNull
  public static SquareEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This uses the default component, and root is used for layout params or for attaching.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SquareEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates square_event and returns its binding.
    return ViewDataBinding.<SquareEventBinding>inflateInternal(inflater, R.layout.square_event, root, attachToRoot, component);
  }

  @NonNull
  public static SquareEventBinding inflate(@NonNull LayoutInflater inflater) {
    // The inflated view is returned without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SquareEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SquareEventBinding>inflateInternal(inflater, R.layout.square_event, null, false, component);
  }

  public static SquareEventBinding bind(@NonNull View view) {
    // This wraps an existing square_event view instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SquareEventBinding bind(@NonNull View view, @Nullable Object component) {
    return (SquareEventBinding)bind(component, view, R.layout.square_event);
  }
}
