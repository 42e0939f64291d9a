/*
 * Declares the typed view fields and two bindable variables, a Top50RectangleTitle and an Integer
 * position, for the item_top_50_rectangle layout. Each inflate and bind overload resolves to
 * ViewDataBinding.inflateInternal or bind with that layout id, using DataBindingUtil's default
 * component when none is given. The protected constructor receives the already-located views and
 * stores them in final fields. The two abstract setters are left to the concrete class that writes
 * values into the views, while the getters just return the stored variables.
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
import com.melralin.search_filter.models.Top50RectangleTitle;

public abstract class ItemTop50RectangleBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView breakImageIcon;

  @NonNull
  public final AppCompatImageView completeImageIcon;

  @NonNull
  public final AppCompatImageView freeFlag;

  @NonNull
  public final LinearLayout layoutStatus;

  @NonNull
  public final LinearLayout leftContainer;

  @NonNull
  public final AppCompatImageView newImageIcon;

  @NonNull
  public final RelativeLayout positionContainer;

  @NonNull
  public final AppCompatImageView positionImg;

  @NonNull
  public final SilapakonTextView positionTv;

  @NonNull
  public final AppCompatImageView rankImg;

  @NonNull
  public final LinearLayout rankingTrendContainer;

  @NonNull
  public final SilapakonTextView rankingTv;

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
  public final SilapakonTextViewBold titleName;

  @NonNull
  public final LabelImageView titleThumbnail;

  @NonNull
  public final AppCompatImageView upImageIcon;

  @NonNull
  public final LayoutDiscountForSearchFilterBinding viewDiscount;

  /**
   * Returned by getRectangleTitle; it can only change through the abstract setRectangleTitle.
   */
  @Bindable
  protected Top50RectangleTitle mRectangleTitle;

  /**
   * Boxed, so it stays null until a position is set.
   */
  @Bindable
  protected Integer mPosition;

  /**
   * Views are matched by parameter position. A caller that swaps two arguments of the same type,
   * such as breakImageIcon and completeImageIcon, both AppCompatImageView, would silently bind the
   * wrong view to each field.
   */
  protected ItemTop50RectangleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView breakImageIcon, AppCompatImageView completeImageIcon,
      AppCompatImageView freeFlag, LinearLayout layoutStatus, LinearLayout leftContainer,
      AppCompatImageView newImageIcon, RelativeLayout positionContainer,
      AppCompatImageView positionImg, SilapakonTextView positionTv, AppCompatImageView rankImg,
      LinearLayout rankingTrendContainer, SilapakonTextView rankingTv,
      RelativeLayout relaTitleThumbnail, AppCompatImageView shortImageIcon,
      SilapakonTextViewBold textviewRankTrend, SilapakonTextView thumbnailGoodcount,
      SilapakonTextView titleAuthor, SilapakonTextViewBold titleName, LabelImageView titleThumbnail,
      AppCompatImageView upImageIcon, LayoutDiscountForSearchFilterBinding viewDiscount) {
    // _localFieldCount tells the base class how many observable fields the concrete binding
    // tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.breakImageIcon = breakImageIcon;
    this.completeImageIcon = completeImageIcon;
    this.freeFlag = freeFlag;
    this.layoutStatus = layoutStatus;
    this.leftContainer = leftContainer;
    this.newImageIcon = newImageIcon;
    this.positionContainer = positionContainer;
    this.positionImg = positionImg;
    this.positionTv = positionTv;
    this.rankImg = rankImg;
    this.rankingTrendContainer = rankingTrendContainer;
    this.rankingTv = rankingTv;
    this.relaTitleThumbnail = relaTitleThumbnail;
    this.shortImageIcon = shortImageIcon;
    this.textviewRankTrend = textviewRankTrend;
    this.thumbnailGoodcount = thumbnailGoodcount;
    this.titleAuthor = titleAuthor;
    this.titleName = titleName;
    this.titleThumbnail = titleThumbnail;
    this.upImageIcon = upImageIcon;
    this.viewDiscount = viewDiscount;
  }

  /**
   * Storing the value, marking it dirty and scheduling a rebind are left to the concrete binding,
   * which owns the dirty flags.
   */
  public abstract void setRectangleTitle(@Nullable Top50RectangleTitle rectangleTitle);

  @Nullable
  public Top50RectangleTitle getRectangleTitle() {
    return mRectangleTitle;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  @NonNull
  public static ItemTop50RectangleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; the deprecated overload below lets a caller pass its own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTop50RectangleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal both inflates the layout and creates the matching binding; with attachToRoot
    // true the inflated view is added to root.
    return ViewDataBinding.<ItemTop50RectangleBinding>inflateInternal(inflater, R.layout.item_top_50_rectangle, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTop50RectangleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no parent layout params are applied and nothing is attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTop50RectangleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemTop50RectangleBinding>inflateInternal(inflater, R.layout.item_top_50_rectangle, null, false, component);
  }

  @NonNull
  public static ItemTop50RectangleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTop50RectangleBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the data binding mapper pick which binding class to create for view; the
    // result is cast to this type.
    return (ItemTop50RectangleBinding)bind(component, view, R.layout.item_top_50_rectangle);
  }
}
