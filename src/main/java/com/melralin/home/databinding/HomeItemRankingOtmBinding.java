/*
 * Gives typed access to the views of the home_item_ranking_otm layout, namely a more-link
 * container, the divider include and the item list, plus a bindable ranking model. The static
 * inflate and bind helpers route through ViewDataBinding with that layout id and return the
 * concrete subclass the runtime picks. That subclass's setViewBinderModel stores the model in
 * mViewBinderModel and schedules the view update.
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
import androidx.recyclerview.widget.RecyclerView;

import com.melralin.home.R;
import com.melralin.home.viewbinder.ranking.HomeRankingOtmViewBinder;

public abstract class HomeItemRankingOtmBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout homeOtmMore;

  @NonNull
  public final HomeDividerBinding include;

  @NonNull
  public final RecyclerView rvRankingOtmItems;

  /**
   * Holds the last model passed to setViewBinderModel; it is null until one is set, and
   * getViewBinderModel returns it unchanged.
   */
  @Bindable
  protected HomeRankingOtmViewBinder.ViewBinderModel mViewBinderModel;

  protected HomeItemRankingOtmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout homeOtmMore, HomeDividerBinding include, RecyclerView rvRankingOtmItems) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeOtmMore = homeOtmMore;
    this.include = include;
    this.rvRankingOtmItems = rvRankingOtmItems;
  }

  public abstract void setViewBinderModel(HomeRankingOtmViewBinder.ViewBinderModel viewBinderModel);

  public HomeRankingOtmViewBinder.ViewBinderModel getViewBinderModel() {
    return mViewBinderModel;
  }

  @NonNull
  public static HomeItemRankingOtmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component, so a custom
    // DataBindingComponent is only used through the deprecated overloads.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeItemRankingOtmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated root is added to the given parent.
    return ViewDataBinding.<HomeItemRankingOtmBinding>inflateInternal(inflater, R.layout.home_item_ranking_otm, root, attachToRoot, component);
  }

  @NonNull
  public static HomeItemRankingOtmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeItemRankingOtmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attaching, the returned root is detached, and layout parameters
    // declared on the layout root are not applied because there is no parent to build them from.
    return ViewDataBinding.<HomeItemRankingOtmBinding>inflateInternal(inflater, R.layout.home_item_ranking_otm, null, false, component);
  }

  public static HomeItemRankingOtmBinding bind(@NonNull View view) {
    // Binds to an existing view tree instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeItemRankingOtmBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding the runtime builds, and the result is cast to this type.
    return (HomeItemRankingOtmBinding)bind(component, view, R.layout.home_item_ranking_otm);
  }
}
