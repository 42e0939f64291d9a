/*
 * Abstract binding for R.layout.home_list_item_for_you that exposes the root LinearLayout as
 * llItemForYou and holds a bindable HomeForYouListItemViewBinder.ViewBinderModel. The concrete
 * subclass passes the root view in through the constructor and implements setViewBinderModel.
 * Every static inflate overload reaches ViewDataBinding.inflateInternal with the layout id, and
 * every bind overload reaches ViewDataBinding.bind with it. The overloads without a component use
 * DataBindingUtil.getDefaultComponent().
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

public abstract class HomeListItemForYouBinding extends ViewDataBinding {
  /**
   * Public and final, so callers can reach the root row view directly; it is set once from the
   * subclass's first mapped binding slot.
   */
  @NonNull
  public final android.widget.LinearLayout llItemForYou;

  @Bindable
  protected com.melralin.home.viewbinder.foryou.HomeForYouListItemViewBinder.ViewBinderModel mViewBinderModel;

  protected HomeListItemForYouBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout llItemForYou) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llItemForYou = llItemForYou;
  }

  /**
   * Implementations must store the model and request a rebind before any view reflects it.
   */
  public abstract void setViewBinderModel(@Nullable com.melralin.home.viewbinder.foryou.HomeForYouListItemViewBinder.ViewBinderModel viewBinderModel);

  @Nullable
  public com.melralin.home.viewbinder.foryou.HomeForYouListItemViewBinder.ViewBinderModel getViewBinderModel() {
    return mViewBinderModel;
  }

  @NonNull
  public static HomeListItemForYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component; root and attachToRoot are forwarded unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeListItemForYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeListItemForYouBinding>inflateInternal(inflater, R.layout.home_list_item_for_you, root, attachToRoot, component);
  }

  @NonNull
  public static HomeListItemForYouBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeListItemForYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach; the caller adds getRoot() to its own layout.
    return ViewDataBinding.<HomeListItemForYouBinding>inflateInternal(inflater, R.layout.home_list_item_for_you, null, false, component);
  }

  public static HomeListItemForYouBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeListItemForYouBinding bind(@NonNull View view, @Nullable Object component) {
    // Assumes the view came from home_list_item_for_you, since the binding is resolved by that
    // layout id.
    return (HomeListItemForYouBinding)bind(component, view, R.layout.home_list_item_for_you);
  }
}
