/*
 * Base binding for the item_kick_out_no_device row, shown when no other device is listed. It
 * carries a KickOutNoDevice value with an abstract setter and exposes no views. Every inflate and
 * bind overload targets R.layout.item_kick_out_no_device, and the shorter overloads use the
 * default component.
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

import com.melralin.login.R;
import com.melralin.login.models.KickOutNoDevice;

public abstract class ItemKickOutNoDeviceBinding extends ViewDataBinding {
  @Bindable
  protected KickOutNoDevice mKickOutNoDevice;

  protected ItemKickOutNoDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The subclass only stores the value; the row's view does not depend on it.
   */
  public abstract void setKickOutNoDevice(@Nullable KickOutNoDevice kickOutNoDevice);

  @Nullable
  public KickOutNoDevice getKickOutNoDevice() {
    // Null until a value is set.
    return mKickOutNoDevice;
  }

  @NonNull
  public static ItemKickOutNoDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the row takes root's layout parameters but is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemKickOutNoDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemKickOutNoDeviceBinding>inflateInternal(inflater, R.layout.item_kick_out_no_device, root, attachToRoot, component);
  }

  @NonNull
  public static ItemKickOutNoDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no parent layout parameters are applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemKickOutNoDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemKickOutNoDeviceBinding>inflateInternal(inflater, R.layout.item_kick_out_no_device, null, false, component);
  }

  public static ItemKickOutNoDeviceBinding bind(@NonNull View view) {
    // The view must be the root of an item_kick_out_no_device layout, or the cast fails.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemKickOutNoDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemKickOutNoDeviceBinding)bind(component, view, R.layout.item_kick_out_no_device);
  }
}
