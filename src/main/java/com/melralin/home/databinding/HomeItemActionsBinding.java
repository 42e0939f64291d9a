/*
 * Abstract data-binding class for the home_item_actions layout. It exposes the gift-box image and
 * three LinearLayout entries (attendance, gacha, gift box) as public fields, and it holds a
 * HomeActionsViewBinder.HomeActionBinderModel variable whose setter a concrete subclass supplies.
 * The static inflate and bind methods resolve the layout through ViewDataBinding with an explicit
 * or default binding component. Callers can reach the public views directly in addition to
 * whatever the variable binds.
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

public abstract class HomeItemActionsBinding extends ViewDataBinding {
  /**
   * Public and final, so callers can change the gift-box image directly; the reference is fixed at
   * construction.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView imgHomeGiftBox;

  /**
   * The attendance, gacha and gift-box containers are all set once by the constructor and never
   * reassigned.
   */
  @NonNull
  public final android.widget.LinearLayout linearAttendance;

  @NonNull
  public final android.widget.LinearLayout linearGacha;

  @NonNull
  public final android.widget.LinearLayout linearGiftBox;

  /**
   * Holds the model set through the subclass setter; the getter returns null until one is set.
   */
  @Bindable
  protected com.melralin.home.viewbinder.actions.HomeActionsViewBinder.HomeActionBinderModel mViewBinderModel;

  /**
   * The four views come from the subclass's mapped array, in the order of the parameters.
   */
  protected HomeItemActionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatImageView imgHomeGiftBox,
      android.widget.LinearLayout linearAttendance,
      android.widget.LinearLayout linearGacha,
      android.widget.LinearLayout linearGiftBox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgHomeGiftBox = imgHomeGiftBox;
    this.linearAttendance = linearAttendance;
    this.linearGacha = linearGacha;
    this.linearGiftBox = linearGiftBox;
  }

  /**
   * Subclasses must store the model and schedule a rebind.
   */
  public abstract void setViewBinderModel(@Nullable com.melralin.home.viewbinder.actions.HomeActionsViewBinder.HomeActionBinderModel viewBinderModel);

  @Nullable
  public com.melralin.home.viewbinder.actions.HomeActionsViewBinder.HomeActionBinderModel getViewBinderModel() {
    return mViewBinderModel;
  }

  @NonNull
  public static HomeItemActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, which stays null unless the app registered one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeItemActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes root and attachToRoot straight through with this layout's id.
    return ViewDataBinding.<HomeItemActionsBinding>inflateInternal(inflater, R.layout.home_item_actions, root, attachToRoot, component);
  }

  @NonNull
  public static HomeItemActionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeItemActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a detached view.
    return ViewDataBinding.<HomeItemActionsBinding>inflateInternal(inflater, R.layout.home_item_actions, null, false, component);
  }

  public static HomeItemActionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeItemActionsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from home_item_actions.
    return (HomeItemActionsBinding)bind(component, view, R.layout.home_item_actions);
  }
}
