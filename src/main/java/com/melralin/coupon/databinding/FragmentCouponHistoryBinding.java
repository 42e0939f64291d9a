/*
 * Gives typed access to the fragment_coupon_history layout, a RecyclerView and a text view, plus
 * two bindable variables: a CouponHistoryViewModel and a screen height. The constructor only
 * stores the views. The abstract setters let a subclass store each variable and schedule a rebind.
 * Each inflate or bind overload goes through ViewDataBinding with
 * R.layout.fragment_coupon_history.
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
import androidx.recyclerview.widget.RecyclerView;

import com.melralin.common.ui.common.view.SilapakonTextView;
import com.melralin.coupon.R;
import com.melralin.coupon.views.tabs.couponHistory.CouponHistoryViewModel;

public abstract class FragmentCouponHistoryBinding extends ViewDataBinding {
  @NonNull
  public final SilapakonTextView mTxtCouponEmptyHistory;

  @Bindable
  protected CouponHistoryViewModel mCouponHistoryViewModel;

  /**
   * A boxed Float, so it can be null before a height is set; the getter returns it unchanged.
   */
  @Bindable
  protected Float mScreenHeight;

  @NonNull
  public final RecyclerView rvCouponHistories;

  /**
   * The views arrive already resolved from the inflated tree, and both bindable variables stay
   * null until their setters run.
   */
  protected FragmentCouponHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SilapakonTextView mTxtCouponEmptyHistory, RecyclerView rvCouponHistories) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mTxtCouponEmptyHistory = mTxtCouponEmptyHistory;
    this.rvCouponHistories = rvCouponHistories;
  }

  @Nullable
  public CouponHistoryViewModel getCouponHistoryViewModel() {
    return mCouponHistoryViewModel;
  }

  public abstract void setCouponHistoryViewModel(
      @Nullable CouponHistoryViewModel couponHistoryViewModel);

  @Nullable
  public Float getScreenHeight() {
    return mScreenHeight;
  }

  /**
   * Abstract, as with the view model setter, so storing the height also goes through the subclass.
   */
  public abstract void setScreenHeight(@Nullable Float screenHeight);

  @NonNull
  public static FragmentCouponHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCouponHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal builds the layout under root and returns its binding. attachToRoot decides
    // whether the view is added to root.
    return ViewDataBinding.<FragmentCouponHistoryBinding>inflateInternal(inflater, R.layout.fragment_coupon_history, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCouponHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCouponHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller attaches the returned root.
    return ViewDataBinding.<FragmentCouponHistoryBinding>inflateInternal(inflater, R.layout.fragment_coupon_history, null, false, component);
  }

  @NonNull
  public static FragmentCouponHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCouponHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from fragment_coupon_history. The cast narrows the library's
    // return type to this class.
    return (FragmentCouponHistoryBinding)bind(component, view, R.layout.fragment_coupon_history);
  }
}
