/*
 * Base binding for the web-novel search layout, giving typed access to the empty-state container,
 * the result container, the result list and a SearchSharedViewModel slot. All inflate and bind
 * overloads route to ViewDataBinding with R.layout.fragment_web_novel_search. Overloads without a
 * component argument fall back to DataBindingUtil's default component. A subclass implements
 * setViewModel and keeps the views synchronized with the model.
 */
package com.melralin.search.databinding;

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

import com.melralin.search.R;
import com.melralin.search.views.searchresult.SearchSharedViewModel;

public abstract class FragmentWebNovelSearchBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linearWebNovelSearchEmpty;

  @NonNull
  public final LinearLayout linearWebNovelSearchResult;

  @NonNull
  public final RecyclerView rvWebNovelSearch;

  @Bindable
  protected SearchSharedViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass will register
   * through localFieldId.
   */
  protected FragmentWebNovelSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linearWebNovelSearchEmpty, LinearLayout linearWebNovelSearchResult,
      RecyclerView rvWebNovelSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearWebNovelSearchEmpty = linearWebNovelSearchEmpty;
    this.linearWebNovelSearchResult = linearWebNovelSearchResult;
    this.rvWebNovelSearch = rvWebNovelSearch;
  }

  public abstract void setViewModel(@Nullable SearchSharedViewModel viewModel);

  @Nullable
  public SearchSharedViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentWebNovelSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWebNovelSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new view joins root. Otherwise root only provides the layout
    // parameters.
    return ViewDataBinding.<FragmentWebNovelSearchBinding>inflateInternal(inflater, R.layout.fragment_web_novel_search, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWebNovelSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWebNovelSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view comes back detached and the caller is responsible for
    // placing it.
    return ViewDataBinding.<FragmentWebNovelSearchBinding>inflateInternal(inflater, R.layout.fragment_web_novel_search, null, false, component);
  }

  public static FragmentWebNovelSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWebNovelSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_web_novel_search.
    return (FragmentWebNovelSearchBinding)bind(component, view, R.layout.fragment_web_novel_search);
  }
}
