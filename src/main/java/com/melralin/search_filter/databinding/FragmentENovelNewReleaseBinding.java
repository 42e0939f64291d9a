/*
 * Declares the typed view handles and the view-model slot of the e-novel new-release layout, plus
 * static ways to obtain a binding. The inflate and bind overloads without a component pass
 * DataBindingUtil's default component to the deprecated overloads, which hand
 * R.layout.fragment_e_novel_new_release to ViewDataBinding; a concrete subclass supplies
 * setViewModel and the update logic.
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
import androidx.recyclerview.widget.RecyclerView;

import com.melralin.common.ui.common.view.SilapakonTextView;
import com.melralin.search_filter.R;
import com.melralin.search_filter.views.newrelease.NewReleaseSharedViewModel;

public abstract class FragmentENovelNewReleaseBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linearENovelResult;

  @NonNull
  public final RecyclerView rvENovelNewRelease;

  @NonNull
  public final SilapakonTextView txtFilterResult;

  /**
   * Returned by getViewModel and assigned by the subclass's setViewModel, which also schedules a
   * rebind.
   */
  @Bindable
  protected NewReleaseSharedViewModel mViewModel;

  /**
   * _localFieldCount is the number of observables the subclass can watch; the three views arrive
   * already cast from the mapped view array.
   */
  protected FragmentENovelNewReleaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linearENovelResult, RecyclerView rvENovelNewRelease,
      SilapakonTextView txtFilterResult) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearENovelResult = linearENovelResult;
    this.rvENovelNewRelease = rvENovelNewRelease;
    this.txtFilterResult = txtFilterResult;
  }

  public abstract void setViewModel(@Nullable NewReleaseSharedViewModel viewModel);

  @Nullable
  public NewReleaseSharedViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentENovelNewReleaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentENovelNewReleaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentENovelNewReleaseBinding>inflateInternal(inflater, R.layout.fragment_e_novel_new_release, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentENovelNewReleaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentENovelNewReleaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false: the layout is inflated detached, for callers that place
    // the root themselves.
    return ViewDataBinding.<FragmentENovelNewReleaseBinding>inflateInternal(inflater, R.layout.fragment_e_novel_new_release, null, false, component);
  }

  @NonNull
  public static FragmentENovelNewReleaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentENovelNewReleaseBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentENovelNewReleaseBinding)bind(component, view, R.layout.fragment_e_novel_new_release);
  }
}
