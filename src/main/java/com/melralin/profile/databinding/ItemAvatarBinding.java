/*
 * Defines the binding type for the item_avatar layout, holding a bindable AvatarViewBinder.Avatar
 * whose setter is left to the concrete class. Each static inflate and bind overload routes to
 * ViewDataBinding with the item_avatar layout id, and substitutes the default binding component
 * when the caller gives none.
 */
package com.melralin.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melralin.profile.R;
import com.melralin.profile.viewbinder.AvatarViewBinder;

public abstract class ItemAvatarBinding extends ViewDataBinding {
  /**
   * Read by the concrete class's executeBindings; written only through setAvatarModel.
   */
  @Bindable
  protected AvatarViewBinder.Avatar mAvatarModel;

  protected ItemAvatarBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setAvatarModel(@Nullable AvatarViewBinder.Avatar avatarModel);

  @Nullable
  public AvatarViewBinder.Avatar getAvatarModel() {
    return mAvatarModel;
  }

  @NonNull
  public static ItemAvatarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAvatarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAvatarBinding>inflateInternal(inflater, R.layout.item_avatar, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAvatarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The layout is inflated with no parent and without attaching.
    return ViewDataBinding.<ItemAvatarBinding>inflateInternal(inflater, R.layout.item_avatar, null, false, component);
  }

  public static ItemAvatarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAvatarBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view; the cast assumes the view was inflated from item_avatar.
    return (ItemAvatarBinding)bind(component, view, R.layout.item_avatar);
  }
}
