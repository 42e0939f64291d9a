/*
 * Declares the typed handle for fragment_recommend_search: it exposes rvRecommendSearch and the
 * recommend view model, and its static factories either inflate that layout or bind a view already
 * inflated from it. The factories without a component argument pass DataBindingUtil's default
 * component, and all of them reach ViewDataBinding with R.layout.fragment_recommend_search. The
 * setter is abstract and is supplied by FragmentRecommendSearchBindingImpl.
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

import com.melralin.search.R;
import com.melralin.search.views.recommendsearch.RecommendSearchViewModel;

/**
 * Holds the recommendation list of fragment_recommend_search, which follows the view model's
 * recommendSearchsLiveData.
 */
public abstract class FragmentRecommendSearchBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvRecommendSearch;

  /**
   * Stays null until setRecommendsearchViewModel is called.
   */
  @Bindable
  protected RecommendSearchViewModel mRecommendsearchViewModel;

  /**
   * Only subclasses construct it; _localFieldCount is the number of observed slots, which is 1 in
   * FragmentRecommendSearchBindingImpl.
   */
  protected FragmentRecommendSearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvRecommendSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvRecommendSearch = rvRecommendSearch;
  }

  /**
   * In FragmentRecommendSearchBindingImpl this stores the model, raises a dirty bit and requests a
   * rebind.
   */
  public abstract void setRecommendsearchViewModel(@Nullable RecommendSearchViewModel recommendsearchViewModel);

  @Nullable
  public RecommendSearchViewModel getRecommendsearchViewModel() {
    return mRecommendsearchViewModel;
  }

  @NonNull
  public static FragmentRecommendSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRecommendSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters to the inflated views.
    return ViewDataBinding.<FragmentRecommendSearchBinding>inflateInternal(inflater, R.layout.fragment_recommend_search, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRecommendSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRecommendSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root is left unattached.
    return ViewDataBinding.<FragmentRecommendSearchBinding>inflateInternal(inflater, R.layout.fragment_recommend_search, null, false, component);
  }

  @NonNull
  public static FragmentRecommendSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRecommendSearchBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentRecommendSearchBinding)bind(component, view, R.layout.fragment_recommend_search);
  }
}
