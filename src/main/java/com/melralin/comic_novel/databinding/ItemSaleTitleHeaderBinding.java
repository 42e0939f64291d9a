/*
 * Declares the binding for the sale title header layout. It holds the bindable header model and
 * offers static factories that either inflate R.layout.item_sale_title_header or bind an already
 * inflated view, leaving setSaleTitleHeader to the concrete class. The overloads without a
 * component pass DataBindingUtil's default component to the deprecated ones, which do the work.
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
import com.melralin.comic_novel.comic.viewbinder.SaleTitleHeaderViewBinder;

public abstract class ItemSaleTitleHeaderBinding extends ViewDataBinding {
  /**
   * Written by the concrete setter and read by executeBindings; it is null until set.
   */
  @Bindable
  protected SaleTitleHeaderViewBinder.SaleTitleHeaderModel mSaleTitleHeader;

  protected ItemSaleTitleHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setSaleTitleHeader(@Nullable SaleTitleHeaderViewBinder.SaleTitleHeaderModel saleTitleHeader);

  @Nullable
  public SaleTitleHeaderViewBinder.SaleTitleHeaderModel getSaleTitleHeader() {
    return mSaleTitleHeader;
  }

  @NonNull
  public static ItemSaleTitleHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSaleTitleHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding; with attachToRoot true, the
    // view is added to root.
    return ViewDataBinding.<ItemSaleTitleHeaderBinding>inflateInternal(inflater, R.layout.item_sale_title_header, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSaleTitleHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSaleTitleHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no root, the view is not attached and has no parent to supply its layout parameters.
    return ViewDataBinding.<ItemSaleTitleHeaderBinding>inflateInternal(inflater, R.layout.item_sale_title_header, null, false, component);
  }

  public static ItemSaleTitleHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSaleTitleHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from this layout.
    return (ItemSaleTitleHeaderBinding)bind(component, view, R.layout.item_sale_title_header);
  }
}
