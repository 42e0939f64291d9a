/*
 * Gives typed access to the e-novel search layout through three final view references and a
 * bindable SearchSharedViewModel. The constructor fills the view references once, and callers get
 * an instance only through the static inflate and bind helpers. Every helper ends in the library's
 * inflateInternal or bind call with R.layout.fragment_e_novel_search. A concrete subclass supplies
 * setViewModel and keeps the views up to date.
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

public abstract class FragmentENovelSearchBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat linearENovelSearchEmpty;

  @NonNull
  public final LinearLayoutCompat linearENovelSearchResult;

  @NonNull
  public final RecyclerView rvENovelSearch;

  /**
   * Written by setViewModel in the concrete subclass, and getViewModel returns it unchanged, so it
   * stays null until a model has been set.
   */
  @Bindable
  protected SearchSharedViewModel mViewModel;

  protected FragmentENovelSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat linearENovelSearchEmpty, LinearLayoutCompat linearENovelSearchResult,
      RecyclerView rvENovelSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearENovelSearchEmpty = linearENovelSearchEmpty;
    this.linearENovelSearchResult = linearENovelSearchResult;
    this.rvENovelSearch = rvENovelSearch;
  }

  /**
   * In the shown subclass this stores the model, marks it dirty and schedules a rebind, and a null
   * model leaves the bound views in their no-data state.
   */
  public abstract void setViewModel(@Nullable SearchSharedViewModel viewModel);

  @Nullable
  public SearchSharedViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentENovelSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the process-wide default binding component and hands off to the deprecated
    // four-argument form, which does the real inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentENovelSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the root ViewGroup only supplies layout parameters; the binding's
    // root is always the inflated layout itself.
    return ViewDataBinding.<FragmentENovelSearchBinding>inflateInternal(inflater, R.layout.fragment_e_novel_search, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentENovelSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentENovelSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and attachToRoot false, so the inflated root gets no parent layout
    // parameters until it is added to a container.
    return ViewDataBinding.<FragmentENovelSearchBinding>inflateInternal(inflater, R.layout.fragment_e_novel_search, null, false, component);
  }

  public static FragmentENovelSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentENovelSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of fragment_e_novel_search for the library's bind to return an
    // instance of this type.
    return (FragmentENovelSearchBinding)bind(component, view, R.layout.fragment_e_novel_search);
  }
}
