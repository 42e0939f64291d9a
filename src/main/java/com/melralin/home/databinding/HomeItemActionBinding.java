/*
 * Abstract data-binding class for the home_item_action layout, which exposes no view fields and
 * holds one HomeItemActionViewBinder.ViewBinderModel variable. A concrete subclass implements the
 * setter and fills the row from it. The static inflate and bind methods resolve the layout through
 * ViewDataBinding with an explicit or default binding component.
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

public abstract class HomeItemActionBinding extends ViewDataBinding {
  /**
   * Written by the subclass setter and read again when the row is clicked; it is null until set.
   */
  @Bindable
  protected com.melralin.home.viewbinder.actions.HomeItemActionViewBinder.ViewBinderModel mViewBinderModel;

  /**
   * No view references are passed up, because the subclass keeps the row's views private.
   */
  protected HomeItemActionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewBinderModel(@Nullable com.melralin.home.viewbinder.actions.HomeItemActionViewBinder.ViewBinderModel viewBinderModel);

  @Nullable
  public com.melralin.home.viewbinder.actions.HomeItemActionViewBinder.ViewBinderModel getViewBinderModel() {
    return mViewBinderModel;
  }

  @NonNull
  public static HomeItemActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, which stays null unless the app registered one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeItemActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes root and attachToRoot straight through with this layout's id.
    return ViewDataBinding.<HomeItemActionBinding>inflateInternal(inflater, R.layout.home_item_action, root, attachToRoot, component);
  }

  @NonNull
  public static HomeItemActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeItemActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached row, since the parent is null and attachToRoot is false.
    return ViewDataBinding.<HomeItemActionBinding>inflateInternal(inflater, R.layout.home_item_action, null, false, component);
  }

  public static HomeItemActionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeItemActionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from home_item_action.
    return (HomeItemActionBinding)bind(component, view, R.layout.home_item_action);
  }
}
