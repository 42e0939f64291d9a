/*
 * Abstract binding for R.layout.home_line_banner that holds the bindable
 * HomeLineBannerViewBinder.ViewBinderModel, which subclasses must accept through
 * setViewBinderModel. Each static factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with that layout id. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(), so callers normally use those and leave the deprecated
 * component variants alone.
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

public abstract class HomeLineBannerBinding extends ViewDataBinding {
  /**
   * Protected so the implementation's executeBindings and click callback can read it directly; it
   * is marked bindable so notifyPropertyChanged(BR.viewBinderModel) reaches observers.
   */
  @Bindable
  protected com.melralin.home.viewbinder.line_banner.HomeLineBannerViewBinder.ViewBinderModel mViewBinderModel;

  protected HomeLineBannerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations must store the model and schedule a rebind, because views only update in
   * executeBindings.
   */
  public abstract void setViewBinderModel(@Nullable com.melralin.home.viewbinder.line_banner.HomeLineBannerViewBinder.ViewBinderModel viewBinderModel);

  @Nullable
  public com.melralin.home.viewbinder.line_banner.HomeLineBannerViewBinder.ViewBinderModel getViewBinderModel() {
    return mViewBinderModel;
  }

  @NonNull
  public static HomeLineBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; attachToRoot decides whether the inflated view is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeLineBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeLineBannerBinding>inflateInternal(inflater, R.layout.home_line_banner, root, attachToRoot, component);
  }

  @NonNull
  public static HomeLineBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeLineBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add binding.getRoot() to a
    // hierarchy itself.
    return ViewDataBinding.<HomeLineBannerBinding>inflateInternal(inflater, R.layout.home_line_banner, null, false, component);
  }

  public static HomeLineBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeLineBannerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from home_line_banner, since the lookup is keyed by
    // that layout id.
    return (HomeLineBannerBinding)bind(component, view, R.layout.home_line_banner);
  }
}
