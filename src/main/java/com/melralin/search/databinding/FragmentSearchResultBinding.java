/*
 * Declares the typed handle for fragment_search_result, exposing the keyword RecyclerView, the
 * TabLayout, the ViewPager and a SearchResultViewModel field. Its static factories inflate
 * R.layout.fragment_search_result or bind a view already built from it; the overloads without a
 * component use DataBindingUtil's default component. Setting the model is left to a subclass.
 */
package com.melralin.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;

import com.melralin.search.R;
import com.melralin.search.views.searchresult.SearchResultViewModel;

/**
 * Holds the views of fragment_search_result: the keyword list, the result tabs and their pager.
 */
public abstract class FragmentSearchResultBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView mSearchBoxSearchKeywordLayout;

  @NonNull
  public final TabLayout tlSearchResult;

  @NonNull
  public final ViewPager vpSearchResult;

  /**
   * Stays null until setViewModel is called.
   */
  @Bindable
  protected SearchResultViewModel mViewModel;

  /**
   * Only subclasses construct it; the three views arrive already found and are stored as given.
   */
  protected FragmentSearchResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView mSearchBoxSearchKeywordLayout, TabLayout tlSearchResult,
      ViewPager vpSearchResult) {
    // _localFieldCount sizes the observer slots that the subclass may register.
    super(_bindingComponent, _root, _localFieldCount);
    this.mSearchBoxSearchKeywordLayout = mSearchBoxSearchKeywordLayout;
    this.tlSearchResult = tlSearchResult;
    this.vpSearchResult = vpSearchResult;
  }

  public abstract void setViewModel(@Nullable SearchResultViewModel viewModel);

  /**
   * Returns the field as the subclass setter stored it, or null before the first call.
   */
  @Nullable
  public SearchResultViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root is only a source of layout parameters unless attachToRoot is true.
    return ViewDataBinding.<FragmentSearchResultBinding>inflateInternal(inflater, R.layout.fragment_search_result, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is inflated detached.
    return ViewDataBinding.<FragmentSearchResultBinding>inflateInternal(inflater, R.layout.fragment_search_result, null, false, component);
  }

  @NonNull
  public static FragmentSearchResultBinding bind(@NonNull View view) {
    // Expects a view inflated from fragment_search_result; the result is cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSearchResultBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSearchResultBinding)bind(component, view, R.layout.fragment_search_result);
  }
}
