/*
 * Exposes the views of one video title list item, the ConstraintLayout, the ShapeableImageView
 * thumbnail and the views text, as public fields, together with the bindable
 * HomeVideoTitleItemViewBinder model. Its static inflate and bind methods all resolve to
 * R.layout.home_video_title_item, and setViewBinderModel is left abstract for the subclass.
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

public abstract class HomeVideoTitleItemBinding extends ViewDataBinding {
  /**
   * This is the ConstraintLayout inside the item, kept so callers can reach it directly.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout constrain;

  /**
   * The thumbnail is a ShapeableImageView, so its corner shape can be set on the view itself.
   */
  @NonNull
  public final com.google.android.material.imageview.ShapeableImageView imgVideoTitleItemThumbnail;

  /**
   * This text view is kept as a field for direct access from the item's view binder.
   */
  @NonNull
  public final com.melralin.common.ui.common.view.SilapakonTextView txtVideoTitleItemViews;

  /**
   * The model is null until setViewBinderModel stores it.
   */
  @Bindable
  protected com.melralin.home.viewbinder.video_title.HomeVideoTitleItemViewBinder.ViewBinderModel mViewBinderModel;

  /**
   * The constructor stores the three views handed up by the subclass.
   */
  protected HomeVideoTitleItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout constrain,
      com.google.android.material.imageview.ShapeableImageView imgVideoTitleItemThumbnail,
      com.melralin.common.ui.common.view.SilapakonTextView txtVideoTitleItemViews) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constrain = constrain;
    this.imgVideoTitleItemThumbnail = imgVideoTitleItemThumbnail;
    this.txtVideoTitleItemViews = txtVideoTitleItemViews;
  }

  /**
   * An implementation must store the model and trigger a rebind.
   */
  public abstract void setViewBinderModel(@Nullable com.melralin.home.viewbinder.video_title.HomeVideoTitleItemViewBinder.ViewBinderModel viewBinderModel);

  @Nullable
  public com.melralin.home.viewbinder.video_title.HomeVideoTitleItemViewBinder.ViewBinderModel getViewBinderModel() {
    return mViewBinderModel;
  }

  @NonNull
  public static HomeVideoTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This inflates with the default component; attachToRoot decides whether the item is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeVideoTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This is where the layout resource for a list item is chosen, and every inflate overload
    // reaches it.
    return ViewDataBinding.<HomeVideoTitleItemBinding>inflateInternal(inflater, R.layout.home_video_title_item, root, attachToRoot, component);
  }

  @NonNull
  public static HomeVideoTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The inflated item has no parent until a list adds it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeVideoTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the item is returned detached.
    return ViewDataBinding.<HomeVideoTitleItemBinding>inflateInternal(inflater, R.layout.home_video_title_item, null, false, component);
  }

  public static HomeVideoTitleItemBinding bind(@NonNull View view) {
    // This wraps an already inflated home_video_title_item view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeVideoTitleItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (HomeVideoTitleItemBinding)bind(component, view, R.layout.home_video_title_item);
  }
}
