/*
 * Exposes the top banner layout's views as public fields: the coupon text, the page indicator and
 * the looping pager, together with the bindable banner model. Its static inflate and bind methods
 * all resolve to R.layout.home_top_banner_layout. HomeTopBannerLayoutBindingImpl supplies
 * setViewBinderModel and the binding pass, so callers inflate or bind first and then set the
 * model.
 */
package com.melralin.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melralin.home.R;

public abstract class HomeTopBannerLayoutBinding extends ViewDataBinding {
  @NonNull
  public final com.melralin.common.ui.common.view.SilapakonTextView homeTopBannerCoupon;

  @NonNull
  public final com.rd.PageIndicatorView indicator;

  @NonNull
  public final com.asksira.loopingviewpager.LoopingViewPager viewpager;

  /**
   * The model is null until setViewBinderModel stores it; getViewBinderModel and the subclass's
   * binding pass both read this field.
   */
  @Bindable
  protected com.melralin.home.viewbinder.banner.HomeTopBannerSlideViewBinder.ViewBinderModel mViewBinderModel;

  /**
   * The constructor only stores the views the subclass took from the layout; _localFieldCount is
   * passed through as the number of observed fields.
   */
  protected HomeTopBannerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.melralin.common.ui.common.view.SilapakonTextView homeTopBannerCoupon,
      com.rd.PageIndicatorView indicator,
      com.asksira.loopingviewpager.LoopingViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeTopBannerCoupon = homeTopBannerCoupon;
    this.indicator = indicator;
    this.viewpager = viewpager;
  }

  /**
   * An implementation must store the model, mark it dirty and request a rebind, as
   * HomeTopBannerLayoutBindingImpl does.
   */
  public abstract void setViewBinderModel(@Nullable com.melralin.home.viewbinder.banner.HomeTopBannerSlideViewBinder.ViewBinderModel viewBinderModel);

  @Nullable
  public com.melralin.home.viewbinder.banner.HomeTopBannerSlideViewBinder.ViewBinderModel getViewBinderModel() {
    return mViewBinderModel;
  }

  @NonNull
  public static HomeTopBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This uses the default component from DataBindingUtil; with attachToRoot false, root still
    // supplies the layout params for the inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeTopBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding object created for it.
    return ViewDataBinding.<HomeTopBannerLayoutBinding>inflateInternal(inflater, R.layout.home_top_banner_layout, root, attachToRoot, component);
  }

  @NonNull
  public static HomeTopBannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated view is unattached and gets no parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeTopBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeTopBannerLayoutBinding>inflateInternal(inflater, R.layout.home_top_banner_layout, null, false, component);
  }

  /**
   * This wraps a view that is already inflated from this layout, instead of inflating a new one.
   */
  public static HomeTopBannerLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeTopBannerLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (HomeTopBannerLayoutBinding)bind(component, view, R.layout.home_top_banner_layout);
  }
}
