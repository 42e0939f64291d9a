/*
 * Typed handle for the home_latest_page_layout: it exposes no view fields, only the bindable
 * ListItemLatestModel held in mItems. Static inflate and bind overloads route to ViewDataBinding
 * with that layout id, and those without a component argument fill in
 * DataBindingUtil.getDefaultComponent() before delegating. The setter is abstract, so storing and
 * tracking items is left to a subclass, while getItems reads back the protected field.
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
import com.melralin.home.viewbinder.latest.HomeLatestViewBinder;

public abstract class HomeLatestPageLayoutBinding extends ViewDataBinding {
  /**
   * Null until the subclass setItems runs; getItems returns it as is.
   */
  @Bindable
  protected HomeLatestViewBinder.ListItemLatestModel mItems;

  protected HomeLatestPageLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItems(@Nullable HomeLatestViewBinder.ListItemLatestModel items);

  @Nullable
  public HomeLatestViewBinder.ListItemLatestModel getItems() {
    return mItems;
  }

  @NonNull
  public static HomeLatestPageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeLatestPageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id given here decides which concrete binding the library builds.
    return ViewDataBinding.<HomeLatestPageLayoutBinding>inflateInternal(inflater, R.layout.home_latest_page_layout, root, attachToRoot, component);
  }

  @NonNull
  public static HomeLatestPageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeLatestPageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root comes back detached.
    return ViewDataBinding.<HomeLatestPageLayoutBinding>inflateInternal(inflater, R.layout.home_latest_page_layout, null, false, component);
  }

  public static HomeLatestPageLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeLatestPageLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for views whose layout is home_latest_page_layout.
    return (HomeLatestPageLayoutBinding)bind(component, view, R.layout.home_latest_page_layout);
  }
}
