/*
 * Gives typed access to the kick-out device dialog layout: its single RecyclerView and a
 * KickOutDeviceViewModel slot, which a subclass fills and binds. The inflate and bind overloads
 * without a component pass DataBindingUtil.getDefaultComponent() to their twins. Those twins
 * inflate or bind R.layout.dialog_kickout_device.
 */
package com.melralin.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melralin.login.R;
import com.melralin.login.views.kickout.KickOutDeviceViewModel;

public abstract class DialogKickoutDeviceBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the view the subclass maps.
   */
  @NonNull
  public final RecyclerView rvKickOutDevice;

  /**
   * Null until setViewModel stores a model; getViewModel returns it as it is.
   */
  @Bindable
  protected KickOutDeviceViewModel mViewModel;

  protected DialogKickoutDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvKickOutDevice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvKickOutDevice = rvKickOutDevice;
  }

  /**
   * Abstract so that the implementation can schedule a rebind when the model changes.
   */
  public abstract void setViewModel(@Nullable KickOutDeviceViewModel viewModel);

  @Nullable
  public KickOutDeviceViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogKickoutDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogKickoutDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies the layout parameters and the inflated view is
    // not added to it.
    return ViewDataBinding.<DialogKickoutDeviceBinding>inflateInternal(inflater, R.layout.dialog_kickout_device, root, attachToRoot, component);
  }

  @NonNull
  public static DialogKickoutDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogKickoutDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and attachToRoot false leave the inflated dialog view without a parent.
    return ViewDataBinding.<DialogKickoutDeviceBinding>inflateInternal(inflater, R.layout.dialog_kickout_device, null, false, component);
  }

  public static DialogKickoutDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogKickoutDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a dialog_kickout_device layout; the result is cast to this
    // type.
    return (DialogKickoutDeviceBinding)bind(component, view, R.layout.dialog_kickout_device);
  }
}
