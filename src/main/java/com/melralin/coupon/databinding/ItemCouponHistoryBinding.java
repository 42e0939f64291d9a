/*
 * Base binding for the coupon history row. The static inflate and bind factories load or attach
 * the item_coupon_history layout and return its binding, while a subclass supplies setCouponItem
 * and the view updates. mCouponItem is the one bound variable, and getCouponItem reads it back.
 */
package com.melralin.coupon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melralin.coupon.R;
import com.melralin.coupon.models.CouponItem;

public abstract class ItemCouponHistoryBinding extends ViewDataBinding {
  // variables
  @Bindable
  protected CouponItem mCouponItem;


  protected ItemCouponHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount
      ) {
    super(_bindingComponent, _root, _localFieldCount
        );
  }

  public abstract void setCouponItem(@Nullable CouponItem CouponItem);

  @Nullable
  public CouponItem getCouponItem() {
    return mCouponItem;
  }

  @NonNull
  public static ItemCouponHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload passes the default component, so callers with no custom DataBindingComponent
    // use it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCouponHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCouponHistoryBinding>inflateInternal(inflater, R.layout.item_coupon_history, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCouponHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCouponHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false are passed, so the row is inflated unattached and no parent supplies
    // its layout params.
    return ViewDataBinding.<ItemCouponHistoryBinding>inflateInternal(inflater, R.layout.item_coupon_history, null, false, component);
  }

  public static ItemCouponHistoryBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCouponHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCouponHistoryBinding)bind(component, view, R.layout.item_coupon_history);
  }
}
