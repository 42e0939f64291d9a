/*
 * Typed handle on the recent-search layout: four view fields fixed at construction and a bindable
 * RecentSearchViewModel field. Callers inflate or bind through the static factories, each of which
 * ends in ViewDataBinding with fragment_recent_search and returns the concrete binding. After
 * that, callers supply the model through the abstract setter, which the concrete class implements.
 * The getter only reads the protected field and does no work of its own.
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

import com.melralin.common.ui.common.view.SilapakonTextView;
import com.melralin.search.R;
import com.melralin.search.views.recentsearch.RecentSearchViewModel;

/**
 * Holds the views of fragment_recent_search. The list and the "delete all" text follow the
 * view model's recentSearchesLiveData.
 */
public abstract class FragmentRecentSearchBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat linearRecentSearchEmpty;

  @NonNull
  public final LinearLayoutCompat linearRecentSearchResult;

  @NonNull
  public final RecyclerView rvRecentSearch;

  @NonNull
  public final SilapakonTextView txtRecentSearchAllDelete;

  /**
   * Stays null until setRecentSearchViewModel is called.
   */
  @Bindable
  protected RecentSearchViewModel mRecentSearchViewModel;

  /**
   * Subclasses pass the two layouts, the list and the delete text in this order, matching the
   * fields.
   */
  protected FragmentRecentSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat linearRecentSearchEmpty, LinearLayoutCompat linearRecentSearchResult,
      RecyclerView rvRecentSearch, SilapakonTextView txtRecentSearchAllDelete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearRecentSearchEmpty = linearRecentSearchEmpty;
    this.linearRecentSearchResult = linearRecentSearchResult;
    this.rvRecentSearch = rvRecentSearch;
    this.txtRecentSearchAllDelete = txtRecentSearchAllDelete;
  }

  /**
   * Abstract, so each concrete binding decides how the model reaches the layout's expressions.
   */
  public abstract void setRecentSearchViewModel(@Nullable RecentSearchViewModel recentSearchViewModel);

  @Nullable
  public RecentSearchViewModel getRecentSearchViewModel() {
    // Returns the field exactly as it currently stands.
    return mRecentSearchViewModel;
  }

  @NonNull
  public static FragmentRecentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; attachToRoot false keeps root to supplying layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRecentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates layout fragment_recent_search and returns the binding that ViewDataBinding builds
    // for it.
    return ViewDataBinding.<FragmentRecentSearchBinding>inflateInternal(inflater, R.layout.fragment_recent_search, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRecentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRecentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view gets layout parameters only once the caller adds it
    // somewhere.
    return ViewDataBinding.<FragmentRecentSearchBinding>inflateInternal(inflater, R.layout.fragment_recent_search, null, false, component);
  }

  @NonNull
  public static FragmentRecentSearchBinding bind(@NonNull View view) {
    // Forwards with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRecentSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of fragment_recent_search, or the cast to this binding type fails.
    return (FragmentRecentSearchBinding)bind(component, view, R.layout.fragment_recent_search);
  }
}
