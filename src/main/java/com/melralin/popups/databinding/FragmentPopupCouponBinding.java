/*
 * Typed handle on the coupon popup layout: five view fields set once by the constructor, plus
 * static factories that inflate fragment_popup_coupon or bind an existing view. Each shorter
 * inflate or bind overload adds DataBindingUtil's default component and forwards to the deprecated
 * overload. That overload calls into ViewDataBinding with the layout id, and the concrete binding
 * built there supplies the views.
 */
package com.melralin.popups.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melralin.common.ui.common.view.SilapakonButton;
import com.melralin.common.ui.common.view.SilapakonTextView;
import com.melralin.common.ui.common.view.SilapakonTextViewBold;
import com.melralin.popups.R;

public abstract class FragmentPopupCouponBinding extends ViewDataBinding {
  @NonNull
  public final SilapakonButton btnConfirmCoupon;

  @NonNull
  public final SilapakonTextView expiredTimeCoupon;

  @NonNull
  public final AppCompatImageView imgCoupon;

  @NonNull
  public final SilapakonTextViewBold titleCoupon;

  @NonNull
  public final SilapakonTextView txtCoupon;

  /**
   * Subclasses pass the views in this parameter order. _localFieldCount is the number of observed
   * fields, which the coupon implementation sets to zero.
   */
  protected FragmentPopupCouponBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SilapakonButton btnConfirmCoupon, SilapakonTextView expiredTimeCoupon, AppCompatImageView imgCoupon,
      SilapakonTextViewBold titleCoupon, SilapakonTextView txtCoupon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirmCoupon = btnConfirmCoupon;
    this.expiredTimeCoupon = expiredTimeCoupon;
    this.imgCoupon = imgCoupon;
    this.titleCoupon = titleCoupon;
    this.txtCoupon = txtCoupon;
  }

  @NonNull
  public static FragmentPopupCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPopupCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPopupCouponBinding>inflateInternal(inflater, R.layout.fragment_popup_coupon, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPopupCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPopupCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view has no layout parameters until it is added to one.
    return ViewDataBinding.<FragmentPopupCouponBinding>inflateInternal(inflater, R.layout.fragment_popup_coupon, null, false, component);
  }

  public static FragmentPopupCouponBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPopupCouponBinding bind(@NonNull View view, @Nullable Object component) {
    // bind looks the layout up by this id, so view has to be the root of fragment_popup_coupon for
    // the cast to hold.
    return (FragmentPopupCouponBinding)bind(component, view, R.layout.fragment_popup_coupon);
  }
}
