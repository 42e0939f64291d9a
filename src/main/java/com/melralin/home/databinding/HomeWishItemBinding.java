/*
 * Declares the typed handle for the home_wish_item layout, with fifteen view references and a
 * bindable view-binder model. The views are the ConstraintLayout root, a Flow helper, the
 * thumbnail, two plain views, the view-count and title texts and eight tag views. The concrete
 * class supplies the views from its bindings array and implements setViewBinderModel. All inflate
 * and bind overloads end in ViewDataBinding.inflateInternal or bind with R.layout.home_wish_item.
 */
package com.melralin.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melralin.common.ui.common.view.SilapakonTextView;
import com.melralin.common.ui.common.view.SilapakonTextViewBold;
import com.melralin.common.ui.common.view.TagImageView;
import com.melralin.common.ui.common.view.TagTextView;
import com.melralin.home.R;
import com.melralin.home.viewbinder.wish.HomeWishItemViewBinder;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class HomeWishItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constrain;

  @NonNull
  public final Flow flow1;

  @NonNull
  public final ShapeableImageView imgVideoTitleItemThumbnail;

  @NonNull
  public final View leftSide;

  @NonNull
  public final SilapakonTextView like;

  @NonNull
  public final View shadow;

  @NonNull
  public final TagImageView tagGiftPass;

  @NonNull
  public final TagTextView tagM;

  @NonNull
  public final TagTextView tagNew;

  @NonNull
  public final TagTextView tagOver;

  @NonNull
  public final TagImageView tagSale;

  @NonNull
  public final TagTextView tagShort;

  @NonNull
  public final TagTextView tagStop;

  @NonNull
  public final TagTextView tagUp;

  @NonNull
  public final SilapakonTextViewBold title;

  @Bindable
  protected HomeWishItemViewBinder.ViewBinderModel mViewBinderModel;

  /**
   * The parameter order must match the casts in the subclass constructor, which take each view
   * from a fixed slot of the bindings array.
   */
  protected HomeWishItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constrain, Flow flow1, ShapeableImageView imgVideoTitleItemThumbnail,
      View leftSide, SilapakonTextView like, View shadow, TagImageView tagGiftPass,
      TagTextView tagM, TagTextView tagNew, TagTextView tagOver, TagImageView tagSale,
      TagTextView tagShort, TagTextView tagStop, TagTextView tagUp, SilapakonTextViewBold title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constrain = constrain;
    this.flow1 = flow1;
    this.imgVideoTitleItemThumbnail = imgVideoTitleItemThumbnail;
    this.leftSide = leftSide;
    this.like = like;
    this.shadow = shadow;
    this.tagGiftPass = tagGiftPass;
    this.tagM = tagM;
    this.tagNew = tagNew;
    this.tagOver = tagOver;
    this.tagSale = tagSale;
    this.tagShort = tagShort;
    this.tagStop = tagStop;
    this.tagUp = tagUp;
    this.title = title;
  }

  public abstract void setViewBinderModel(
      @Nullable HomeWishItemViewBinder.ViewBinderModel viewBinderModel);

  public HomeWishItemViewBinder.ViewBinderModel getViewBinderModel() {
    return mViewBinderModel;
  }

  @NonNull
  public static HomeWishItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the row can later be added by whatever holds it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeWishItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeWishItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id picks the home_wish_item layout for inflation, and the result is typed as this
    // binding.
    return ViewDataBinding.<HomeWishItemBinding>inflateInternal(inflater, R.layout.home_wish_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HomeWishItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeWishItemBinding>inflateInternal(inflater, R.layout.home_wish_item, null, false, component);
  }

  public static HomeWishItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeWishItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is handed to ViewDataBinding.bind and the result is cast, so the view should
    // come from home_wish_item.
    return (HomeWishItemBinding)bind(component, view, R.layout.home_wish_item);
  }
}
