/*
 * Holds typed references to the views of the item_rectangle layout and the RectangleTitle that the
 * layout shows. Every static inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * bind with R.layout.item_rectangle. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The concrete subclass supplies setRectangleTitle, which
 * stores the value in mRectangleTitle and schedules the view update. getRectangleTitle returns
 * whatever that setter last stored.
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
import com.melralin.search_filter.models.RectangleTitle;

public abstract class ItemRectangleBinding extends ViewDataBinding {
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
   * This is a nested binding object for the discount layout rather than a plain view; its own
   * fields give access to that layout's views.
   */
  @NonNull
  public final LayoutDiscountForSearchFilterBinding viewDiscount;

  @Bindable
  protected RectangleTitle mRectangleTitle;

  /**
   * _localFieldCount is the number of observable fields the binding watches;
   * ItemRectangleBindingImpl passes 0.
   */
  protected ItemRectangleBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
   * The value is stored and a rebind is requested, so the views change on the next binding pass,
   * not during this call. Null is accepted.
   */
  public abstract void setRectangleTitle(@Nullable RectangleTitle rectangleTitle);

  @Nullable
  public RectangleTitle getRectangleTitle() {
    return mRectangleTitle;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller adds the view
   * later, which suits list item views.
   */
  @NonNull
  public static ItemRectangleBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRectangleBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths end here or at the parentless overload below; the layout id fixes which
    // views the binding expects.
    return ViewDataBinding.<ItemRectangleBinding>inflateInternal(inflater, R.layout.item_rectangle, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRectangleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With no parent, the root element's XML layout parameters are not resolved against a parent, so
   * callers must set them if needed.
   */
  @NonNull
  @Deprecated
  public static ItemRectangleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemRectangleBinding>inflateInternal(inflater, R.layout.item_rectangle, null, false, component);
  }

  public static ItemRectangleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view was inflated from item_rectangle; a view from another layout will
   * not map onto these fields.
   */
  @Deprecated
  public static ItemRectangleBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemRectangleBinding)bind(component, view, R.layout.item_rectangle);
  }
}
