/*
 * Declares typed fields for the six views of dialog_auto_recharge_notice on top of the
 * data-binding runtime, and routes every inflate and bind call to that runtime with this layout's
 * id. DialogAutoRechargeNoticeBindingImpl builds the concrete instance and passes the views it
 * maps into the protected constructor here. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent(); the overloads that take one are marked deprecated.
 */
package com.melralin.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melralin.common.ui.common.view.SilapakonTextView;
import com.melralin.profile.R;

public abstract class DialogAutoRechargeNoticeBinding extends ViewDataBinding {
  @NonNull
  public final Button alreadyOpenPushButton;

  @NonNull
  public final AppCompatImageView imgRechargeNoticeClose;

  @NonNull
  public final Button openPushButtonAll;

  @NonNull
  public final SilapakonTextView txtRechargeRewardUserReceive;

  @NonNull
  public final SilapakonTextView txtRechargeTime;

  @NonNull
  public final SilapakonTextView txtRechargeTriggerRewardCoin;

  /**
   * _localFieldCount is the number of observable sources the subclass tracks;
   * DialogAutoRechargeNoticeBindingImpl passes 0 because it observes nothing.
   */
  protected DialogAutoRechargeNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button alreadyOpenPushButton, AppCompatImageView imgRechargeNoticeClose,
      Button openPushButtonAll, SilapakonTextView txtRechargeRewardUserReceive,
      SilapakonTextView txtRechargeTime, SilapakonTextView txtRechargeTriggerRewardCoin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alreadyOpenPushButton = alreadyOpenPushButton;
    this.imgRechargeNoticeClose = imgRechargeNoticeClose;
    this.openPushButtonAll = openPushButtonAll;
    this.txtRechargeRewardUserReceive = txtRechargeRewardUserReceive;
    this.txtRechargeTime = txtRechargeTime;
    this.txtRechargeTriggerRewardCoin = txtRechargeTriggerRewardCoin;
  }

  @NonNull
  public static DialogAutoRechargeNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component, so both public paths end
    // in the same inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAutoRechargeNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.dialog_auto_recharge_notice and returns a binding for it;
    // with attachToRoot true the view is also added to root.
    return ViewDataBinding.<DialogAutoRechargeNoticeBinding>inflateInternal(inflater, R.layout.dialog_auto_recharge_notice, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAutoRechargeNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAutoRechargeNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false leaves the inflated view unattached and without parent layout params;
    // the caller must add it somewhere.
    return ViewDataBinding.<DialogAutoRechargeNoticeBinding>inflateInternal(inflater, R.layout.dialog_auto_recharge_notice, null, false, component);
  }

  @NonNull
  public static DialogAutoRechargeNoticeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAutoRechargeNoticeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind resolves a binding for view using this layout id; the cast assumes the result
    // is of this type, which holds only when view really comes from dialog_auto_recharge_notice.
    return (DialogAutoRechargeNoticeBinding)bind(component, view, R.layout.dialog_auto_recharge_notice);
  }
}
