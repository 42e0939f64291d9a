/*
 * Gives typed access to the inflated fragment_top_50 layout: the bottom sheet, the toolbar
 * include's own binding, the tab strip, the pager and the current Top50ViewModel. All static
 * factories end in ViewDataBinding.inflateInternal or bind with the same layout id. The concrete
 * subclass supplies setViewModel, which stores the model here and schedules a rebind.
 */
package com.melralin.search_filter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.melralin.search_filter.R;
import com.melralin.search_filter.views.top50.Top50ViewModel;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding for fragment_top_50: a toolbar include, a TabLayout, a ViewPager, the bottom sheet the
 * filter picker collapses and the bound Top50ViewModel.
 */
public abstract class FragmentTop50Binding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final ToolbarTop50Binding layoutToolbar;

  @NonNull
  public final TabLayout tlTop50;

  @NonNull
  public final ViewPager vpTop50;

  @Bindable
  protected Top50ViewModel mViewModel;

  protected FragmentTop50Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomSheet, ToolbarTop50Binding layoutToolbar, TabLayout tlTop50,
      ViewPager vpTop50) {
    // _localFieldCount sizes the table of observables the subclass may register. The
    // implementation passes 1.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheet = bottomSheet;
    this.layoutToolbar = layoutToolbar;
    this.tlTop50 = tlTop50;
    this.vpTop50 = vpTop50;
  }

  public abstract void setViewModel(@Nullable Top50ViewModel viewModel);

  @Nullable
  public Top50ViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentTop50Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTop50Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id picks the binding class inflateInternal creates, so the cast holds only for
    // fragment_top_50. With a parent and attachToRoot false, the root gets the parent's layout
    // params but stays unattached.
    return ViewDataBinding.<FragmentTop50Binding>inflateInternal(inflater, R.layout.fragment_top_50, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTop50Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTop50Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root is returned unattached and without container layout params.
    return ViewDataBinding.<FragmentTop50Binding>inflateInternal(inflater, R.layout.fragment_top_50, null, false, component);
  }

  @NonNull
  public static FragmentTop50Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTop50Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view is the root of an inflated fragment_top_50.
    return (FragmentTop50Binding)bind(component, view, R.layout.fragment_top_50);
  }
}
