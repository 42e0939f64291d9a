/*
 * Binds the layout_dialog_popup_verify_age layout, whose root is a RelativeLayout, and keeps typed
 * references to ten views inside it. These are a birthday bottom-sheet frame, cancel and confirm
 * buttons, a card, two images, a linear container and three text views. inflate builds the tree
 * and passes the root to bind. bind looks up all ten children in turn and constructs the holder
 * only if every one is found.
 */
package com.melralin.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralin.common.ui.common.view.SilapakonTextView;
import com.melralin.common.ui.common.view.SilapakonTextViewBold;
import com.melralin.home.R;

public final class LayoutDialogPopupVerifyAgeBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot with RelativeLayout as the return type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up first, so a layout missing this frame fails before any other view is checked.
   */
  @NonNull
  public final FrameLayout bottomSheetChooseBirthday;

  /**
   * The cancel and confirm views are typed as SilapakonTextView rather than as button classes, so
   * click handling is attached to text views.
   */
  @NonNull
  public final SilapakonTextView btnCancelVerifyAge;

  @NonNull
  public final SilapakonTextView btnConfirmVerifyAge;

  @NonNull
  public final CardView cardViewOuterVerify;

  /**
   * imgVerifyAge and imgWarningAdult share the AppCompatImageView type and are told apart only by
   * their ids.
   */
  @NonNull
  public final AppCompatImageView imgVerifyAge;

  @NonNull
  public final AppCompatImageView imgWarningAdult;

  @NonNull
  public final LinearLayout linearVerifyAge;

  @NonNull
  public final SilapakonTextView txtChooseBirthday;

  @NonNull
  public final SilapakonTextView txtVerifyAgeContent;

  @NonNull
  public final SilapakonTextViewBold txtVerifyAgeTitle;

  private LayoutDialogPopupVerifyAgeBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout bottomSheetChooseBirthday, @NonNull SilapakonTextView btnCancelVerifyAge,
      @NonNull SilapakonTextView btnConfirmVerifyAge, @NonNull CardView cardViewOuterVerify,
      @NonNull AppCompatImageView imgVerifyAge, @NonNull AppCompatImageView imgWarningAdult,
      @NonNull LinearLayout linearVerifyAge, @NonNull SilapakonTextView txtChooseBirthday,
      @NonNull SilapakonTextView txtVerifyAgeContent,
      @NonNull SilapakonTextViewBold txtVerifyAgeTitle) {
    this.rootView = rootView;
    this.bottomSheetChooseBirthday = bottomSheetChooseBirthday;
    this.btnCancelVerifyAge = btnCancelVerifyAge;
    this.btnConfirmVerifyAge = btnConfirmVerifyAge;
    this.cardViewOuterVerify = cardViewOuterVerify;
    this.imgVerifyAge = imgVerifyAge;
    this.imgWarningAdult = imgWarningAdult;
    this.linearVerifyAge = linearVerifyAge;
    this.txtChooseBirthday = txtChooseBirthday;
    this.txtVerifyAgeContent = txtVerifyAgeContent;
    this.txtVerifyAgeTitle = txtVerifyAgeTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogPopupVerifyAgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogPopupVerifyAgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent for layout params but without attaching. Attachment follows through
    // addView and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_dialog_popup_verify_age, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogPopupVerifyAgeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step sets id, looks the view up among the root's descendants and breaks out on null.
    // The exception therefore names only the first missing view in this order:
    // bottom_sheet_choose_birthday, btnCancelVerifyAge, btnConfirmVerifyAge,
    // card_view_outer_verify, imgVerifyAge, imgWarningAdult, linearVerifyAge, txtChooseBirthday,
    // txtVerifyAgeContent, txtVerifyAgeTitle. For example, if both image views were absent, only
    // imgVerifyAge would be reported.
    missingId: {
      // Ids here mix snake_case and camelCase, and the field names convert snake_case ids to
      // camelCase. For example, card_view_outer_verify becomes cardViewOuterVerify.
      id = R.id.bottom_sheet_choose_birthday;
      FrameLayout bottomSheetChooseBirthday = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetChooseBirthday == null) {
        break missingId;
      }

      id = R.id.btnCancelVerifyAge;
      SilapakonTextView btnCancelVerifyAge = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelVerifyAge == null) {
        break missingId;
      }

      id = R.id.btnConfirmVerifyAge;
      SilapakonTextView btnConfirmVerifyAge = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmVerifyAge == null) {
        break missingId;
      }

      id = R.id.card_view_outer_verify;
      CardView cardViewOuterVerify = ViewBindings.findChildViewById(rootView, id);
      if (cardViewOuterVerify == null) {
        break missingId;
      }

      id = R.id.imgVerifyAge;
      AppCompatImageView imgVerifyAge = ViewBindings.findChildViewById(rootView, id);
      if (imgVerifyAge == null) {
        break missingId;
      }

      id = R.id.imgWarningAdult;
      AppCompatImageView imgWarningAdult = ViewBindings.findChildViewById(rootView, id);
      if (imgWarningAdult == null) {
        break missingId;
      }

      id = R.id.linearVerifyAge;
      LinearLayout linearVerifyAge = ViewBindings.findChildViewById(rootView, id);
      if (linearVerifyAge == null) {
        break missingId;
      }

      id = R.id.txtChooseBirthday;
      SilapakonTextView txtChooseBirthday = ViewBindings.findChildViewById(rootView, id);
      if (txtChooseBirthday == null) {
        break missingId;
      }

      id = R.id.txtVerifyAgeContent;
      SilapakonTextView txtVerifyAgeContent = ViewBindings.findChildViewById(rootView, id);
      if (txtVerifyAgeContent == null) {
        break missingId;
      }

      id = R.id.txtVerifyAgeTitle;
      SilapakonTextViewBold txtVerifyAgeTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtVerifyAgeTitle == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order exactly. Several parameters
      // share a type, such as the two image views and four SilapakonTextView fields, so a swap
      // would still compile.
      return new LayoutDialogPopupVerifyAgeBinding((RelativeLayout) rootView,
          bottomSheetChooseBirthday, btnCancelVerifyAge, btnConfirmVerifyAge, cardViewOuterVerify,
          imgVerifyAge, imgWarningAdult, linearVerifyAge, txtChooseBirthday, txtVerifyAgeContent,
          txtVerifyAgeTitle);
    }
    // Converts the id left by the failed step into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
