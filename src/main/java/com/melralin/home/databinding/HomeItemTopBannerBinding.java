/*
 * Typed entry point for the home_item_top_banner layout: it exposes no view fields, only the
 * bindable holder model, and all its static inflate and bind overloads funnel into ViewDataBinding
 * with that layout id. Overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated forms. Setting the model is
 * left abstract so the subclass can flag it dirty and schedule a rebind.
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
import com.melralin.home.viewbinder.banner.HomeTopBannerSlideViewBinder;

public abstract class HomeItemTopBannerBinding extends ViewDataBinding {
  /**
   * Null until the subclass setter runs; getViewHolderModel simply returns it.
   */
  @Bindable
  protected HomeTopBannerSlideViewBinder.BannerPagerAdapter.ViewHolderModel mViewHolderModel;

  protected HomeItemTopBannerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewHolderModel(@Nullable HomeTopBannerSlideViewBinder.BannerPagerAdapter.ViewHolderModel viewHolderModel);

  @Nullable
  public HomeTopBannerSlideViewBinder.BannerPagerAdapter.ViewHolderModel getViewHolderModel() {
    return mViewHolderModel;
  }

  @NonNull
  public static HomeItemTopBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeItemTopBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both deprecated inflate forms pass the layout id here, so the library creates the matching
    // concrete binding.
    return ViewDataBinding.<HomeItemTopBannerBinding>inflateInternal(inflater, R.layout.home_item_top_banner, root, attachToRoot, component);
  }

  @NonNull
  public static HomeItemTopBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeItemTopBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false, so the root comes back detached for the caller to
    // add.
    return ViewDataBinding.<HomeItemTopBannerBinding>inflateInternal(inflater, R.layout.home_item_top_banner, null, false, component);
  }

  public static HomeItemTopBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeItemTopBannerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only when the view's layout is home_item_top_banner.
    return (HomeItemTopBannerBinding)bind(component, view, R.layout.home_item_top_banner);
  }
}
