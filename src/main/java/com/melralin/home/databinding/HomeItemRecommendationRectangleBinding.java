/*
 * Describes the home_item_recommendation_rectangle layout as typed views: a shapeable thumbnail
 * image, an overflow icon, an author text and a bold name text, together with a bindable rectangle
 * recommendation model. The static inflate and bind helpers pass that layout id to ViewDataBinding
 * and return an instance of the concrete subclass the runtime picks. setViewBinderModel is left
 * abstract for that subclass to implement.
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
import com.melralin.home.viewbinder.recommendation.HomeRecommendationRectangleViewBinder;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class HomeItemRecommendationRectangleBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView imgThumbnail;

  @NonNull
  public final AppCompatImageView ivOverflow;

  @NonNull
  public final SilapakonTextView txtAllSearchChildRectAuthor;

  @NonNull
  public final SilapakonTextViewBold txtName;

  /**
   * Read back through getViewBinderModel; it stays null until the subclass setter stores a model.
   */
  @Bindable
  protected HomeRecommendationRectangleViewBinder.ViewBinderModel mViewBinderModel;

  /**
   * The views arrive already resolved from the layout and are stored once in final fields, so a
   * row keeps the same view objects for its whole lifetime.
   */
  protected HomeItemRecommendationRectangleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShapeableImageView imgThumbnail, AppCompatImageView ivOverflow,
      SilapakonTextView txtAllSearchChildRectAuthor, SilapakonTextViewBold txtName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgThumbnail = imgThumbnail;
    this.ivOverflow = ivOverflow;
    this.txtAllSearchChildRectAuthor = txtAllSearchChildRectAuthor;
    this.txtName = txtName;
  }

  public abstract void setViewBinderModel(
      HomeRecommendationRectangleViewBinder.ViewBinderModel viewBinderModel);

  public HomeRecommendationRectangleViewBinder.ViewBinderModel getViewBinderModel() {
    return mViewBinderModel;
  }

  @NonNull
  public static HomeItemRecommendationRectangleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Without a component argument, the default DataBindingComponent is used; when attachToRoot is
    // true, the root is added to the given parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeItemRecommendationRectangleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeItemRecommendationRectangleBinding>inflateInternal(inflater, R.layout.home_item_recommendation_rectangle, root, attachToRoot, component);
  }

  @NonNull
  public static HomeItemRecommendationRectangleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, through the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeItemRecommendationRectangleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the layout root's declared layout parameters are not applied, and the
    // caller must add the root to a hierarchy.
    return ViewDataBinding.<HomeItemRecommendationRectangleBinding>inflateInternal(inflater, R.layout.home_item_recommendation_rectangle, null, false, component);
  }

  public static HomeItemRecommendationRectangleBinding bind(@NonNull View view) {
    // Attaches to a view tree already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeItemRecommendationRectangleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The runtime looks up the binding for this layout id, and the result is cast to this type.
    return (HomeItemRecommendationRectangleBinding)bind(component, view, R.layout.home_item_recommendation_rectangle);
  }
}
