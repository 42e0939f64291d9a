/*
 * Abstract data-binding class for dialog_recharge_event, exposing a close image, an accept text,
 * an expiry date text and two bold texts for the reward coin and the subject. It declares no
 * bindable variables. inflate and bind pass this layout's id to the data-binding runtime and cast
 * what it returns to this type. Overloads without a component supply
 * DataBindingUtil.getDefaultComponent(), and the deprecated overloads accept an explicit
 * component.
 */
package com.melralin.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melralin.common.ui.common.view.SilapakonTextView;
import com.melralin.common.ui.common.view.SilapakonTextViewBold;
import com.melralin.profile.R;

public abstract class DialogRechargeEventBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imgRechargeEventClose;

  @NonNull
  public final SilapakonTextView txtRechargeEventAccept;

  @NonNull
  public final SilapakonTextView txtRechargeEventExpiredDate;

  @NonNull
  public final SilapakonTextViewBold txtRechargeEventRewardCoin;

  @NonNull
  public final SilapakonTextViewBold txtRechargeEventSubject;

  /**
   * Subclasses pass the views they find in this parameter order. Two pairs share a type,
   * SilapakonTextView and SilapakonTextViewBold, so swapped arguments would still compile but wire
   * the wrong views.
   */
  protected DialogRechargeEventBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imgRechargeEventClose, SilapakonTextView txtRechargeEventAccept,
      SilapakonTextView txtRechargeEventExpiredDate,
      SilapakonTextViewBold txtRechargeEventRewardCoin,
      SilapakonTextViewBold txtRechargeEventSubject) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgRechargeEventClose = imgRechargeEventClose;
    this.txtRechargeEventAccept = txtRechargeEventAccept;
    this.txtRechargeEventExpiredDate = txtRechargeEventExpiredDate;
    this.txtRechargeEventRewardCoin = txtRechargeEventRewardCoin;
    this.txtRechargeEventSubject = txtRechargeEventSubject;
  }

  @NonNull
  public static DialogRechargeEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so both public inflate paths reach the same
    // inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRechargeEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.dialog_recharge_event; with attachToRoot true the view is
    // also added to root.
    return ViewDataBinding.<DialogRechargeEventBinding>inflateInternal(inflater, R.layout.dialog_recharge_event, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRechargeEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRechargeEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the view comes back unattached and without parent layout
    // params.
    return ViewDataBinding.<DialogRechargeEventBinding>inflateInternal(inflater, R.layout.dialog_recharge_event, null, false, component);
  }

  @NonNull
  public static DialogRechargeEventBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRechargeEventBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was inflated from dialog_recharge_event; a view from another
    // layout yields a binding of a different type.
    return (DialogRechargeEventBinding)bind(component, view, R.layout.dialog_recharge_event);
  }
}
