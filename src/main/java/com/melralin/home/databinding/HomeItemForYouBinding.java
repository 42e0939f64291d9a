/*
 * Abstract binding for the For You row layout: it exposes a text view and a RecyclerView, holds
 * the bindable model, and provides inflate and bind factories for home_item_for_you. The overloads
 * without a component use DataBindingUtil's default component and pass on to the deprecated forms,
 * which call inflateInternal or bind. The subclass owns the dirty tracking and decides what a
 * model change updates.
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

public abstract class HomeItemForYouBinding extends ViewDataBinding {
  /**
   * Found by id with no binding expression; nothing in the binding writes to it.
   */
  @NonNull
  public final com.melralin.common.ui.common.view.SilapakonTextView homeForYouMore;

  /**
   * Filled by the subclass through HomeForYouViewBinder.Binding.setItems on each rebind.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvForYouItems;

  /**
   * Written by the subclass's setViewBinderModel; the getter may return null.
   */
  @Bindable
  protected com.melralin.home.viewbinder.foryou.HomeForYouViewBinder.ViewBinderModel mViewBinderModel;

  protected HomeItemForYouBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.melralin.common.ui.common.view.SilapakonTextView homeForYouMore,
      androidx.recyclerview.widget.RecyclerView rvForYouItems) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeForYouMore = homeForYouMore;
    this.rvForYouItems = rvForYouItems;
  }

  public abstract void setViewBinderModel(@Nullable com.melralin.home.viewbinder.foryou.HomeForYouViewBinder.ViewBinderModel viewBinderModel);

  @Nullable
  public com.melralin.home.viewbinder.foryou.HomeForYouViewBinder.ViewBinderModel getViewBinderModel() {
    return mViewBinderModel;
  }

  @NonNull
  public static HomeItemForYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeItemForYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot follow LayoutInflater rules: the view is attached only when
    // attachToRoot is true.
    return ViewDataBinding.<HomeItemForYouBinding>inflateInternal(inflater, R.layout.home_item_for_you, root, attachToRoot, component);
  }

  @NonNull
  public static HomeItemForYouBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeItemForYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach; the caller must place the returned root view.
    return ViewDataBinding.<HomeItemForYouBinding>inflateInternal(inflater, R.layout.home_item_for_you, null, false, component);
  }

  public static HomeItemForYouBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeItemForYouBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from home_item_for_you for the cast to hold.
    return (HomeItemForYouBinding)bind(component, view, R.layout.home_item_for_you);
  }
}
