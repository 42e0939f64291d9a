/*
 * Base binding type for the fragment_web_comic_new_release layout. It holds the three id-named
 * views and the NewReleaseSharedViewModel slot, and leaves setViewModel to a subclass that does
 * the real binding. Every static factory funnels into ViewDataBinding.inflateInternal or bind with
 * this layout id, filling in DataBindingUtil's default component when none is given.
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

public abstract class FragmentWebComicNewReleaseBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linearWebComicResult;

  @NonNull
  public final RecyclerView rvWebComicNewRelease;

  @NonNull
  public final SilapakonTextView txtFilterResult;

  @Bindable
  protected NewReleaseSharedViewModel mViewModel;

  /**
   * _localFieldCount is the number of observer slots the subclass registers;
   * FragmentWebComicNewReleaseBindingImpl passes 3.
   */
  protected FragmentWebComicNewReleaseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout linearWebComicResult, RecyclerView rvWebComicNewRelease,
      SilapakonTextView txtFilterResult) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearWebComicResult = linearWebComicResult;
    this.rvWebComicNewRelease = rvWebComicNewRelease;
    this.txtFilterResult = txtFilterResult;
  }

  public abstract void setViewModel(@Nullable NewReleaseSharedViewModel viewModel);

  @Nullable
  public NewReleaseSharedViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentWebComicNewReleaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWebComicNewReleaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWebComicNewReleaseBinding>inflateInternal(inflater, R.layout.fragment_web_comic_new_release, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWebComicNewReleaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWebComicNewReleaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view tree is inflated detached and its root keeps its own layout
    // parameters.
    return ViewDataBinding.<FragmentWebComicNewReleaseBinding>inflateInternal(inflater, R.layout.fragment_web_comic_new_release, null, false, component);
  }

  public static FragmentWebComicNewReleaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWebComicNewReleaseBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Maps a view already inflated from this layout to its binding, then casts the result to this
    // type.
    return (FragmentWebComicNewReleaseBinding)bind(component, view, R.layout.fragment_web_comic_new_release);
  }
}
