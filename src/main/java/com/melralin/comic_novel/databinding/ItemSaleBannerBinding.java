/*
 * Gives typed access to the item_sale_banner layout and its one bindable model, a
 * SalePackageViewBinder.BannerPagerAdapter.ViewHolderModel. Each inflate and bind overload
 * resolves to a ViewDataBinding helper called with R.layout.item_sale_banner. The caller then
 * passes the model to setViewHolderModel, which a concrete subclass implements to drive the views.
 */
package com.melralin.comic_novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melralin.comic_novel.R;
import com.melralin.comic_novel.comic.viewbinder.SalePackageViewBinder;

public abstract class ItemSaleBannerBinding extends ViewDataBinding {
  @Bindable
  protected SalePackageViewBinder.BannerPagerAdapter.ViewHolderModel mViewHolderModel;

  protected ItemSaleBannerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * ItemSaleBannerBindingImpl keeps the model, sets a dirty bit and requests a rebind, so the
   * views update on a later pass.
   */
  public abstract void setViewHolderModel(@Nullable SalePackageViewBinder.BannerPagerAdapter.ViewHolderModel viewHolderModel);

  @Nullable
  public SalePackageViewBinder.BannerPagerAdapter.ViewHolderModel getViewHolderModel() {
    return mViewHolderModel;
  }

  @NonNull
  public static ItemSaleBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default DataBindingComponent from DataBindingUtil. When attachToRoot is false,
    // root only provides layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemSaleBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSaleBannerBinding>inflateInternal(inflater, R.layout.item_sale_banner, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSaleBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, layout_ attributes on the layout's root element are not
    // resolved against any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemSaleBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSaleBannerBinding>inflateInternal(inflater, R.layout.item_sale_banner, null, false, component);
  }

  @NonNull
  public static ItemSaleBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ItemSaleBannerBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated; the cast expects that view to come from
    // item_sale_banner.
    return (ItemSaleBannerBinding)bind(component, view, R.layout.item_sale_banner);
  }
}
