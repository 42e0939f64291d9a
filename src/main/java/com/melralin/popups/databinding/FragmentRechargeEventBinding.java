/*
 * Gives typed access to the views of the fragment_recharge_event layout and the ways to obtain a
 * filled binding for it. Each inflate overload inflates that layout through
 * ViewDataBinding.inflateInternal, and each bind overload wraps a view tree that is already
 * inflated. Overloads without a component pass DataBindingUtil.getDefaultComponent() on to the
 * deprecated variants that take one. Either way the caller receives the concrete subclass, which
 * has already looked up every field below.
 */
package com.melralin.popups.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melralin.common.ui.common.view.SilapakonTextView;
import com.melralin.common.ui.common.view.SilapakonTextViewBold;
import com.melralin.popups.R;

public abstract class FragmentRechargeEventBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imgRechargeEventClose;

  @NonNull
  public final LinearLayout linearReward;

  @NonNull
  public final SilapakonTextView txtRechargeEventAccept;

  @NonNull
  public final SilapakonTextView txtRechargeEventExpiredDate;

  @NonNull
  public final SilapakonTextViewBold txtRechargeEventRewardCoin;

  /**
   * Only stores views that the subclass has already found by id. _localFieldCount tells the base
   * class how many observable fields to track.
   */
  protected FragmentRechargeEventBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imgRechargeEventClose, LinearLayout linearReward,
      SilapakonTextView txtRechargeEventAccept, SilapakonTextView txtRechargeEventExpiredDate,
      SilapakonTextViewBold txtRechargeEventRewardCoin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgRechargeEventClose = imgRechargeEventClose;
    this.linearReward = linearReward;
    this.txtRechargeEventAccept = txtRechargeEventAccept;
    this.txtRechargeEventExpiredDate = txtRechargeEventExpiredDate;
    this.txtRechargeEventRewardCoin = txtRechargeEventRewardCoin;
  }

  @NonNull
  public static FragmentRechargeEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent only lends layout parameters unless attachToRoot is true, in which case the
    // inflated view is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRechargeEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRechargeEventBinding>inflateInternal(inflater, R.layout.fragment_recharge_event, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRechargeEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRechargeEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the root's layout attributes are not resolved against one until the
    // caller adds the view somewhere.
    return ViewDataBinding.<FragmentRechargeEventBinding>inflateInternal(inflater, R.layout.fragment_recharge_event, null, false, component);
  }

  public static FragmentRechargeEventBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRechargeEventBinding bind(@NonNull View view, @Nullable Object component) {
    // If the view already carries a binding, that binding is returned; otherwise one is built for
    // fragment_recharge_event. The result is then cast to this type.
    return (FragmentRechargeEventBinding)bind(component, view, R.layout.fragment_recharge_event);
  }
}
