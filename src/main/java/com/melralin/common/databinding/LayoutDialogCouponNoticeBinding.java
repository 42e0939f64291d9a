/*
 * Keeps direct references to the four child views of the coupon notice dialog, held under a
 * RelativeLayout root. Both inflate overloads inflate the layout resource and hand the result to
 * bind. bind looks up each child by id in a fixed order and builds the instance only when every
 * lookup has succeeded. Callers then use the public fields instead of searching the view tree
 * again.
 */
package com.melralin.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralin.common.R;
import com.melralin.common.ui.common.view.AutofitTextView;
import com.melralin.common.ui.common.view.SilapakonButton;
import com.melralin.common.ui.common.view.SilapakonTextViewBold;

public final class LayoutDialogCouponNoticeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is final and is set once by the private constructor. Only bind calls that
   * constructor, and only after every lookup returned non-null, so no field is ever null.
   */
  @NonNull
  public final SilapakonButton btnCouponDialogOK;

  @NonNull
  public final CardView cardViewOuter;

  @NonNull
  public final AutofitTextView tvCouponDialogContent;

  @NonNull
  public final SilapakonTextViewBold tvCouponDialogTitle;

  private LayoutDialogCouponNoticeBinding(@NonNull RelativeLayout rootView,
      @NonNull SilapakonButton btnCouponDialogOK, @NonNull CardView cardViewOuter,
      @NonNull AutofitTextView tvCouponDialogContent,
      @NonNull SilapakonTextViewBold tvCouponDialogTitle) {
    this.rootView = rootView;
    this.btnCouponDialogOK = btnCouponDialogOK;
    this.cardViewOuter = cardViewOuter;
    this.tvCouponDialogContent = tvCouponDialogContent;
    this.tvCouponDialogTitle = tvCouponDialogTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogCouponNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout params from, so the root's
    // layout_ attributes have no effect until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogCouponNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false. A non-null parent still shapes the root's layout params, and
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.layout_dialog_coupon_notice, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogCouponNoticeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btn_coupon_dialog_OK;
      // The result is assigned to a SilapakonButton, so a view with this id but of another type
      // throws ClassCastException here instead of breaking out.
      SilapakonButton btnCouponDialogOK = ViewBindings.findChildViewById(rootView, id);
      if (btnCouponDialogOK == null) {
        break missingId;
      }

      id = R.id.card_view_outer;
      CardView cardViewOuter = ViewBindings.findChildViewById(rootView, id);
      if (cardViewOuter == null) {
        break missingId;
      }

      id = R.id.tv_coupon_dialog_content;
      AutofitTextView tvCouponDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponDialogContent == null) {
        break missingId;
      }

      id = R.id.tv_coupon_dialog_title;
      SilapakonTextViewBold tvCouponDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponDialogTitle == null) {
        break missingId;
      }

      // The root itself must be a RelativeLayout, or this cast throws ClassCastException.
      return new LayoutDialogCouponNoticeBinding((RelativeLayout) rootView, btnCouponDialogOK,
          cardViewOuter, tvCouponDialogContent, tvCouponDialogTitle);
    }
    // id holds the first id in lookup order that was not found. For example, if the button exists
    // but card_view_outer does not, the message names card_view_outer, in the package:type/entry
    // form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
