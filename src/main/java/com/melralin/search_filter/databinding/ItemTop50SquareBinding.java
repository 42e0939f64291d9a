/*
 * Holds direct references to the views of the item_top_50_square layout, along with its two
 * bindable inputs: a Top50SquareTitle and an Integer position. The static inflate and bind methods
 * create an instance through ViewDataBinding and DataBindingUtil, using that layout's resource ID.
 * The variable setters are abstract, so a subclass decides how new values reach the views. The
 * getters return whatever a setter last stored.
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
import com.melralin.search_filter.models.Top50SquareTitle;

public abstract class ItemTop50SquareBinding extends ViewDataBinding {
  public final AppCompatImageView breakImageIcon;

  public final AppCompatImageView completeImageIcon;

  public final AppCompatImageView freeFlag;

  public final LinearLayout layoutStatus;

  public final LinearLayout leftContainer;

  /**
   * Protected so that a subclass setter can store the title. getSquareTitle returns null until a
   * title is set.
   */
  @Bindable
  protected Top50SquareTitle mSquareTitle;

  /**
   * Like mSquareTitle, this stays null until setPosition stores a value.
   */
  @Bindable
  protected Integer mPosition;

  public final AppCompatImageView newImageIcon;

  public final RelativeLayout positionContainer;

  public final AppCompatImageView positionImg;

  public final SilapakonTextView positionTv;

  public final AppCompatImageView rankImg;

  public final LinearLayout rankingTrendContainer;

  public final SilapakonTextView rankingTv;

  public final RelativeLayout relaTitleThumbnail;

  public final AppCompatImageView shortImageIcon;

  public final SilapakonTextViewBold textviewRankTrend;

  public final SilapakonTextView thumbnailGoodcount;

  public final SilapakonTextView titleAuthor;

  public final SilapakonTextViewBold titleName;

  public final LabelImageView titleThumbnail;

  public final AppCompatImageView upImageIcon;

  public final LayoutDiscountForSearchFilterBinding viewDiscount;

  /**
   * Receives every view already located in the inflated layout and keeps each one in a final
   * field. _localFieldCount is passed through unchanged to the base class.
   */
  protected ItemTop50SquareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView breakImageIcon, AppCompatImageView completeImageIcon,
      AppCompatImageView freeFlag, LinearLayout layoutStatus, LinearLayout leftContainer,
      AppCompatImageView newImageIcon, RelativeLayout positionContainer,
      AppCompatImageView positionImg, SilapakonTextView positionTv, AppCompatImageView rankImg,
      LinearLayout rankingTrendContainer, SilapakonTextView rankingTv,
      RelativeLayout relaTitleThumbnail, AppCompatImageView shortImageIcon,
      SilapakonTextViewBold textviewRankTrend, SilapakonTextView thumbnailGoodcount,
      SilapakonTextView titleAuthor, SilapakonTextViewBold titleName, LabelImageView titleThumbnail,
      AppCompatImageView upImageIcon, LayoutDiscountForSearchFilterBinding viewDiscount) {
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

  public abstract void setSquareTitle(@Nullable Top50SquareTitle squareTitle);

  @Nullable
  public Top50SquareTitle getSquareTitle() {
    return mSquareTitle;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  /**
   * Uses the default binding component from DataBindingUtil. When attachToRoot is true, the
   * inflated view is added to root.
   */
  @NonNull
  public static ItemTop50SquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTop50SquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTop50SquareBinding>inflateInternal(inflater, R.layout.item_top_50_square, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, using the default component.
   */
  @NonNull
  public static ItemTop50SquareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTop50SquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attaching, so the caller must add the returned root to a
    // view hierarchy itself.
    return ViewDataBinding.<ItemTop50SquareBinding>inflateInternal(inflater, R.layout.item_top_50_square, null, false, component);
  }

  /**
   * For a view that is already inflated. The work is delegated to the overload that takes a
   * component, here the default one.
   */
  public static ItemTop50SquareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTop50SquareBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind call receives the layout ID together with the view, and the result is cast to
    // this type.
    return (ItemTop50SquareBinding)bind(component, view, R.layout.item_top_50_square);
  }
}
