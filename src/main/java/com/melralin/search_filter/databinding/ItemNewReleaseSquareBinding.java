/*
 * Abstract binding for the square new-release item: it holds final references to the item's
 * fourteen views and the bound NewReleaseSquareTitle, and supplies the static inflate and bind
 * entry points for R.layout.item_new_release_square. The subclass fills the view fields through
 * the constructor and implements setSquareTitle, which writes mSquareTitle.
 */
package com.melralin.search_filter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melralin.common.ui.common.view.LabelImageView;
import com.melralin.common.ui.common.view.SilapakonTextView;
import com.melralin.common.ui.common.view.SilapakonTextViewBold;
import com.melralin.search_filter.R;
import com.melralin.search_filter.models.NewReleaseSquareTitle;

/**
 * Callers get instances only through the static inflate and bind methods, which return the
 * concrete binding chosen for R.layout.item_new_release_square.
 */
public abstract class ItemNewReleaseSquareBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView breakImageIcon;

  @NonNull
  public final AppCompatImageView completeImageIcon;

  @NonNull
  public final AppCompatImageView freeFlag;

  @NonNull
  public final LinearLayout layoutStatus;

  @NonNull
  public final AppCompatImageView newImageIcon;

  @NonNull
  public final RelativeLayout relaTitleThumbnail;

  @NonNull
  public final AppCompatImageView shortImageIcon;

  @NonNull
  public final SilapakonTextViewBold textviewRankTrend;

  @NonNull
  public final SilapakonTextView thumbnailGoodcount;

  @NonNull
  public final SilapakonTextView titleAuthor;

  @NonNull
  public final SilapakonTextView titleDescription;

  @NonNull
  public final SilapakonTextViewBold titleName;

  @NonNull
  public final LabelImageView titleThumbnail;

  @NonNull
  public final AppCompatImageView upImageIcon;

  /**
   * Written by the subclass setter and read by getSquareTitle; it is null until a title is set.
   */
  @Bindable
  protected NewReleaseSquareTitle mSquareTitle;

  /**
   * The subclass passes views from its bindings array in this exact parameter order, so reordering
   * the parameters here misassigns views; _localFieldCount is the number of observable fields the
   * binding tracks.
   */
  protected ItemNewReleaseSquareBinding(Object _bindingComponent, View _root, int
      _localFieldCount, AppCompatImageView breakImageIcon, AppCompatImageView completeImageIcon,
      AppCompatImageView freeFlag, LinearLayout layoutStatus, AppCompatImageView newImageIcon,
      RelativeLayout relaTitleThumbnail, AppCompatImageView shortImageIcon,
      SilapakonTextViewBold textviewRankTrend, SilapakonTextView thumbnailGoodcount,
      SilapakonTextView titleAuthor, SilapakonTextView titleDescription,
      SilapakonTextViewBold titleName, LabelImageView titleThumbnail,
      AppCompatImageView upImageIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.breakImageIcon = breakImageIcon;
    this.completeImageIcon = completeImageIcon;
    this.freeFlag = freeFlag;
    this.layoutStatus = layoutStatus;
    this.newImageIcon = newImageIcon;
    this.relaTitleThumbnail = relaTitleThumbnail;
    this.shortImageIcon = shortImageIcon;
    this.textviewRankTrend = textviewRankTrend;
    this.thumbnailGoodcount = thumbnailGoodcount;
    this.titleAuthor = titleAuthor;
    this.titleDescription = titleDescription;
    this.titleName = titleName;
    this.titleThumbnail = titleThumbnail;
    this.upImageIcon = upImageIcon;
  }

  /**
   * Implementations store the title and schedule a rebind; null is allowed.
   */
  public abstract void setSquareTitle(@Nullable NewReleaseSquareTitle squareTitle);

  @Nullable
  public NewReleaseSquareTitle getSquareTitle() {
    return mSquareTitle;
  }

  @NonNull
  public static ItemNewReleaseSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the app's default DataBindingComponent; attachToParent decides whether the inflated
    // root is added to parent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNewReleaseSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // Inflates the square item layout with the given component; a null parent gives a root without
    // parent layout params.
    return ViewDataBinding.<ItemNewReleaseSquareBinding>inflateInternal(inflater, R.layout.item_new_release_square, parent, attachToParent, component);
  }

  @NonNull
  public static ItemNewReleaseSquareBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNewReleaseSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemNewReleaseSquareBinding>inflateInternal(inflater, R.layout.item_new_release_square, null, false, component);
  }

  /**
   * Binds a view that is already inflated from item_new_release_square, using the default
   * component.
   */
  public static ItemNewReleaseSquareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNewReleaseSquareBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the layout id resolves to a binding of this type.
    return (ItemNewReleaseSquareBinding)bind(component, view, R.layout.item_new_release_square);
  }
}
