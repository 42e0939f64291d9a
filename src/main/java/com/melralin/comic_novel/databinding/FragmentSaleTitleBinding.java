/*
 * Declares the typed binding for the sale title layout. It holds public references to the refresh
 * layout and the list, plus a bindable SaleTitleViewModel. Every inflate and bind overload routes
 * through the ViewDataBinding helpers with R.layout.fragment_sale_title, and those helpers return
 * the concrete binding that implements setSaleModel.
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
import androidx.recyclerview.widget.RecyclerView;

import com.melralin.comic_novel.R;
import com.melralin.comic_novel.comic.viewmodel.SaleTitleViewModel;
import com.dinuscxj.refresh.RecyclerRefreshLayout;

public abstract class FragmentSaleTitleBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerRefreshLayout recyclerRefreshSaleTitle;

  @NonNull
  public final RecyclerView rvSaleTitle;

  /**
   * Stored by the subclass in setSaleModel, and returned unchanged by getSaleModel, or null before
   * any model is set.
   */
  @Bindable
  protected SaleTitleViewModel mSaleModel;

  protected FragmentSaleTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerRefreshLayout recyclerRefreshSaleTitle, RecyclerView rvSaleTitle) {
    // _localFieldCount tells the base class how many observable slots the subclass uses.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerRefreshSaleTitle = recyclerRefreshSaleTitle;
    this.rvSaleTitle = rvSaleTitle;
  }

  public abstract void setSaleModel(@Nullable SaleTitleViewModel saleModel);

  @Nullable
  public SaleTitleViewModel getSaleModel() {
    return mSaleModel;
  }

  @NonNull
  public static FragmentSaleTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component fall back to the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSaleTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSaleTitleBinding>inflateInternal(inflater, R.layout.fragment_sale_title, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSaleTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSaleTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the returned root in
    // a hierarchy.
    return ViewDataBinding.<FragmentSaleTitleBinding>inflateInternal(inflater, R.layout.fragment_sale_title, null, false, component);
  }

  @NonNull
  public static FragmentSaleTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSaleTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated as this layout and casts the result to this type.
    return (FragmentSaleTitleBinding)bind(component, view, R.layout.fragment_sale_title);
  }
}
