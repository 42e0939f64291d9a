/*
 * Binds a popup dialog under a RelativeLayout root: cancel and OK buttons, a card, a title
 * separator, a question, a title and a spacer view. The inflate overloads create the view and call
 * bind. bind looks up the seven children by id in declaration order and throws on the first absent
 * one. Unlike the two other popup bindings, both buttons here are SilapakonButton, there is no
 * divider lookup, and viewSpace is checked last.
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

public final class LayoutDialogPopupNormalNoRedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * btCancel and btOK must both be SilapakonButton views in the layout, or their lookups throw
   * ClassCastException.
   */
  @NonNull
  public final SilapakonButton btCancel;

  @NonNull
  public final SilapakonButton btOK;

  @NonNull
  public final CardView cardViewOuter;

  @NonNull
  public final View dvTitle;

  @NonNull
  public final AutofitTextView tvQuestion;

  @NonNull
  public final SilapakonTextViewBold tvTitle;

  /**
   * viewSpace is a plain View, so only its presence is checked, never its type.
   */
  @NonNull
  public final View viewSpace;

  private LayoutDialogPopupNormalNoRedBinding(@NonNull RelativeLayout rootView,
      @NonNull SilapakonButton btCancel, @NonNull SilapakonButton btOK,
      @NonNull CardView cardViewOuter, @NonNull View dvTitle, @NonNull AutofitTextView tvQuestion,
      @NonNull SilapakonTextViewBold tvTitle, @NonNull View viewSpace) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.btOK = btOK;
    this.cardViewOuter = cardViewOuter;
    this.dvTitle = dvTitle;
    this.tvQuestion = tvQuestion;
    this.tvTitle = tvTitle;
    this.viewSpace = viewSpace;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogPopupNormalNoRedBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_ attributes unapplied until the view is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogPopupNormalNoRedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. With a non-null parent, the root's layout params still
    // match that parent's type.
    View root = inflater.inflate(R.layout.layout_dialog_popup_normal_no_red, parent, false);
    if (attachToParent) {
      // This needs a non-null parent when attachToParent is true, or it throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogPopupNormalNoRedBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btCancel;
      // The generic lookup is cast to the declared type on assignment, so a mismatched view type
      // throws rather than breaking out.
      SilapakonButton btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.btOK;
      SilapakonButton btOK = ViewBindings.findChildViewById(rootView, id);
      if (btOK == null) {
        break missingId;
      }

      id = R.id.card_view_outer;
      CardView cardViewOuter = ViewBindings.findChildViewById(rootView, id);
      if (cardViewOuter == null) {
        break missingId;
      }

      id = R.id.dvTitle;
      View dvTitle = ViewBindings.findChildViewById(rootView, id);
      if (dvTitle == null) {
        break missingId;
      }

      id = R.id.tvQuestion;
      AutofitTextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      SilapakonTextViewBold tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewSpace;
      // As the last lookup, this is reached only after all six earlier views were found.
      View viewSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace == null) {
        break missingId;
      }

      // The cast requires the root itself to be a RelativeLayout.
      return new LayoutDialogPopupNormalNoRedBinding((RelativeLayout) rootView, btCancel, btOK,
          cardViewOuter, dvTitle, tvQuestion, tvTitle, viewSpace);
    }
    // The exception names only the first absent id. For example, if dvTitle and viewSpace are both
    // missing, the message names dvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
