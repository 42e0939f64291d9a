/*
 * Declares the bound view references and the bindable GenreSquareTitle for the item_genre_square
 * layout, plus static inflate and bind helpers that hand that layout id to the base
 * ViewDataBinding methods. Its view set and constructor parameter order match the rectangle
 * item's, so a subclass must supply the same fifteen references in that order, and only the
 * discount binding is annotated nullable. Callers inflate or bind, then pass a title to the
 * abstract setSquareTitle, which an implementing class uses to store it and refresh the views.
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
import com.melralin.search_filter.models.GenreSquareTitle;

public abstract class ItemGenreSquareBinding extends ViewDataBinding {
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
   * Null when no discount view is bound for the inflated layout, so callers must check it before
   * use.
   */
  @Nullable
  public final LayoutDiscountForSearchFilterBinding viewDiscount;

  /**
   * Stays null until setSquareTitle is called; getSquareTitle returns the field unchanged.
   */
  @Bindable
  protected GenreSquareTitle mSquareTitle;

  /**
   * Assigns each argument to its field and does nothing else; the order must match the parameter
   * list exactly, since several neighbours share a type and a swap would still compile.
   */
  protected ItemGenreSquareBinding(Object _bindingComponent, View _root, int _localFieldCount,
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

  /**
   * Abstract: storing the title and refreshing the views is left to the implementing class.
   */
  public abstract void setSquareTitle(@Nullable GenreSquareTitle squareTitle);

  @Nullable
  public GenreSquareTitle getSquareTitle() {
    return mSquareTitle;
  }

  @NonNull
  public static ItemGenreSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The four-argument form uses the given component; the shorter forms substitute
    // DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGenreSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemGenreSquareBinding>inflateInternal(inflater, R.layout.item_genre_square, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGenreSquareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGenreSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, leaving the caller to attach the returned
    // root.
    return ViewDataBinding.<ItemGenreSquareBinding>inflateInternal(inflater, R.layout.item_genre_square, null, false, component);
  }

  public static ItemGenreSquareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGenreSquareBinding bind(@NonNull View view, @Nullable Object component) {
    // bind expects the root view of an item_genre_square layout; the cast narrows the base result
    // to this type.
    return (ItemGenreSquareBinding)bind(component, view, R.layout.item_genre_square);
  }
}
