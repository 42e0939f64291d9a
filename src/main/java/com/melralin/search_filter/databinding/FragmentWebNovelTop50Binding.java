/*
 * Base binding for fragment_web_novel_top50: the subclass maps the included filter layout, the
 * empty and result containers and the RecyclerView into the final fields, and it implements
 * setViewModel. Each static inflate and bind overload passes this layout id to ViewDataBinding,
 * and those without a component argument use DataBindingUtil's default component.
 */
package com.melralin.search_filter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melralin.search_filter.R;
import com.melralin.search_filter.views.top50.Top50SharedViewModel;

/**
 * Holds the views of fragment_web_novel_top50 and the bound Top50SharedViewModel. The subclass does
 * the binding.
 */
public abstract class FragmentWebNovelTop50Binding extends ViewDataBinding {
  /**
   * Binding of the included filter layout; its own views are reached through this object rather
   * than as fields here.
   */
  @NonNull
  public final LayoutTop50FilterBinding layoutFilter;

  @NonNull
  public final LinearLayoutCompat linearWebNovelEmpty;

  @NonNull
  public final LinearLayout linearWebNovelResult;

  @NonNull
  public final RecyclerView rvWebNovelTop50;

  /**
   * Written by the subclass's setViewModel and read back by getViewModel; null until a model is
   * set.
   */
  @Bindable
  protected Top50SharedViewModel mViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observables the subclass may register.
   */
  protected FragmentWebNovelTop50Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutTop50FilterBinding layoutFilter, LinearLayoutCompat linearWebNovelEmpty,
      LinearLayout linearWebNovelResult, RecyclerView rvWebNovelTop50) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutFilter = layoutFilter;
    this.linearWebNovelEmpty = linearWebNovelEmpty;
    this.linearWebNovelResult = linearWebNovelResult;
    this.rvWebNovelTop50 = rvWebNovelTop50;
  }

  public abstract void setViewModel(@Nullable Top50SharedViewModel viewModel);

  @Nullable
  public Top50SharedViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentWebNovelTop50Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated root is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWebNovelTop50Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWebNovelTop50Binding>inflateInternal(inflater, R.layout.fragment_web_novel_top50, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWebNovelTop50Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWebNovelTop50Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attaches nothing, so the caller must add the root view itself.
    return ViewDataBinding.<FragmentWebNovelTop50Binding>inflateInternal(inflater, R.layout.fragment_web_novel_top50, null, false, component);
  }

  @NonNull
  public static FragmentWebNovelTop50Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Unlike inflate, this wraps an existing view and creates no new one.
   */
  @NonNull
  @Deprecated
  public static FragmentWebNovelTop50Binding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of fragment_web_novel_top50.
    return (FragmentWebNovelTop50Binding)bind(component, view, R.layout.fragment_web_novel_top50);
  }
}
