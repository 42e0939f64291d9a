/*
 * Gives typed access to the coupon_list_item_event row: one thumbnail view and one bindable
 * ViewBinderModel. Each inflate and bind overload goes through ViewDataBinding with
 * R.layout.coupon_list_item_event. The abstract setter lets the subclass store the model and
 * schedule a rebind.
 */
package com.melralin.coupon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melralin.coupon.R;
import com.melralin.coupon.views.CouponEventListItemViewBinder.ViewBinderModel;

public abstract class CouponListItemEventBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView titleThumbnail;

  /**
   * In the subclass this model drives both the thumbnail URL and the click handling, so set it
   * through setViewBinderModel rather than through this field.
   */
  @Bindable
  protected ViewBinderModel mViewBinderModel;

  /**
   * _localFieldCount is the number of observables the subclass may watch; the row implementation
   * passes 0.
   */
  protected CouponListItemEventBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView titleThumbnail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleThumbnail = titleThumbnail;
  }

  @Nullable
  public ViewBinderModel getViewBinderModel() {
    return mViewBinderModel;
  }

  public abstract void setViewBinderModel(@Nullable ViewBinderModel viewBinderModel);

  @NonNull
  public static CouponListItemEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's app-wide default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CouponListItemEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CouponListItemEventBinding>inflateInternal(inflater, R.layout.coupon_list_item_event, root, attachToRoot, component);
  }

  @NonNull
  public static CouponListItemEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CouponListItemEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller attaches the returned root itself.
    return ViewDataBinding.<CouponListItemEventBinding>inflateInternal(inflater, R.layout.coupon_list_item_event, null, false, component);
  }

  @NonNull
  public static CouponListItemEventBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CouponListItemEventBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to an existing row view. The cast narrows the library's return type to this class.
    return (CouponListItemEventBinding)bind(component, view, R.layout.coupon_list_item_event);
  }
}
