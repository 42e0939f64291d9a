/*
 * Exposes the video title layout's RecyclerView as a public field, together with the bindable
 * HomeVideoTitleViewBinder model. Its static inflate and bind methods all target
 * R.layout.home_video_title. HomeVideoTitleBindingImpl implements setViewBinderModel and moves the
 * model into the list.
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

public abstract class HomeVideoTitleBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvVideoTitle;

  /**
   * The model is null until setViewBinderModel stores it; the subclass's binding pass reads it
   * from here.
   */
  @Bindable
  protected com.melralin.home.viewbinder.video_title.HomeVideoTitleViewBinder.ViewBinderModel mViewBinderModel;

  /**
   * The constructor only keeps the list view the subclass pulled from the layout.
   */
  protected HomeVideoTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView rvVideoTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvVideoTitle = rvVideoTitle;
  }

  /**
   * An implementation must mark the model dirty and request a rebind so the list is refreshed.
   */
  public abstract void setViewBinderModel(@Nullable com.melralin.home.viewbinder.video_title.HomeVideoTitleViewBinder.ViewBinderModel viewBinderModel);

  @Nullable
  public com.melralin.home.viewbinder.video_title.HomeVideoTitleViewBinder.ViewBinderModel getViewBinderModel() {
    return mViewBinderModel;
  }

  @NonNull
  public static HomeVideoTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This uses the default component, and root only supplies layout params unless attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeVideoTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates home_video_title and returns its binding.
    return ViewDataBinding.<HomeVideoTitleBinding>inflateInternal(inflater, R.layout.home_video_title, root, attachToRoot, component);
  }

  @NonNull
  public static HomeVideoTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // The inflated view has no parent and no parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeVideoTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeVideoTitleBinding>inflateInternal(inflater, R.layout.home_video_title, null, false, component);
  }

  /**
   * This binds a view that was already inflated from home_video_title instead of inflating again.
   */
  public static HomeVideoTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeVideoTitleBinding bind(@NonNull View view, @Nullable Object component) {
    return (HomeVideoTitleBinding)bind(component, view, R.layout.home_video_title);
  }
}
