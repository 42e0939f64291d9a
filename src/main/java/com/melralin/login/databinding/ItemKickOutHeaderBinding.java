/*
 * Base binding for the item_kick_out_header row. It holds a KickOutDeviceHeader value that the
 * subclass's setter stores, and it exposes no views. The inflate and bind overloads all resolve to
 * R.layout.item_kick_out_header, and the overloads without a component use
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

import com.melralin.login.R;
import com.melralin.login.models.KickOutDeviceHeader;

public abstract class ItemKickOutHeaderBinding extends ViewDataBinding {
  @Bindable
  protected KickOutDeviceHeader mKickOutDeviceHeader;

  protected ItemKickOutHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The subclass stores the value without scheduling a rebind.
   */
  public abstract void setKickOutDeviceHeader(@Nullable KickOutDeviceHeader kickOutDeviceHeader);

  @Nullable
  public KickOutDeviceHeader getKickOutDeviceHeader() {
    // Null until a header value is set.
    return mKickOutDeviceHeader;
  }

  @NonNull
  public static ItemKickOutHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemKickOutHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemKickOutHeaderBinding>inflateInternal(inflater, R.layout.item_kick_out_header, root, attachToRoot, component);
  }

  @NonNull
  public static ItemKickOutHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemKickOutHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemKickOutHeaderBinding>inflateInternal(inflater, R.layout.item_kick_out_header, null, false, component);
  }

  public static ItemKickOutHeaderBinding bind(@NonNull View view) {
    // The view must be the root of an item_kick_out_header layout, because the result is cast to
    // this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemKickOutHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemKickOutHeaderBinding)bind(component, view, R.layout.item_kick_out_header);
  }
}
