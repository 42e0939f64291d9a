/*
 * Declares the typed handle for the home_wish layout, holding the included divider binding, the
 * RecyclerView rvVideoTitle and a bindable view-binder model whose setter the concrete class
 * supplies. Every static inflate and bind overload ends in ViewDataBinding.inflateInternal or bind
 * with R.layout.home_wish, and uses DataBindingUtil's default component when none is passed.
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
import androidx.recyclerview.widget.RecyclerView;

import com.melralin.home.R;
import com.melralin.home.viewbinder.wish.HomeWishViewBinder;

public abstract class HomeWishBinding extends ViewDataBinding {
  @NonNull
  public final HomeDividerBinding include;

  @NonNull
  public final RecyclerView rvVideoTitle;

  @Bindable
  protected HomeWishViewBinder.ViewBinderModel mViewBinderModel;

  protected HomeWishBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HomeDividerBinding include, RecyclerView rvVideoTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    this.rvVideoTitle = rvVideoTitle;
  }

  public abstract void setViewBinderModel(
      @Nullable HomeWishViewBinder.ViewBinderModel viewBinderModel);

  public HomeWishViewBinder.ViewBinderModel getViewBinderModel() {
    return mViewBinderModel;
  }

  @NonNull
  public static HomeWishBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and attachToRoot false, so the returned root is not placed in any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeWishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeWishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id picks the home_wish layout for inflation, and the result is typed as this
    // binding.
    return ViewDataBinding.<HomeWishBinding>inflateInternal(inflater, R.layout.home_wish, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HomeWishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeWishBinding>inflateInternal(inflater, R.layout.home_wish, null, false, component);
  }

  public static HomeWishBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeWishBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is handed to ViewDataBinding.bind and the result is cast to this type, so the
    // view should come from home_wish.
    return (HomeWishBinding)bind(component, view, R.layout.home_wish);
  }
}
