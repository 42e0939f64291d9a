/*
 * Base binding for the item_kick_out_device row: it exposes the row's kick-out button and holds
 * the KickOutDeviceItem the row shows, whose setter the subclass implements. Every inflate and
 * bind overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.item_kick_out_device, and the overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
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

import com.melralin.common.ui.common.view.SilapakonButtonBold;
import com.melralin.login.R;
import com.melralin.login.models.KickOutDeviceItem;

public abstract class ItemKickOutDeviceBinding extends ViewDataBinding {
  @NonNull
  public final SilapakonButtonBold kickOutBtn;

  @Bindable
  protected KickOutDeviceItem mKickOutDevice;

  protected ItemKickOutDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SilapakonButtonBold kickOutBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.kickOutBtn = kickOutBtn;
  }

  /**
   * The subclass stores the item and schedules a rebind of the row's texts.
   */
  public abstract void setKickOutDevice(@Nullable KickOutDeviceItem kickOutDevice);

  @Nullable
  public KickOutDeviceItem getKickOutDevice() {
    // Returns the last item set, or null before any is set.
    return mKickOutDevice;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the row is not added to it,
   * as usual for RecyclerView rows.
   */
  @NonNull
  public static ItemKickOutDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemKickOutDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemKickOutDeviceBinding>inflateInternal(inflater, R.layout.item_kick_out_device, root, attachToRoot, component);
  }

  @NonNull
  public static ItemKickOutDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemKickOutDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemKickOutDeviceBinding>inflateInternal(inflater, R.layout.item_kick_out_device, null, false, component);
  }

  /**
   * The view must be the root of an inflated item_kick_out_device layout, since the result is cast
   * to this type.
   */
  public static ItemKickOutDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemKickOutDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemKickOutDeviceBinding)bind(component, view, R.layout.item_kick_out_device);
  }
}
