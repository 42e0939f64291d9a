/*
 * Abstract binding for the item_all_search_child_hash_tag layout; it holds one HashTag and offers
 * static factories. Every inflate overload ends in ViewDataBinding.inflateInternal with that
 * layout. Both bind overloads cast the result of binding an existing view. The non-deprecated
 * overloads supply DataBindingUtil.getDefaultComponent() as the component. The concrete subclass
 * implements setChildHashTag and puts the tag's name into its text view.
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
import com.melralin.search.models.HashTag;

public abstract class ItemAllSearchChildHashTagBinding extends ViewDataBinding {
  /**
   * Read by the subclass's binding pass. Assign it only through setChildHashTag, so that a rebind
   * is scheduled.
   */
  @Bindable
  protected HashTag mChildHashTag;

  protected ItemAllSearchChildHashTagBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the value, mark it dirty and request a rebind.
   */
  public abstract void setChildHashTag(@Nullable HashTag ChildHashTag);

  @Nullable
  public HashTag getChildHashTag() {
    return mChildHashTag;
  }

  @NonNull
  public static ItemAllSearchChildHashTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAllSearchChildHashTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed through unchanged. With false, the returned root is not yet added to
    // root, and the caller must add it.
    return ViewDataBinding.<ItemAllSearchChildHashTagBinding>inflateInternal(inflater, R.layout.item_all_search_child_hash_tag, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAllSearchChildHashTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAllSearchChildHashTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is inflated unattached and without parent layout params.
    return ViewDataBinding.<ItemAllSearchChildHashTagBinding>inflateInternal(inflater, R.layout.item_all_search_child_hash_tag, null, false, component);
  }

  public static ItemAllSearchChildHashTagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAllSearchChildHashTagBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast expects view to be the root of an item_all_search_child_hash_tag layout.
    return (ItemAllSearchChildHashTagBinding)bind(component, view, R.layout.item_all_search_child_hash_tag);
  }
}
