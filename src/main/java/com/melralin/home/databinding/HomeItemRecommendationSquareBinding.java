/*
 * Declares the binding type for the square recommendation item. It holds the item's thumbnail,
 * overflow icon, author and name views and its @Bindable ViewBinderModel. A subclass's constructor
 * hands in the views, which are then kept in final public fields. The static inflate and bind
 * methods produce instances for the home_item_recommendation_square layout, either from a new
 * inflation or from an existing view, and use DataBindingUtil's default component when none is
 * given.
 */
package com.melralin.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melralin.common.ui.common.view.SilapakonTextView;
import com.melralin.common.ui.common.view.SilapakonTextViewBold;
import com.melralin.home.R;
import com.melralin.home.viewbinder.recommendation.HomeRecommendationSquareViewBinder;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class HomeItemRecommendationSquareBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView imgThumbnail;

  @NonNull
  public final AppCompatImageView ivOverflow;

  @NonNull
  public final SilapakonTextView txtAllSearchChildRectAuthor1;

  @NonNull
  public final SilapakonTextViewBold txtName;

  /**
   * Null until setViewBinderModel stores a model; getViewBinderModel reads it back.
   */
  @Bindable
  protected HomeRecommendationSquareViewBinder.ViewBinderModel mViewBinderModel;

  /**
   * The four views come from the subclass's lookup in the layout; this constructor only stores
   * them after passing the rest to ViewDataBinding.
   */
  protected HomeItemRecommendationSquareBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShapeableImageView imgThumbnail, AppCompatImageView ivOverflow,
      SilapakonTextView txtAllSearchChildRectAuthor1, SilapakonTextViewBold txtName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgThumbnail = imgThumbnail;
    this.ivOverflow = ivOverflow;
    this.txtAllSearchChildRectAuthor1 = txtAllSearchChildRectAuthor1;
    this.txtName = txtName;
  }

  public abstract void setViewBinderModel(
      @Nullable HomeRecommendationSquareViewBinder.ViewBinderModel viewBinderModel);

  @Nullable
  public HomeRecommendationSquareViewBinder.ViewBinderModel getViewBinderModel() {
    return mViewBinderModel;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller adds the returned
   * root view itself.
   */
  @NonNull
  public static HomeItemRecommendationSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeItemRecommendationSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeItemRecommendationSquareBinding>inflateInternal(inflater, R.layout.home_item_recommendation_square, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent container, so the root view gets no layout parameters from one.
   */
  @NonNull
  public static HomeItemRecommendationSquareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeItemRecommendationSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeItemRecommendationSquareBinding>inflateInternal(inflater, R.layout.home_item_recommendation_square, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from home_item_recommendation_square, and casts the
   * result to this type.
   */
  public static HomeItemRecommendationSquareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeItemRecommendationSquareBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (HomeItemRecommendationSquareBinding)bind(component, view, R.layout.home_item_recommendation_square);
  }
}
