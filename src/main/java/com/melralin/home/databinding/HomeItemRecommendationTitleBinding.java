/*
 * Base type for the recommendation section title row. It holds the row's public views (the
 * included divider binding, the navigate-all container and the title text) and the bindable model.
 * Its static inflate and bind methods build a concrete binding for the
 * home_item_recommendation_title layout. Callers inflate or bind, then call setViewBinderModel;
 * the subclass turns the model into view state.
 */
package com.melralin.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melralin.common.ui.common.view.SilapakonTextViewBold;
import com.melralin.home.R;
import com.melralin.home.viewbinder.recommendation.HomeRecommendationTitleViewBinder;

public abstract class HomeItemRecommendationTitleBinding extends ViewDataBinding {
  @NonNull
  public final HomeDividerBinding include;

  @NonNull
  public final LinearLayout txtNavigateAll;

  @NonNull
  public final SilapakonTextViewBold txtTitle;

  /**
   * Written only by the subclass setter and returned as is by getViewBinderModel; null until a
   * model is set.
   */
  @Bindable
  protected HomeRecommendationTitleViewBinder.ViewBinderModel mViewBinderModel;

  /**
   * Receives views the subclass has already resolved, including the divider binding, which is null
   * if the layout lacks the include.
   */
  protected HomeItemRecommendationTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HomeDividerBinding include, LinearLayout txtNavigateAll, SilapakonTextViewBold txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    this.txtNavigateAll = txtNavigateAll;
    this.txtTitle = txtTitle;
  }

  public abstract void setViewBinderModel(@Nullable HomeRecommendationTitleViewBinder.ViewBinderModel viewBinderModel);

  @Nullable
  public HomeRecommendationTitleViewBinder.ViewBinderModel getViewBinderModel() {
    return mViewBinderModel;
  }

  /**
   * Uses the default binding component; when attachToRoot is false, root only supplies layout
   * params.
   */
  @NonNull
  public static HomeItemRecommendationTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeItemRecommendationTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeItemRecommendationTitleBinding>inflateInternal(inflater, R.layout.home_item_recommendation_title, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root is unattached and has no parent layout params.
   */
  @NonNull
  public static HomeItemRecommendationTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeItemRecommendationTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeItemRecommendationTitleBinding>inflateInternal(inflater, R.layout.home_item_recommendation_title, null, false, component);
  }

  /**
   * Wraps an existing view hierarchy; the cast assumes the view came from
   * home_item_recommendation_title.
   */
  public static HomeItemRecommendationTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeItemRecommendationTitleBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (HomeItemRecommendationTitleBinding)bind(component, view, R.layout.home_item_recommendation_title);
  }
}
