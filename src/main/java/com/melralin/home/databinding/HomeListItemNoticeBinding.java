/*
 * Holds typed references to the views of the home_list_item_notice layout, along with the notice
 * item model they show. A caller gets an instance from an inflate method, or from bind on an
 * existing view, and then passes a HomeNoticeItemViewBinder.ViewBinderModel to setViewBinderModel.
 * The concrete subclass turns that model into text and a click action. The inflate and bind
 * overloads that take no component delegate to the ones that take DataBindingUtil's default
 * component.
 */
package com.melralin.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melralin.common.ui.common.view.SilapakonTextView;
import com.melralin.common.ui.common.view.SilapakonTextViewBold;
import com.melralin.home.R;
import com.melralin.home.viewbinder.notice.HomeNoticeItemViewBinder;

/**
 * Abstract so that the view fields and the factory methods live here, while a subclass supplies
 * setViewBinderModel and writes the values into the views.
 */
public abstract class HomeListItemNoticeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imgHomeItemNoticeEllipse;

  @NonNull
  public final SilapakonTextView tvDateStart;

  @NonNull
  public final SilapakonTextViewBold tvName;

  @NonNull
  public final View view;

  @Bindable
  protected HomeNoticeItemViewBinder.ViewBinderModel mViewBinderModel;

  /**
   * Receives views the subclass has already located. _localFieldCount is the number of observable
   * fields the subclass tracks.
   */
  protected HomeListItemNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imgHomeItemNoticeEllipse, SilapakonTextView tvDateStart,
      SilapakonTextViewBold tvName, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgHomeItemNoticeEllipse = imgHomeItemNoticeEllipse;
    this.tvDateStart = tvDateStart;
    this.tvName = tvName;
    this.view = view;
  }

  public abstract void setViewBinderModel(HomeNoticeItemViewBinder.ViewBinderModel viewBinderModel);

  @Nullable
  public HomeNoticeItemViewBinder.ViewBinderModel getViewBinderModel() {
    return mViewBinderModel;
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters and the new view is not added
   * to it.
   */
  @NonNull
  public static HomeListItemNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeListItemNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeListItemNoticeBinding>inflateInternal(inflater, R.layout.home_list_item_notice, root, attachToRoot, component);
  }

  @NonNull
  public static HomeListItemNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeListItemNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the view is returned detached and has no parent layout
    // parameters.
    return ViewDataBinding.<HomeListItemNoticeBinding>inflateInternal(inflater, R.layout.home_list_item_notice, null, false, component);
  }

  public static HomeListItemNoticeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeListItemNoticeBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from home_list_item_notice; the cast ties the result to this binding
    // type.
    return (HomeListItemNoticeBinding)bind(component, view, R.layout.home_list_item_notice);
  }
}
