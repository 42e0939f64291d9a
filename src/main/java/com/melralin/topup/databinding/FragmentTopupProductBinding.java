/*
 * Exposes the product RecyclerView of the fragment_topup_product layout together with the
 * PurchaseViewModel it shows. The inflate overloads create the view tree through
 * ViewDataBinding.inflateInternal and the bind overloads attach to a view already inflated;
 * overloads without a component forward DataBindingUtil's default one. setViewModel is left to the
 * concrete subclass, which uses it to schedule refreshes.
 */
package com.melralin.topup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melralin.topup.R;
import com.melralin.topup.viewmodel.PurchaseViewModel;

public abstract class FragmentTopupProductBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView purchaseItemsRecyclerView;

  /**
   * Set through the subclass's setViewModel, which also flags the binding for refresh;
   * getViewModel returns it as stored, null until a model is set.
   */
  @Bindable
  protected PurchaseViewModel mViewModel;

  protected FragmentTopupProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView purchaseItemsRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.purchaseItemsRecyclerView = purchaseItemsRecyclerView;
  }

  public abstract void setViewModel(@Nullable PurchaseViewModel viewModel);

  @Nullable
  public PurchaseViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentTopupProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTopupProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated root is added to root; with a null root no parent
    // layout parameters apply.
    return ViewDataBinding.<FragmentTopupProductBinding>inflateInternal(inflater, R.layout.fragment_topup_product, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTopupProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTopupProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Standalone inflation with a null parent and false, so the caller adds the returned root view
    // to a hierarchy itself.
    return ViewDataBinding.<FragmentTopupProductBinding>inflateInternal(inflater, R.layout.fragment_topup_product, null, false, component);
  }

  public static FragmentTopupProductBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTopupProductBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for a view already inflated from fragment_topup_product through the base
    // class and casts it to this type.
    return (FragmentTopupProductBinding)bind(component, view, R.layout.fragment_topup_product);
  }
}
