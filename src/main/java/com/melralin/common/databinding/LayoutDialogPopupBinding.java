/*
 * Binds a two-button popup dialog: cancel and OK texts, a card container, two separator views, a
 * question text and a title, all under a RelativeLayout root. inflate creates the view and hands
 * it to bind. bind fetches the seven children by id in a fixed order and stops at the first absent
 * one. So either a fully populated binding is returned, or a NullPointerException names the
 * missing id.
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

public final class LayoutDialogPopupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SilapakonTextView btCancel;

  /**
   * btOK is typed SilapakonTextViewBold here. The id must therefore resolve to that type, or
   * binding fails with ClassCastException.
   */
  @NonNull
  public final SilapakonTextViewBold btOK;

  @NonNull
  public final CardView cardViewOuter;

  /**
   * divider and dvTitle are plain View fields, so any view type with those ids passes the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View dvTitle;

  @NonNull
  public final AutofitTextView tvQuestion;

  @NonNull
  public final SilapakonTextViewBold tvTitle;

  private LayoutDialogPopupBinding(@NonNull RelativeLayout rootView, @NonNull SilapakonTextView btCancel,
      @NonNull SilapakonTextViewBold btOK, @NonNull CardView cardViewOuter, @NonNull View divider,
      @NonNull View dvTitle, @NonNull AutofitTextView tvQuestion,
      @NonNull SilapakonTextViewBold tvTitle) {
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
  public static LayoutDialogPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not applied until it is placed in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and attaching manually below lets a non-null parent shape the root's
    // layout params.
    View root = inflater.inflate(R.layout.layout_dialog_popup, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogPopupBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btCancel;
      // Each typed lookup casts its result on assignment, so a view of the wrong type throws
      // ClassCastException rather than counting as missing.
      SilapakonTextView btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.btOK;
      SilapakonTextViewBold btOK = ViewBindings.findChildViewById(rootView, id);
      if (btOK == null) {
        break missingId;
      }

      id = R.id.card_view_outer;
      CardView cardViewOuter = ViewBindings.findChildViewById(rootView, id);
      if (cardViewOuter == null) {
        break missingId;
      }

      id = R.id.divider;
      // No cast can fail here, because the field type is View.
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

      // Besides the seven children, the root itself must be a RelativeLayout, or the cast throws.
      return new LayoutDialogPopupBinding((RelativeLayout) rootView, btCancel, btOK, cardViewOuter,
          divider, dvTitle, tvQuestion, tvTitle);
    }
    // If several ids are absent, only the earliest in lookup order is named. For example, with
    // both divider and tvTitle missing, the message names divider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
