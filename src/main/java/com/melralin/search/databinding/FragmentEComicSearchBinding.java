/*
 * Declares the binding type for fragment_e_comic_search, exposing the empty-state layout, the
 * result layout and the RecyclerView, and holding a SearchSharedViewModel variable. All inflate
 * and bind overloads resolve to ViewDataBinding with the fragment_e_comic_search id, using
 * DataBindingUtil's default component unless a component is passed. The subclass supplies
 * setViewModel, which writes mViewModel, marks the binding dirty and requests a rebind.
 */
package com.melralin.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melralin.search.R;
import com.melralin.search.views.searchresult.SearchSharedViewModel;

public abstract class FragmentEComicSearchBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat linearEComicSearchEmpty;

  @NonNull
  public final LinearLayoutCompat linearEComicSearchResult;

  @NonNull
  public final RecyclerView rvEComicSearch;

  /**
   * Read by getViewModel and, at click time, by the subclass's sort handling; null is accepted.
   */
  @Bindable
  protected SearchSharedViewModel mViewModel;

  protected FragmentEComicSearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayoutCompat linearEComicSearchEmpty,
      LinearLayoutCompat linearEComicSearchResult, RecyclerView rvEComicSearch) {
    // FragmentEComicSearchBindingImpl passes 4 here, one for each observable slot it registers.
    super(_bindingComponent, _root, _localFieldCount);
    this.linearEComicSearchEmpty = linearEComicSearchEmpty;
    this.linearEComicSearchResult = linearEComicSearchResult;
    this.rvEComicSearch = rvEComicSearch;
  }

  public abstract void setViewModel(@Nullable SearchSharedViewModel viewModel);

  @Nullable
  public SearchSharedViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentEComicSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the deprecated overload, but with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEComicSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters, and the view is added to root only when attachToRoot is
    // true.
    return ViewDataBinding.<FragmentEComicSearchBinding>inflateInternal(inflater, R.layout.fragment_e_comic_search, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEComicSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEComicSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and detached.
    return ViewDataBinding.<FragmentEComicSearchBinding>inflateInternal(inflater, R.layout.fragment_e_comic_search, null, false, component);
  }

  @NonNull
  public static FragmentEComicSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEComicSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_e_comic_search, whose id selects the
    // binding built here.
    return (FragmentEComicSearchBinding)bind(component, view, R.layout.fragment_e_comic_search);
  }
}
