/*
 * Base binding for the web-comic search layout, exposing the empty-state container, the result
 * container, the result list and a SearchSharedViewModel slot. Every static inflate or bind
 * overload ends at ViewDataBinding's inflateInternal or bind with
 * R.layout.fragment_web_comic_search. Overloads without a component argument pass
 * DataBindingUtil's default component. Subclasses must provide setViewModel, which is what keeps
 * the views in step with the model.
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

public abstract class FragmentWebComicSearchBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linearWebComicSearchEmpty;

  @NonNull
  public final LinearLayout linearWebComicSearchResult;

  @NonNull
  public final RecyclerView rvWebComicSearch;

  @Bindable
  protected SearchSharedViewModel mViewModel;

  /**
   * _localFieldCount is how many observables the subclass can register. The implementing class
   * passes 4 and uses localFieldIds 0 through 3.
   */
  protected FragmentWebComicSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linearWebComicSearchEmpty, LinearLayout linearWebComicSearchResult,
      RecyclerView rvWebComicSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearWebComicSearchEmpty = linearWebComicSearchEmpty;
    this.linearWebComicSearchResult = linearWebComicSearchResult;
    this.rvWebComicSearch = rvWebComicSearch;
  }

  public abstract void setViewModel(@Nullable SearchSharedViewModel viewModel);

  @Nullable
  public SearchSharedViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentWebComicSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWebComicSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the inflated view is added to root. With false,
    // root only supplies layout parameters.
    return ViewDataBinding.<FragmentWebComicSearchBinding>inflateInternal(inflater, R.layout.fragment_web_comic_search, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWebComicSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWebComicSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the resulting view is not attached anywhere and the caller
    // must add it.
    return ViewDataBinding.<FragmentWebComicSearchBinding>inflateInternal(inflater, R.layout.fragment_web_comic_search, null, false, component);
  }

  public static FragmentWebComicSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWebComicSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_web_comic_search.
    return (FragmentWebComicSearchBinding)bind(component, view, R.layout.fragment_web_comic_search);
  }
}
