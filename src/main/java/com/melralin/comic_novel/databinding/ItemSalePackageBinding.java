/*
 * Typed entry point to the item_sale_package layout. It exposes the group name text view, the page
 * indicator and the looping view pager as public fields, and holds one bindable
 * SalePackageViewBinder.ViewBinderModel. Instances come from inflate or bind, which pass
 * R.layout.item_sale_package to the ViewDataBinding helpers. The concrete subclass supplies the
 * three views through the constructor and applies the model in its rebind pass.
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

import com.asksira.loopingviewpager.LoopingViewPager;
import com.melralin.comic_novel.R;
import com.melralin.comic_novel.comic.viewbinder.SalePackageViewBinder;
import com.melralin.common.ui.common.view.SilapakonTextViewBold;
import com.rd.PageIndicatorView;

public abstract class ItemSalePackageBinding extends ViewDataBinding {
  /**
   * ItemSalePackageBindingImpl writes the model's name here on each rebind, or null when there is
   * no model.
   */
  @NonNull
  public final SilapakonTextViewBold groupPackageNameTv;

  /**
   * No rebind step touches this view; it is located by its view id and exposed only as a field.
   */
  @NonNull
  public final PageIndicatorView indicatorItemSalePackage;

  /**
   * The whole model reaches this pager through SalePackageViewBinder.Binding.setBannerSlide1 on
   * each rebind.
   */
  @NonNull
  public final LoopingViewPager vpItemSalePackage;

  /**
   * Set only through setViewBinderModel and null before that. A null model still flows to the text
   * and the pager on rebind.
   */
  @Bindable
  protected SalePackageViewBinder.ViewBinderModel mViewBinderModel;

  /**
   * The views arrive already resolved from the subclass's binding array; this class never looks
   * them up.
   */
  protected ItemSalePackageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SilapakonTextViewBold groupPackageNameTv, PageIndicatorView indicatorItemSalePackage,
      LoopingViewPager vpItemSalePackage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupPackageNameTv = groupPackageNameTv;
    this.indicatorItemSalePackage = indicatorItemSalePackage;
    this.vpItemSalePackage = vpItemSalePackage;
  }

  public abstract void setViewBinderModel(@Nullable SalePackageViewBinder.ViewBinderModel viewBinderModel);

  @Nullable
  public SalePackageViewBinder.ViewBinderModel getViewBinderModel() {
    return mViewBinderModel;
  }

  @NonNull
  public static ItemSalePackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil. If attachToRoot is false, root only
    // provides layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemSalePackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSalePackageBinding>inflateInternal(inflater, R.layout.item_sale_package, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSalePackageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so layout_ attributes on the layout's root element
    // have nothing to resolve against.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemSalePackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSalePackageBinding>inflateInternal(inflater, R.layout.item_sale_package, null, false, component);
  }

  @NonNull
  public static ItemSalePackageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ItemSalePackageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the view to have been inflated from item_sale_package.
    return (ItemSalePackageBinding)bind(component, view, R.layout.item_sale_package);
  }
}
