/*
 * Holds typed references to the views of the item_square layout and the SquareTitle that the
 * layout shows, using the same view set as the rectangle item binding. Every static inflate and
 * bind overload ends in ViewDataBinding.inflateInternal or bind with R.layout.item_square.
 * Overloads without a component pass DataBindingUtil.getDefaultComponent(). A subclass has to
 * implement setSquareTitle to store the value in mSquareTitle and update the views. getSquareTitle
 * returns whatever was last stored.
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
import com.melralin.search_filter.models.SquareTitle;

/**
 * Abstract because setSquareTitle has no body here. An instance is obtained through inflate or
 * bind rather than by calling the protected constructor.
 */
public abstract class ItemSquareBinding extends ViewDataBinding {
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
   * This is a nested binding for the discount layout; its own fields reach that layout's views.
   */
  @NonNull
  public final LayoutDiscountForSearchFilterBinding viewDiscount;

  @Bindable
  protected SquareTitle mSquareTitle;

  /**
   * The view arguments are stored as given. _localFieldCount tells ViewDataBinding how many
   * observable fields the subclass watches.
   */
  protected ItemSquareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView breakImageIcon, AppCompatImageView completeImageIcon,
      AppCompatImageView freeFlag, LinearLayout layoutStatus, AppCompatImageView newImageIcon,
      RelativeLayout relaTitleThumbnail, AppCompatImageView shortImageIcon,
      SilapakonTextViewBold textviewRankTrend, SilapakonTextView thumbnailGoodcount,
      SilapakonTextView titleAuthor, SilapakonTextView titleDescription,
      SilapakonTextViewBold titleName, LabelImageView titleThumbnail,
      AppCompatImageView upImageIcon, LayoutDiscountForSearchFilterBinding viewDiscount) {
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
    this.viewDiscount = viewDiscount;
  }

  public abstract void setSquareTitle(@Nullable SquareTitle squareTitle);

  @Nullable
  public SquareTitle getSquareTitle() {
    return mSquareTitle;
  }

  /**
   * With attachToRoot false, the parent only supplies layout parameters and the caller adds the
   * view itself.
   */
  @NonNull
  public static ItemSquareBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSquareBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which views the returned binding maps. The two inflate paths finish
    // here or at the parentless overload.
    return ViewDataBinding.<ItemSquareBinding>inflateInternal(inflater, R.layout.item_square, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSquareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the root element's XML layout parameters are not resolved against a
    // parent.
    return ViewDataBinding.<ItemSquareBinding>inflateInternal(inflater, R.layout.item_square, null, false, component);
  }

  public static ItemSquareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSquareBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from item_square; a view from another layout will not match
    // these fields.
    return (ItemSquareBinding)bind(component, view, R.layout.item_square);
  }
}
