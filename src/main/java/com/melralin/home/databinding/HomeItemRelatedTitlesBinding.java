/*
 * Base type for the related-titles section. It exposes the RecyclerView and the title view
 * together with the bindable model. Its static inflate and bind methods produce the concrete
 * binding for the home_item_related_titles layout. Callers inflate or bind, then hand over a model
 * with setViewBinderModel; the subclass applies it.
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
import androidx.recyclerview.widget.RecyclerView;

import com.melralin.common.ui.common.view.SilapakonTextViewBold;
import com.melralin.home.R;
import com.melralin.home.viewbinder.related.HomeRelatedTitlesViewBinder;

public abstract class HomeItemRelatedTitlesBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvRelatedTitles;

  @NonNull
  public final SilapakonTextViewBold txtTitle;

  /**
   * Set only through the subclass setter; getViewBinderModel returns it unchanged, null until set.
   */
  @Bindable
  protected HomeRelatedTitlesViewBinder.ViewBinderModel mViewBinderModel;

  /**
   * Receives views already resolved by the subclass from the layout.
   */
  protected HomeItemRelatedTitlesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvRelatedTitles, SilapakonTextViewBold txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvRelatedTitles = rvRelatedTitles;
    this.txtTitle = txtTitle;
  }

  public abstract void setViewBinderModel(@Nullable HomeRelatedTitlesViewBinder.ViewBinderModel viewBinderModel);

  @Nullable
  public HomeRelatedTitlesViewBinder.ViewBinderModel getViewBinderModel() {
    return mViewBinderModel;
  }

  /**
   * Default binding component; attachToRoot false means root only supplies layout params.
   */
  @NonNull
  public static HomeItemRelatedTitlesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeItemRelatedTitlesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeItemRelatedTitlesBinding>inflateInternal(inflater, R.layout.home_item_related_titles, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the result is unattached.
   */
  @NonNull
  public static HomeItemRelatedTitlesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeItemRelatedTitlesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeItemRelatedTitlesBinding>inflateInternal(inflater, R.layout.home_item_related_titles, null, false, component);
  }

  /**
   * The cast assumes the view came from home_item_related_titles.
   */
  public static HomeItemRelatedTitlesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeItemRelatedTitlesBinding bind(@NonNull View view, @Nullable Object component) {
    return (HomeItemRelatedTitlesBinding)bind(component, view, R.layout.home_item_related_titles);
  }
}
