/*
 * Gives typed access to the inflated fragment_new_release layout: the toolbar include's own
 * binding, the tab strip, the pager and the current NewReleaseViewModel. Every static factory ends
 * in ViewDataBinding.inflateInternal or bind with the same layout id. The concrete subclass
 * supplies setViewModel, which stores the model here and schedules a rebind.
 */
package com.melralin.search_filter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.melralin.search_filter.R;
import com.melralin.search_filter.views.newrelease.NewReleaseViewModel;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding for fragment_new_release: a toolbar include, a TabLayout, a ViewPager and the bound
 * NewReleaseViewModel.
 */
public abstract class FragmentNewReleaseBinding extends ViewDataBinding {
  @NonNull
  public final ToolbarNewReleaseBinding layoutToolbar;

  @NonNull
  public final TabLayout tlNewRelease;

  @NonNull
  public final ViewPager vpNewRelease;

  @Bindable
  protected NewReleaseViewModel mViewModel;

  protected FragmentNewReleaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolbarNewReleaseBinding layoutToolbar, TabLayout tlNewRelease, ViewPager vpNewRelease) {
    // _localFieldCount sizes the table of observables the subclass may register. The
    // implementation passes 1.
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutToolbar = layoutToolbar;
    this.tlNewRelease = tlNewRelease;
    this.vpNewRelease = vpNewRelease;
  }

  public abstract void setViewModel(@Nullable NewReleaseViewModel viewModel);

  @Nullable
  public NewReleaseViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentNewReleaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewReleaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id chooses which binding class inflateInternal builds, so the cast holds only for
    // fragment_new_release. With a parent and attachToRoot false, the root takes the parent's
    // layout params but is not added to it.
    return ViewDataBinding.<FragmentNewReleaseBinding>inflateInternal(inflater, R.layout.fragment_new_release, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNewReleaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewReleaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root is returned unattached and without container layout params.
    return ViewDataBinding.<FragmentNewReleaseBinding>inflateInternal(inflater, R.layout.fragment_new_release, null, false, component);
  }

  @NonNull
  public static FragmentNewReleaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewReleaseBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_new_release for this cast to hold.
    return (FragmentNewReleaseBinding)bind(component, view, R.layout.fragment_new_release);
  }
}
