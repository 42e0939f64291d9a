/*
 * Declares the bound views and the view model slot for the web novel new-release result layout. It
 * supplies static factories that either inflate fragment_web_novel_new_release or bind an existing
 * root view of it. A subclass constructor supplies the three views, which stay final, and must
 * implement setViewModel. getViewModel returns whatever mViewModel holds.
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

public abstract class FragmentWebNovelNewReleaseBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linearWebNovelResult;

  @NonNull
  public final RecyclerView rvWebNovelNewRelease;

  @NonNull
  public final SilapakonTextView txtFilterResult;

  /**
   * Marked bindable so that notifyPropertyChanged(BR.viewModel) reaches listeners of getViewModel.
   */
  @Bindable
  protected NewReleaseSharedViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass may register for change
   * tracking.
   */
  protected FragmentWebNovelNewReleaseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout linearWebNovelResult, RecyclerView rvWebNovelNewRelease,
      SilapakonTextView txtFilterResult) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearWebNovelResult = linearWebNovelResult;
    this.rvWebNovelNewRelease = rvWebNovelNewRelease;
    this.txtFilterResult = txtFilterResult;
  }

  public abstract void setViewModel(@Nullable NewReleaseSharedViewModel viewModel);

  @Nullable
  public NewReleaseSharedViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentWebNovelNewReleaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component. With attachToRoot false, the root is returned without
    // being added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWebNovelNewReleaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWebNovelNewReleaseBinding>inflateInternal(inflater, R.layout.fragment_web_novel_new_release, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWebNovelNewReleaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not resolved against any
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWebNovelNewReleaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentWebNovelNewReleaseBinding>inflateInternal(inflater, R.layout.fragment_web_novel_new_release, null, false, component);
  }

  public static FragmentWebNovelNewReleaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWebNovelNewReleaseBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of a fragment_web_novel_new_release layout for this cast to hold.
    return (FragmentWebNovelNewReleaseBinding)bind(component, view, R.layout.fragment_web_novel_new_release);
  }
}
