/*
 * Abstract binding for dialog_change_avatar that exposes the RecyclerView and carries one bindable
 * variable, an AvatarViewModel. Callers create it through inflate or bind, which hand this
 * layout's id to the data-binding runtime, then supply the model with setAvatarViewModel. The
 * subclass implements that setter and performs the actual view updates. Overloads without a
 * component use DataBindingUtil.getDefaultComponent().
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
import androidx.recyclerview.widget.RecyclerView;

import com.melralin.profile.R;
import com.melralin.profile.viewmodel.AvatarViewModel;

public abstract class DialogChangeAvatarBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvChangeAvatar;

  @Bindable
  protected AvatarViewModel mAvatarViewModel;

  protected DialogChangeAvatarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvChangeAvatar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvChangeAvatar = rvChangeAvatar;
  }

  @Nullable
  public AvatarViewModel getAvatarViewModel() {
    // Returns whatever was last set, null included.
    return mAvatarViewModel;
  }

  /**
   * DialogChangeAvatarBindingImpl implements this: it stores the model, marks it dirty and
   * requests a rebind.
   */
  public abstract void setAvatarViewModel(@Nullable AvatarViewModel avatarViewModel);

  @NonNull
  public static DialogChangeAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogChangeAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is also added to root; otherwise root only
    // supplies layout params.
    return ViewDataBinding.<DialogChangeAvatarBinding>inflateInternal(inflater, R.layout.dialog_change_avatar, root, attachToRoot, component);
  }

  @NonNull
  public static DialogChangeAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogChangeAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the view comes back unattached.
    return ViewDataBinding.<DialogChangeAvatarBinding>inflateInternal(inflater, R.layout.dialog_change_avatar, null, false, component);
  }

  @NonNull
  public static DialogChangeAvatarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogChangeAvatarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was inflated from dialog_change_avatar.
    return (DialogChangeAvatarBinding)bind(component, view, R.layout.dialog_change_avatar);
  }
}
