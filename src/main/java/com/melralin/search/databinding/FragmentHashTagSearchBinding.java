/*
 * Gives typed access to the hashtag search layout through three final view references and a
 * bindable SearchSharedViewModel. The constructor fills the view references once. The static
 * inflate and bind helpers all end in the library's inflateInternal or bind call with
 * R.layout.fragment_hash_tag_search. A concrete subclass implements setViewModel and the view
 * updates.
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

public abstract class FragmentHashTagSearchBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linearHashTagSearchEmpty;

  @NonNull
  public final LinearLayout linearHashTagSearchResult;

  @NonNull
  public final RecyclerView rvHashTagSearch;

  /**
   * Set by setViewModel in the concrete subclass; getViewModel returns it unchanged, and it is
   * null until a model is set.
   */
  @Bindable
  protected SearchSharedViewModel mViewModel;

  protected FragmentHashTagSearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout linearHashTagSearchEmpty,
      LinearLayout linearHashTagSearchResult, RecyclerView rvHashTagSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearHashTagSearchEmpty = linearHashTagSearchEmpty;
    this.linearHashTagSearchResult = linearHashTagSearchResult;
    this.rvHashTagSearch = rvHashTagSearch;
  }

  /**
   * In the shown subclass this stores the model, marks it dirty and requests a rebind, and null
   * leaves the bound views in their no-data state.
   */
  public abstract void setViewModel(@Nullable SearchSharedViewModel viewModel);

  @Nullable
  public SearchSharedViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentHashTagSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component and delegates to the deprecated four-argument
    // overload, which performs the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHashTagSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only provides layout parameters, and the binding's root is
    // the inflated layout.
    return ViewDataBinding.<FragmentHashTagSearchBinding>inflateInternal(inflater, R.layout.fragment_hash_tag_search, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHashTagSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHashTagSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so no parent layout parameters are applied
    // until the view is added to a container.
    return ViewDataBinding.<FragmentHashTagSearchBinding>inflateInternal(inflater, R.layout.fragment_hash_tag_search, null, false, component);
  }

  public static FragmentHashTagSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHashTagSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's bind returns this type only when the view is the root of
    // fragment_hash_tag_search.
    return (FragmentHashTagSearchBinding)bind(component, view, R.layout.fragment_hash_tag_search);
  }
}
