/*
 * Binds the coupon dialog layout by looking up nine child views by id and keeping them, with the
 * RelativeLayout root, in final fields. inflate always inflates without attaching, adds the view
 * to the parent itself when asked, and then calls bind, so both paths share the same lookup. bind
 * checks each view in turn and stops at the first one not found, putting that id's resource name
 * in the exception message. It keeps no state beyond these references and never rebinds.
 */
package com.melralin.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralin.common.R;
import com.melralin.common.ui.common.view.AutofitTextView;
import com.melralin.common.ui.common.view.SilapakonButton;
import com.melralin.common.ui.common.view.SilapakonTextView;
import com.melralin.common.ui.common.view.SilapakonTextViewBold;

public final class LayoutDialogCouponBinding implements ViewBinding {
  /**
   * Returned by getRoot; kept private, so callers reach the root only through the ViewBinding
   * interface.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SilapakonButton btnCouponDialogCancel;

  @NonNull
  public final SilapakonButton btnCouponDialogOK;

  @NonNull
  public final CardView cardViewOuter;

  @NonNull
  public final View dividerCouponDialog;

  @NonNull
  public final SilapakonTextView tvCouponDialogContent;

  @NonNull
  public final SilapakonTextView tvCouponDialogExpireTime;

  @NonNull
  public final AppCompatImageView tvCouponDialogImage;

  @NonNull
  public final AutofitTextView tvCouponDialogQuestion;

  @NonNull
  public final SilapakonTextViewBold tvCouponDialogTitle;

  /**
   * Private, so instances come only from bind, which has already checked that none of these views
   * is null.
   */
  private LayoutDialogCouponBinding(@NonNull RelativeLayout rootView,
      @NonNull SilapakonButton btnCouponDialogCancel, @NonNull SilapakonButton btnCouponDialogOK,
      @NonNull CardView cardViewOuter, @NonNull View dividerCouponDialog,
      @NonNull SilapakonTextView tvCouponDialogContent,
      @NonNull SilapakonTextView tvCouponDialogExpireTime,
      @NonNull AppCompatImageView tvCouponDialogImage,
      @NonNull AutofitTextView tvCouponDialogQuestion,
      @NonNull SilapakonTextViewBold tvCouponDialogTitle) {
    this.rootView = rootView;
    this.btnCouponDialogCancel = btnCouponDialogCancel;
    this.btnCouponDialogOK = btnCouponDialogOK;
    this.cardViewOuter = cardViewOuter;
    this.dividerCouponDialog = dividerCouponDialog;
    this.tvCouponDialogContent = tvCouponDialogContent;
    this.tvCouponDialogExpireTime = tvCouponDialogExpireTime;
    this.tvCouponDialogImage = tvCouponDialogImage;
    this.tvCouponDialogQuestion = tvCouponDialogQuestion;
    this.tvCouponDialogTitle = tvCouponDialogTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the inflater returns the layout's own root instead of
    // the parent; the parent still supplies layout parameters for that root.
    View root = inflater.inflate(R.layout.layout_dialog_coupon, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects rootView to be the RelativeLayout at the top of this layout; any other view fails the
   * cast when the binding is built.
   */
  @NonNull
  public static LayoutDialogCouponBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with break,
    // skipping the constructor.
    missingId: {
      id = R.id.btn_coupon_dialog_cancel;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, so views nested inside the card are found too.
      SilapakonButton btnCouponDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCouponDialogCancel == null) {
        break missingId;
      }

      id = R.id.btn_coupon_dialog_OK;
      SilapakonButton btnCouponDialogOK = ViewBindings.findChildViewById(rootView, id);
      if (btnCouponDialogOK == null) {
        break missingId;
      }

      id = R.id.card_view_outer;
      CardView cardViewOuter = ViewBindings.findChildViewById(rootView, id);
      if (cardViewOuter == null) {
        break missingId;
      }

      id = R.id.divider_coupon_dialog;
      View dividerCouponDialog = ViewBindings.findChildViewById(rootView, id);
      if (dividerCouponDialog == null) {
        break missingId;
      }

      id = R.id.tv_coupon_dialog_content;
      SilapakonTextView tvCouponDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponDialogContent == null) {
        break missingId;
      }

      id = R.id.tv_coupon_dialog_expire_time;
      SilapakonTextView tvCouponDialogExpireTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponDialogExpireTime == null) {
        break missingId;
      }

      id = R.id.tv_coupon_dialog_image;
      AppCompatImageView tvCouponDialogImage = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponDialogImage == null) {
        break missingId;
      }

      id = R.id.tv_coupon_dialog_question;
      AutofitTextView tvCouponDialogQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponDialogQuestion == null) {
        break missingId;
      }

      id = R.id.tv_coupon_dialog_title;
      SilapakonTextViewBold tvCouponDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponDialogTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded.
      return new LayoutDialogCouponBinding((RelativeLayout) rootView, btnCouponDialogCancel,
          btnCouponDialogOK, cardViewOuter, dividerCouponDialog, tvCouponDialogContent,
          tvCouponDialogExpireTime, tvCouponDialogImage, tvCouponDialogQuestion,
          tvCouponDialogTitle);
    }
    // id still holds the last id tried, so a missing divider, for example, puts
    // divider_coupon_dialog in the message, with the package and type prefix that getResourceName
    // adds.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
