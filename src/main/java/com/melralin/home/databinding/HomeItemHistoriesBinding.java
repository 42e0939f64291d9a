/*
 * Exposes the views of the home_item_histories layout, namely the divider include, the histories
 * RecyclerView and the bold title, plus a bindable histories model, and offers static factories
 * that either inflate that layout or attach to an already inflated view. Every inflate overload
 * ends in ViewDataBinding.inflateInternal with the layout id, and every bind overload ends in
 * ViewDataBinding.bind, so each path yields an instance of the concrete subclass the data binding
 * runtime picks. Callers then hand a model to setViewBinderModel, which that subclass turns into
 * view updates.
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
import androidx.recyclerview.widget.RecyclerView;

import com.melralin.common.ui.common.view.SilapakonTextViewBold;
import com.melralin.home.R;
import com.melralin.home.viewbinder.history.HomeHistoriesViewBinder;

public abstract class HomeItemHistoriesBinding extends ViewDataBinding {
  @NonNull
  public final HomeDividerBinding include;

  @NonNull
  public final RecyclerView rvHistories;

  @NonNull
  public final SilapakonTextViewBold txtTitle;

  /**
   * Set only through the subclass's setViewBinderModel, which also marks it dirty;
   * getViewBinderModel returns this field as it is, so it is null until a model is set.
   */
  @Bindable
  protected HomeHistoriesViewBinder.ViewBinderModel mViewBinderModel;

  protected HomeItemHistoriesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HomeDividerBinding include, RecyclerView rvHistories, SilapakonTextViewBold txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    this.rvHistories = rvHistories;
    this.txtTitle = txtTitle;
  }

  public abstract void setViewBinderModel(HomeHistoriesViewBinder.ViewBinderModel viewBinderModel);

  public HomeHistoriesViewBinder.ViewBinderModel getViewBinderModel() {
    return mViewBinderModel;
  }

  @NonNull
  public static HomeItemHistoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, so this is the form to call unless a custom
    // DataBindingComponent is needed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeItemHistoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeItemHistoriesBinding>inflateInternal(inflater, R.layout.home_item_histories, root, attachToRoot, component);
  }

  @NonNull
  public static HomeItemHistoriesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload with the default component, which inflates with no
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeItemHistoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attaching, so the caller must add the returned root view
    // to a hierarchy itself, and layout parameters declared on the layout root are not applied.
    return ViewDataBinding.<HomeItemHistoriesBinding>inflateInternal(inflater, R.layout.home_item_histories, null, false, component);
  }

  public static HomeItemHistoriesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeItemHistoriesBinding bind(@NonNull View view, @Nullable Object component) {
    return (HomeItemHistoriesBinding)bind(component, view, R.layout.home_item_histories);
  }
}
