/*
 * Holds typed references to the views of the home_list_item_ranking_otm layout, along with the
 * HomeRankingOtmListItemViewBinder.ViewBinderModel they present. The views are the clickable row
 * llItemForYou, the thumbnail, the ranking text and two labels. A caller gets an instance from
 * inflate or bind and then sets the model, from which the concrete subclass computes text,
 * visibility, padding and the click action. The overloads without a component pass
 * DataBindingUtil's default component.
 */
package com.melralin.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melralin.common.ui.common.view.SilapakonTextView;
import com.melralin.common.ui.common.view.SilapakonTextViewBold;
import com.melralin.home.R;
import com.melralin.home.viewbinder.ranking.HomeRankingOtmListItemViewBinder;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Three further views of this layout have no public field here; the subclass keeps them privately
 * for the visibility and text it sets.
 */
public abstract class HomeListItemRankingOtmBinding extends ViewDataBinding {
  @NonNull
  public final SilapakonTextView dateReadTv;

  @NonNull
  public final ShapeableImageView imgThumbnail;

  @NonNull
  public final LinearLayout llItemForYou;

  @NonNull
  public final TextView ranking;

  @NonNull
  public final SilapakonTextViewBold titleNameTv;

  /**
   * Set through setViewBinderModel. Null is allowed, so the getter may return null.
   */
  @Bindable
  protected HomeRankingOtmListItemViewBinder.ViewBinderModel mViewBinderModel;

  /**
   * The views arrive already located by the subclass, in the order of these parameters; the base
   * only stores them.
   */
  protected HomeListItemRankingOtmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SilapakonTextView dateReadTv, ShapeableImageView imgThumbnail, LinearLayout llItemForYou,
      TextView ranking, SilapakonTextViewBold titleNameTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateReadTv = dateReadTv;
    this.imgThumbnail = imgThumbnail;
    this.llItemForYou = llItemForYou;
    this.ranking = ranking;
    this.titleNameTv = titleNameTv;
  }

  public abstract void setViewBinderModel(HomeRankingOtmListItemViewBinder.ViewBinderModel viewBinderModel);

  @Nullable
  public HomeRankingOtmListItemViewBinder.ViewBinderModel getViewBinderModel() {
    return mViewBinderModel;
  }

  /**
   * With attachToRoot true, the inflated view is added to root. With false, root, if given, only
   * supplies layout parameters.
   */
  @NonNull
  public static HomeListItemRankingOtmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeListItemRankingOtmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeListItemRankingOtmBinding>inflateInternal(inflater, R.layout.home_list_item_ranking_otm, root, attachToRoot, component);
  }

  @NonNull
  public static HomeListItemRankingOtmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeListItemRankingOtmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeListItemRankingOtmBinding>inflateInternal(inflater, R.layout.home_list_item_ranking_otm, null, false, component);
  }

  public static HomeListItemRankingOtmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeListItemRankingOtmBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from home_list_item_ranking_otm; the cast ties the result to this
    // binding type.
    return (HomeListItemRankingOtmBinding)bind(component, view, R.layout.home_list_item_ranking_otm);
  }
}
