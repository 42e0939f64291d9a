/*
 * Declares the typed handle for fragment_search, exposing the toolbar's own binding, the three
 * frames and the SearchViewModel field. Its static factories inflate that layout or bind an
 * existing view. Overloads without a component use DataBindingUtil's default one, and all of them
 * reach ViewDataBinding with R.layout.fragment_search. FragmentSearchBindingImpl supplies the
 * setter and fills the fields.
 */
package com.melralin.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melralin.search.R;
import com.melralin.search.views.SearchViewModel;

/**
 * Holds the views of fragment_search: the search toolbar and the three stacked frames that host
 * the recent, recommend and result screens.
 */
public abstract class FragmentSearchBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameSearchRecent;

  @NonNull
  public final FrameLayout frameSearchRecommend;

  @NonNull
  public final FrameLayout frameSearchResult;

  /**
   * A nested binding for the included toolbar; FragmentSearchBindingImpl builds it with
   * ToolbarSearchBinding.bind, or passes null when that view is missing.
   */
  @NonNull
  public final ToolbarSearchBinding toolbarSearch;

  /**
   * Stays null until setSearchViewModel is called.
   */
  @Bindable
  protected SearchViewModel mSearchViewModel;

  /**
   * FragmentSearchBindingImpl passes 0 local fields, since it observes nothing.
   */
  protected FragmentSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameSearchRecent, FrameLayout frameSearchRecommend,
      FrameLayout frameSearchResult, ToolbarSearchBinding toolbarSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameSearchRecent = frameSearchRecent;
    this.frameSearchRecommend = frameSearchRecommend;
    this.frameSearchResult = frameSearchResult;
    this.toolbarSearch = toolbarSearch;
  }

  /**
   * FragmentSearchBindingImpl's version only stores the model; it raises no flag and requests no
   * rebind.
   */
  public abstract void setSearchViewModel(@Nullable SearchViewModel searchViewModel);

  @Nullable
  public SearchViewModel getSearchViewModel() {
    return mSearchViewModel;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.<FragmentSearchBinding>inflateInternal(inflater, R.layout.fragment_search, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent and left unattached.
    return ViewDataBinding.<FragmentSearchBinding>inflateInternal(inflater, R.layout.fragment_search, null, false, component);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSearchBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSearchBinding)bind(component, view, R.layout.fragment_search);
  }
}
