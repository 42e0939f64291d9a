/*
 * Typed entry point to the item_sale_title layout. It exposes a regular and a bold text view as
 * public fields and holds one bindable SaleTitleViewBinder.SaleModel. Each static inflate and bind
 * overload resolves to a ViewDataBinding helper called with R.layout.item_sale_title and returns
 * the concrete subclass for that layout. setSaleModel is abstract, so that subclass decides how
 * the model reaches the two views.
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
import com.melralin.comic_novel.comic.viewbinder.SaleTitleViewBinder;
import com.melralin.common.ui.common.view.SilapakonTextView;
import com.melralin.common.ui.common.view.SilapakonTextViewBold;

public abstract class ItemSaleTitleBinding extends ViewDataBinding {
  /**
   * Public so callers can reach the description view directly; it is set once in the constructor
   * and never replaced.
   */
  @NonNull
  public final SilapakonTextView txtItemSaleTitleDescription;

  /**
   * Holds the bold subject view, fixed at construction like the description view.
   */
  @NonNull
  public final SilapakonTextViewBold txtItemSaleTitleSubject;

  @Bindable
  protected SaleTitleViewBinder.SaleModel mSaleModel;

  /**
   * The subclass resolves both text views before calling this constructor, so the fields are never
   * null afterwards.
   */
  protected ItemSaleTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SilapakonTextView txtItemSaleTitleDescription,
      SilapakonTextViewBold txtItemSaleTitleSubject) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtItemSaleTitleDescription = txtItemSaleTitleDescription;
    this.txtItemSaleTitleSubject = txtItemSaleTitleSubject;
  }

  /**
   * The subclass implements this to store the model and refresh the views on a later rebind.
   */
  public abstract void setSaleModel(@Nullable SaleTitleViewBinder.SaleModel saleModel);

  @Nullable
  public SaleTitleViewBinder.SaleModel getSaleModel() {
    return mSaleModel;
  }

  @NonNull
  public static ItemSaleTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default DataBindingComponent from DataBindingUtil. attachToRoot controls
    // whether the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemSaleTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSaleTitleBinding>inflateInternal(inflater, R.layout.item_sale_title, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSaleTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so layout_ attributes on the root element go
    // unresolved.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemSaleTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSaleTitleBinding>inflateInternal(inflater, R.layout.item_sale_title, null, false, component);
  }

  @NonNull
  public static ItemSaleTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ItemSaleTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view and casts the result, which assumes the view was inflated from
    // item_sale_title.
    return (ItemSaleTitleBinding)bind(component, view, R.layout.item_sale_title);
  }
}
