/*
 * Gives typed access to each view with an id in the coupon_fragment layout, plus one bound
 * variable, a CouponViewModel. The static inflate and bind methods all go through ViewDataBinding
 * with R.layout.coupon_fragment, which creates the concrete subclass. The constructor only stores
 * the views it is handed. The view model setter is abstract so that the subclass can mark the
 * model dirty and schedule a rebind after storing it.
 */
package com.melralin.coupon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.melralin.common.ui.common.view.SilapakonButton;
import com.melralin.common.ui.common.view.SilapakonButtonBold;
import com.melralin.common.ui.common.view.SilapakonEditText;
import com.melralin.common.ui.common.view.SilapakonTextView;
import com.melralin.coupon.R;
import com.melralin.coupon.views.CouponViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public abstract class CouponFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CoordinatorLayout bgLayout;

  @NonNull
  public final FrameLayout bottomSheetInvite;

  @NonNull
  public final FrameLayout couponBlockUi;

  @NonNull
  public final SilapakonButtonBold couponBtnCollect;

  @NonNull
  public final SilapakonEditText couponEditTextInput;

  @NonNull
  public final SilapakonButton couponFaqBtn;

  @NonNull
  public final FrameLayout couponFaqLayout;

  @NonNull
  public final AppCompatImageView couponImgNotice;

  @NonNull
  public final AppCompatImageView couponInputClearAll;

  @NonNull
  public final SilapakonTextView couponTextError;

  /**
   * Null when no view with this id is found in the inflated layout.
   */
  @NonNull
  public final LayoutCouponHeaderBinding layoutCouponHeader;

  /**
   * Like layoutCouponHeader, this is an included layout exposed as its own binding object, so its
   * inner views are reached through it rather than as fields here.
   */
  @NonNull
  public final LayoutCouponLoadingBinding mViewCouponLoading;

  @NonNull
  public final RecyclerView rvCouponEvents;

  @NonNull
  public final TabLayout tabCoupon;

  @NonNull
  public final Toolbar toolbarCoupon;

  @NonNull
  public final ViewPager vpCoupon;

  /**
   * The subclass's executeBindings reads this field, so change it through setMCouponViewModel;
   * writing the field directly schedules no rebind.
   */
  @Bindable
  protected CouponViewModel mMCouponViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass may register
   * for change tracking. The views arrive already resolved from the inflated tree.
   */
  protected CouponFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, CoordinatorLayout bgLayout, FrameLayout bottomSheetInvite,
      FrameLayout couponBlockUi, SilapakonButtonBold couponBtnCollect,
      SilapakonEditText couponEditTextInput, SilapakonButton couponFaqBtn,
      FrameLayout couponFaqLayout, AppCompatImageView couponImgNotice,
      AppCompatImageView couponInputClearAll, SilapakonTextView couponTextError,
      LayoutCouponHeaderBinding layoutCouponHeader, LayoutCouponLoadingBinding mViewCouponLoading,
      RecyclerView rvCouponEvents, TabLayout tabCoupon, Toolbar toolbarCoupon,
      ViewPager vpCoupon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.bgLayout = bgLayout;
    this.bottomSheetInvite = bottomSheetInvite;
    this.couponBlockUi = couponBlockUi;
    this.couponBtnCollect = couponBtnCollect;
    this.couponEditTextInput = couponEditTextInput;
    this.couponFaqBtn = couponFaqBtn;
    this.couponFaqLayout = couponFaqLayout;
    this.couponImgNotice = couponImgNotice;
    this.couponInputClearAll = couponInputClearAll;
    this.couponTextError = couponTextError;
    this.layoutCouponHeader = layoutCouponHeader;
    this.mViewCouponLoading = mViewCouponLoading;
    this.rvCouponEvents = rvCouponEvents;
    this.tabCoupon = tabCoupon;
    this.toolbarCoupon = toolbarCoupon;
    this.vpCoupon = vpCoupon;
  }

  @Nullable
  public CouponViewModel getMCouponViewModel() {
    return mMCouponViewModel;
  }

  /**
   * Implementations store the model, flag it dirty and request a rebind. Passing null binds as if
   * there were no events and nothing was loading.
   */
  public abstract void setMCouponViewModel(@Nullable CouponViewModel mCouponViewModel);

  @NonNull
  public static CouponFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CouponFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates coupon_fragment under root and builds the binding for it.
    // attachToRoot decides whether the view is added to root.
    return ViewDataBinding.<CouponFragmentBinding>inflateInternal(inflater, R.layout.coupon_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static CouponFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CouponFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root's layout params are not resolved against a parent and
    // the caller must attach the returned root itself.
    return ViewDataBinding.<CouponFragmentBinding>inflateInternal(inflater, R.layout.coupon_fragment, null, false, component);
  }

  @NonNull
  public static CouponFragmentBinding bind(@NonNull View view) {
    // Binds to a view already inflated from coupon_fragment instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CouponFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the concrete binding class, and the cast narrows the library's return
    // type to this class.
    return (CouponFragmentBinding)bind(component, view, R.layout.coupon_fragment);
  }
}
