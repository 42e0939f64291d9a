/*
 * Holds typed references to the views of the red-button popup dialog layout, checked once when the
 * binding is built. Both inflate overloads inflate the layout and hand the root to bind. bind
 * looks up seven required children by id and either constructs the binding or throws, naming the
 * first missing id. The private constructor is reached only through bind, so every public field is
 * non-null once a binding exists.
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

/**
 * A view binding class for the layout&#47;layout_dialog_popup_red_button.xml.
 * It provides direct reference to views in the layout.
 */
public final class LayoutDialogPopupRedButtonBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to RelativeLayout, so a root of any other type
   * fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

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

  @NonNull
  public final View viewSpace;

  private LayoutDialogPopupRedButtonBinding(@NonNull RelativeLayout rootView,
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
  public static LayoutDialogPopupRedButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogPopupRedButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachment would return the parent rather than the layout root, so inflation
    // never attaches here. Passing parent still lets the root get layout params from it, and the
    // root is added afterwards when asked. With attachToParent true, parent must be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_dialog_popup_red_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogPopupRedButtonBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    // Each failed lookup breaks out of this block with id still holding the id that was not found;
    // reaching the return means all seven views were present.
    missingId: {
      id = R.id.btCancel;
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
      View viewSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace == null) {
        break missingId;
      }

      return new LayoutDialogPopupRedButtonBinding((RelativeLayout) rootView, btCancel, btOK,
          cardViewOuter, dvTitle, tvQuestion, tvTitle, viewSpace);
    }
    // Turns the numeric id into its full resource name, of the form package:id/btOK, so the
    // exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
