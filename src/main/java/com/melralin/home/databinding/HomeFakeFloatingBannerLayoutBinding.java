/*
 * Abstract data-binding class for the home_fake_floating_banner_layout layout, which has no
 * variables and no public view fields. The inflate overloads resolve the layout through
 * ViewDataBinding, with an explicit or default binding component. The bind overloads wrap a view
 * that already exists, and the concrete subclass does the view lookup.
 */
package com.melralin.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melralin.home.R;

public abstract class HomeFakeFloatingBannerLayoutBinding extends ViewDataBinding {
  /**
   * No view references are passed up, since this layout exposes none, and only the local field
   * count is forwarded.
   */
  protected HomeFakeFloatingBannerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static HomeFakeFloatingBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, which stays null unless the app registered one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeFakeFloatingBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes root and attachToRoot straight through with this layout's id; the base class inflates
    // and builds the concrete binding.
    return ViewDataBinding.<HomeFakeFloatingBannerLayoutBinding>inflateInternal(inflater, R.layout.home_fake_floating_banner_layout, root, attachToRoot, component);
  }

  @NonNull
  public static HomeFakeFloatingBannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is detached and has no parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeFakeFloatingBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false gives a standalone view for the caller to place.
    return ViewDataBinding.<HomeFakeFloatingBannerLayoutBinding>inflateInternal(inflater, R.layout.home_fake_floating_banner_layout, null, false, component);
  }

  public static HomeFakeFloatingBannerLayoutBinding bind(@NonNull View view) {
    // Binds an inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeFakeFloatingBannerLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from home_fake_floating_banner_layout.
    return (HomeFakeFloatingBannerLayoutBinding)bind(component, view, R.layout.home_fake_floating_banner_layout);
  }
}
