/*
 * Gives typed access to the item_sale_banner1 layout and its one bindable model, a
 * SalePackageViewBinder.BannerPagerAdapter.ViewHolderModel. Every inflate and bind overload ends
 * in a ViewDataBinding helper called with R.layout.item_sale_banner1. The caller then supplies the
 * model through setViewHolderModel, which a concrete subclass implements to update the views.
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

public abstract class ItemSaleBanner1Binding extends ViewDataBinding {
  @Bindable
  protected SalePackageViewBinder.BannerPagerAdapter.ViewHolderModel mViewHolderModel;

  protected ItemSaleBanner1Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * ItemSaleBanner1BindingImpl stores the model, marks it dirty and schedules a rebind, so views
   * change on the next pass rather than during this call.
   */
  public abstract void setViewHolderModel(@Nullable SalePackageViewBinder.BannerPagerAdapter.ViewHolderModel viewHolderModel);

  @Nullable
  public SalePackageViewBinder.BannerPagerAdapter.ViewHolderModel getViewHolderModel() {
    return mViewHolderModel;
  }

  @NonNull
  public static ItemSaleBanner1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the app-wide default DataBindingComponent from DataBindingUtil. attachToRoot
    // decides whether the row is added to root or only uses root for its layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemSaleBanner1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSaleBanner1Binding>inflateInternal(inflater, R.layout.item_sale_banner1, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSaleBanner1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so layout_ attributes on the layout's root
    // element have no parent to resolve against.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemSaleBanner1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSaleBanner1Binding>inflateInternal(inflater, R.layout.item_sale_banner1, null, false, component);
  }

  @NonNull
  public static ItemSaleBanner1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ItemSaleBanner1Binding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that was already inflated; the cast assumes that view came from
    // item_sale_banner1.
    return (ItemSaleBanner1Binding)bind(component, view, R.layout.item_sale_banner1);
  }
}
