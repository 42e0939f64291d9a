/*
 * Provides typed fields for the home_item_ranking_title layout: a divider include, a navigate-all
 * container and a bold title text, along with a bindable title model. Its inflate and bind
 * factories pass the layout id to ViewDataBinding and return the concrete subclass. That
 * subclass's setViewBinderModel drives the title, the link text and the divider, and the
 * navigate-all click is routed to the model.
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

public abstract class HomeItemRankingTitleBinding extends ViewDataBinding {
  @NonNull
  public final HomeDividerBinding include;

  @NonNull
  public final LinearLayout txtNavigateAll;

  @NonNull
  public final SilapakonTextViewBold txtTitle;

  /**
   * Stored by the subclass setter and read again at click time, so replacing it changes which
   * model receives later clicks.
   */
  @Bindable
  protected HomeRecommendationTitleViewBinder.ViewBinderModel mViewBinderModel;

  protected HomeItemRankingTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HomeDividerBinding include, LinearLayout txtNavigateAll, SilapakonTextViewBold txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    this.txtNavigateAll = txtNavigateAll;
    this.txtTitle = txtTitle;
  }

  public abstract void setViewBinderModel(
      HomeRecommendationTitleViewBinder.ViewBinderModel viewBinderModel);

  public HomeRecommendationTitleViewBinder.ViewBinderModel getViewBinderModel() {
    return mViewBinderModel;
  }

  @NonNull
  public static HomeItemRankingTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the deprecated overload with the default component; when attachToRoot is true,
    // the inflated root is added to the given parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeItemRankingTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeItemRankingTitleBinding>inflateInternal(inflater, R.layout.home_item_ranking_title, root, attachToRoot, component);
  }

  @NonNull
  public static HomeItemRankingTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeItemRankingTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attaching, the caller must add the returned root to a hierarchy, and
    // the root's declared layout parameters are not applied.
    return ViewDataBinding.<HomeItemRankingTitleBinding>inflateInternal(inflater, R.layout.home_item_ranking_title, null, false, component);
  }

  public static HomeItemRankingTitleBinding bind(@NonNull View view) {
    // Wraps an already inflated view tree of this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeItemRankingTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The runtime builds the binding for this layout id, and the result is cast to this type.
    return (HomeItemRankingTitleBinding)bind(component, view, R.layout.home_item_ranking_title);
  }
}
