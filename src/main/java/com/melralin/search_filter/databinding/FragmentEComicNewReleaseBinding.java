/*
 * Declares the fields a data binding for the fragment_e_comic_new_release layout exposes: a
 * LinearLayout, the RecyclerView rvEComicNewRelease and a SilapakonTextView for the result text,
 * plus a bindable NewReleaseSharedViewModel. Applying the view model is left to a subclass through
 * setViewModel. The static methods route every inflate or bind through ViewDataBinding, and the
 * variants lacking a component argument supply DataBindingUtil's default one.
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

public abstract class FragmentEComicNewReleaseBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linearEComicResult;

  @NonNull
  public final RecyclerView rvEComicNewRelease;

  @NonNull
  public final SilapakonTextView txtFilterResult;

  /**
   * Null unless set; getViewModel returns whatever is stored, possibly null.
   */
  @Bindable
  protected NewReleaseSharedViewModel mViewModel;

  /**
   * The base constructor takes the count of observables the concrete binding tracks; the three
   * views arrive already found and are only stored.
   */
  protected FragmentEComicNewReleaseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout linearEComicResult, RecyclerView rvEComicNewRelease,
      SilapakonTextView txtFilterResult) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearEComicResult = linearEComicResult;
    this.rvEComicNewRelease = rvEComicNewRelease;
    this.txtFilterResult = txtFilterResult;
  }

  public abstract void setViewModel(@Nullable NewReleaseSharedViewModel viewModel);

  @Nullable
  public NewReleaseSharedViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentEComicNewReleaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Non-deprecated form that only adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEComicNewReleaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which layout is inflated; parent and attach flag go to the library,
    // which attaches when asked.
    return ViewDataBinding.<FragmentEComicNewReleaseBinding>inflateInternal(inflater, R.layout.fragment_e_comic_new_release, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEComicNewReleaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEComicNewReleaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false flag, so the returned tree has no parent.
    return ViewDataBinding.<FragmentEComicNewReleaseBinding>inflateInternal(inflater, R.layout.fragment_e_comic_new_release, null, false, component);
  }

  public static FragmentEComicNewReleaseBinding bind(@NonNull View view) {
    // The view should be the root of a fragment_e_comic_new_release tree, since the lookup is
    // keyed by that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEComicNewReleaseBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library's bind returns the base binding type, hence the cast to this class.
    return (FragmentEComicNewReleaseBinding)bind(component, view, R.layout.fragment_e_comic_new_release);
  }
}
