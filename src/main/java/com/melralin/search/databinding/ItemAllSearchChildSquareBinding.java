/*
 * Abstract binding for the item_all_search_child_square layout; it holds one SquareTitle and
 * offers static factories. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * that layout. The bind overloads cast the result of binding an existing view. The non-deprecated
 * overloads pass DataBindingUtil.getDefaultComponent() as the component. Applying the title to the
 * views is left to the implementation of setChildSquare.
 */
package com.melralin.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melralin.search.R;
import com.melralin.search.models.SquareTitle;

public abstract class ItemAllSearchChildSquareBinding extends ViewDataBinding {
  /**
   * Read during binding. Assign it only through setChildSquare, so that a rebind is scheduled.
   */
  @Bindable
  protected SquareTitle mChildSquare;

  protected ItemAllSearchChildSquareBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the title, mark it dirty and request a rebind.
   */
  public abstract void setChildSquare(@Nullable SquareTitle ChildSquare);

  @Nullable
  public SquareTitle getChildSquare() {
    return mChildSquare;
  }

  @NonNull
  public static ItemAllSearchChildSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAllSearchChildSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed through unchanged. With false, the caller adds the returned root to
    // root itself.
    return ViewDataBinding.<ItemAllSearchChildSquareBinding>inflateInternal(inflater, R.layout.item_all_search_child_square, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAllSearchChildSquareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAllSearchChildSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is inflated unattached.
    return ViewDataBinding.<ItemAllSearchChildSquareBinding>inflateInternal(inflater, R.layout.item_all_search_child_square, null, false, component);
  }

  public static ItemAllSearchChildSquareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAllSearchChildSquareBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast expects view to be the root of an item_all_search_child_square layout.
    return (ItemAllSearchChildSquareBinding)bind(component, view, R.layout.item_all_search_child_square);
  }
}
