/*
 * Declares the binding type for the refresh recommendation row. It exposes the vRefreshHotHit text
 * view and keeps the @Bindable ViewBinderModel that HomeItemRecommendationRefreshBindingImpl reads
 * when the row is clicked. The static inflate and bind methods produce instances for the
 * home_item_recommendation_refresh layout, either by inflating it or by wrapping a view that
 * already exists. The overloads without a component pass DataBindingUtil's default component.
 */
package com.melralin.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melralin.common.ui.common.view.SilapakonTextView;
import com.melralin.home.R;
import com.melralin.home.viewbinder.recommendation.HomeRecommendationRefreshViewBinder;

public abstract class HomeItemRecommendationRefreshBinding extends ViewDataBinding {
  @NonNull
  public final SilapakonTextView vRefreshHotHit;

  /**
   * Written by setViewBinderModel in the subclass; it stays null until a model is set.
   */
  @Bindable
  protected HomeRecommendationRefreshViewBinder.ViewBinderModel mViewBinderModel;

  /**
   * Only stores the view the subclass found and passes the rest to ViewDataBinding.
   */
  protected HomeItemRecommendationRefreshBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SilapakonTextView vRefreshHotHit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vRefreshHotHit = vRefreshHotHit;
  }

  public abstract void setViewBinderModel(
      @Nullable HomeRecommendationRefreshViewBinder.ViewBinderModel viewBinderModel);

  @Nullable
  public HomeRecommendationRefreshViewBinder.ViewBinderModel getViewBinderModel() {
    return mViewBinderModel;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller adds the view
   * itself.
   */
  @NonNull
  public static HomeItemRecommendationRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeItemRecommendationRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeItemRecommendationRefreshBinding>inflateInternal(inflater, R.layout.home_item_recommendation_refresh, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters from a container.
   */
  @NonNull
  public static HomeItemRecommendationRefreshBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeItemRecommendationRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeItemRecommendationRefreshBinding>inflateInternal(inflater, R.layout.home_item_recommendation_refresh, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from home_item_recommendation_refresh, and casts the
   * result to this type.
   */
  public static HomeItemRecommendationRefreshBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeItemRecommendationRefreshBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (HomeItemRecommendationRefreshBinding)bind(component, view, R.layout.home_item_recommendation_refresh);
  }
}
