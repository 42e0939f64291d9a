/*
 * Abstract data-binding class for the home_fragment layout. It exposes the floating banner views,
 * the home RecyclerView and the pull-to-refresh layout as public fields, and it holds a
 * HomeViewModel variable whose setter a concrete subclass supplies. The static inflate and bind
 * methods resolve the layout through ViewDataBinding with an explicit or default binding
 * component. The subclass drives the refresh spinner, banner and list from the view model.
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

public abstract class HomeFragmentBinding extends ViewDataBinding {
  /**
   * Unlike the other views, this one is found by its id rather than by a binding tag, and no
   * expression writes to it, so callers handle it directly.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView imgCloseFloatingBanner;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView imgFloatingBanner;

  /**
   * The container whose visibility the subclass sets from the floating banner entity.
   */
  @NonNull
  public final android.widget.FrameLayout layoutFloatingBanner;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvHome;

  /**
   * Its refreshing state is written from the view model's isRefreshing value.
   */
  @NonNull
  public final com.dinuscxj.refresh.RecyclerRefreshLayout swipeRefreshHome;

  /**
   * Holds the view model set through the subclass setter; it is null until one is set.
   */
  @Bindable
  protected com.melralin.home.views.HomeViewModel mViewModel;

  /**
   * All five views come from the subclass's mapped array and are stored once, so the fields never
   * change after construction.
   */
  protected HomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatImageView imgCloseFloatingBanner,
      androidx.appcompat.widget.AppCompatImageView imgFloatingBanner,
      android.widget.FrameLayout layoutFloatingBanner,
      androidx.recyclerview.widget.RecyclerView rvHome,
      com.dinuscxj.refresh.RecyclerRefreshLayout swipeRefreshHome) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgCloseFloatingBanner = imgCloseFloatingBanner;
    this.imgFloatingBanner = imgFloatingBanner;
    this.layoutFloatingBanner = layoutFloatingBanner;
    this.rvHome = rvHome;
    this.swipeRefreshHome = swipeRefreshHome;
  }

  public abstract void setViewModel(@Nullable com.melralin.home.views.HomeViewModel viewModel);

  @Nullable
  public com.melralin.home.views.HomeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, which stays null unless the app registered one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes root and attachToRoot straight through with this layout's id.
    return ViewDataBinding.<HomeFragmentBinding>inflateInternal(inflater, R.layout.home_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a detached view.
    return ViewDataBinding.<HomeFragmentBinding>inflateInternal(inflater, R.layout.home_fragment, null, false, component);
  }

  public static HomeFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from home_fragment.
    return (HomeFragmentBinding)bind(component, view, R.layout.home_fragment);
  }
}
