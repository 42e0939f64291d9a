/*
 * Abstract binding for the hashtags row layout: it exposes a redirect text view and the hashtag
 * RecyclerView, holds the bindable model, and provides inflate and bind factories for
 * home_item_hashtags. The overloads without a component use DataBindingUtil's default component
 * and pass on to the deprecated forms, which do the inflating or binding. The subclass decides how
 * the model reaches the views.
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

import com.melralin.home.R;

public abstract class HomeItemHashtagsBinding extends ViewDataBinding {
  /**
   * Located by id, with no binding expression; nothing in the binding writes to it.
   */
  @NonNull
  public final com.melralin.common.ui.common.view.SilapakonTextView hasTagRedirectTv;

  /**
   * The list the subclass fills through HomeHashTagViewBinder.Binding.setItems on each rebind.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvHashTags;

  /**
   * Written by the subclass's setViewBinderModel; the getter may return null.
   */
  @Bindable
  protected com.melralin.home.viewbinder.hashtag.HomeHashTagViewBinder.ViewBinderModel mViewBinderModel;

  protected HomeItemHashtagsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.melralin.common.ui.common.view.SilapakonTextView hasTagRedirectTv,
      androidx.recyclerview.widget.RecyclerView rvHashTags) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hasTagRedirectTv = hasTagRedirectTv;
    this.rvHashTags = rvHashTags;
  }

  public abstract void setViewBinderModel(@Nullable com.melralin.home.viewbinder.hashtag.HomeHashTagViewBinder.ViewBinderModel viewBinderModel);

  @Nullable
  public com.melralin.home.viewbinder.hashtag.HomeHashTagViewBinder.ViewBinderModel getViewBinderModel() {
    return mViewBinderModel;
  }

  @NonNull
  public static HomeItemHashtagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeItemHashtagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot follow LayoutInflater rules; the view joins root only when
    // attachToRoot is true.
    return ViewDataBinding.<HomeItemHashtagsBinding>inflateInternal(inflater, R.layout.home_item_hashtags, root, attachToRoot, component);
  }

  @NonNull
  public static HomeItemHashtagsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeItemHashtagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller must place the returned root view in a container.
    return ViewDataBinding.<HomeItemHashtagsBinding>inflateInternal(inflater, R.layout.home_item_hashtags, null, false, component);
  }

  public static HomeItemHashtagsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeItemHashtagsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from home_item_hashtags.
    return (HomeItemHashtagsBinding)bind(component, view, R.layout.home_item_hashtags);
  }
}
