/*
 * Binds a two-button popup dialog under a RelativeLayout root: cancel and OK texts, a card, a
 * divider, a title separator, a question and a title. inflate produces the view and passes it to
 * bind. bind resolves the seven children by id, in order, and constructs the binding only when all
 * are found. It reads the same seven ids as LayoutDialogPopupBinding, but here btOK is a
 * SilapakonTextView.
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
import com.melralin.common.ui.common.view.SilapakonTextView;
import com.melralin.common.ui.common.view.SilapakonTextViewBold;

public final class LayoutDialogPopupNormalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SilapakonTextView btCancel;

  /**
   * Both buttons are typed SilapakonTextView, so the layout's btOK view must be of that type for
   * bind to succeed.
   */
  @NonNull
  public final SilapakonTextView btOK;

  @NonNull
  public final CardView cardViewOuter;

  /**
   * divider and dvTitle are declared only as View, so their lookups never fail on type.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View dvTitle;

  @NonNull
  public final AutofitTextView tvQuestion;

  @NonNull
  public final SilapakonTextViewBold tvTitle;

  private LayoutDialogPopupNormalBinding(@NonNull RelativeLayout rootView,
      @NonNull SilapakonTextView btCancel, @NonNull SilapakonTextView btOK,
      @NonNull CardView cardViewOuter, @NonNull View divider, @NonNull View dvTitle,
      @NonNull AutofitTextView tvQuestion, @NonNull SilapakonTextViewBold tvTitle) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.btOK = btOK;
    this.cardViewOuter = cardViewOuter;
    this.divider = divider;
    this.dvTitle = dvTitle;
    this.tvQuestion = tvQuestion;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogPopupNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no effect until it is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogPopupNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here. Attaching happens below only when requested, while a non-null
    // parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.layout_dialog_popup_normal, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogPopupNormalBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btCancel;
      SilapakonTextView btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.btOK;
      // A view with this id of an unrelated type throws ClassCastException at this assignment
      // instead of breaking out.
      SilapakonTextView btOK = ViewBindings.findChildViewById(rootView, id);
      if (btOK == null) {
        break missingId;
      }

      id = R.id.card_view_outer;
      CardView cardViewOuter = ViewBindings.findChildViewById(rootView, id);
      if (cardViewOuter == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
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

      // The root view must be a RelativeLayout for this cast.
      return new LayoutDialogPopupNormalBinding((RelativeLayout) rootView, btCancel, btOK,
          cardViewOuter, divider, dvTitle, tvQuestion, tvTitle);
    }
    // id still holds the value assigned just before the failed check. For example, a missing
    // tvQuestion, after the five earlier lookups succeeded, yields a message naming tvQuestion.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
