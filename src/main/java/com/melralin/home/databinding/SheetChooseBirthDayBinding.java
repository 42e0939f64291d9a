/*
 * Wraps the birthday-picker sheet layout, giving typed access to its LinearLayout root, card,
 * DatePicker, accept text and cancel button. Inflation always goes through bind, which looks up
 * all four children by ID and either builds the instance or throws, naming the first one absent.
 * Nothing here reads the picker or wires the buttons, so callers do that through the public
 * fields.
 */
package com.melralin.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralin.common.ui.common.view.SilapakonButton;
import com.melralin.common.ui.common.view.SilapakonTextView;
import com.melralin.home.R;

public final class SheetChooseBirthDayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardViewOuterVerify;

  @NonNull
  public final DatePicker datePickerBirthDay;

  @NonNull
  public final SilapakonTextView pickerAccept;

  @NonNull
  public final SilapakonButton pickerCancel;

  private SheetChooseBirthDayBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardViewOuterVerify, @NonNull DatePicker datePickerBirthDay,
      @NonNull SilapakonTextView pickerAccept, @NonNull SilapakonButton pickerCancel) {
    this.rootView = rootView;
    this.cardViewOuterVerify = cardViewOuterVerify;
    this.datePickerBirthDay = datePickerBirthDay;
    this.pickerAccept = pickerAccept;
    this.pickerCancel = pickerCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetChooseBirthDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetChooseBirthDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root itself comes back. When attachToParent is true
    // the view is added by hand, which requires a non-null parent.
    View root = inflater.inflate(R.layout.sheet_choose_birth_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetChooseBirthDayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks run in field order (card, picker, accept, cancel) and stop at the first null. So if
    // both the picker and the cancel button are missing, only the picker's ID is reported.
    missingId: {
      CardView cardViewOuterVerify = ViewBindings.findChildViewById(rootView, R.id.card_view_outer_verify);
      if (cardViewOuterVerify == null) {
        id = R.id.card_view_outer_verify;
        break missingId;
      }
      DatePicker datePickerBirthDay = ViewBindings.findChildViewById(rootView, R.id.datePickerBirthDay);
      if (datePickerBirthDay == null) {
        id = R.id.datePickerBirthDay;
        break missingId;
      }
      SilapakonTextView pickerAccept = ViewBindings.findChildViewById(rootView, R.id.picker_accept);
      if (pickerAccept == null) {
        id = R.id.picker_accept;
        break missingId;
      }
      SilapakonButton pickerCancel = ViewBindings.findChildViewById(rootView, R.id.picker_cancel);
      if (pickerCancel == null) {
        id = R.id.picker_cancel;
        break missingId;
      }
      // The root is cast to LinearLayout, so a layout whose root has another type fails here with
      // ClassCastException.
      return new SheetChooseBirthDayBinding((LinearLayout) rootView, cardViewOuterVerify,
          datePickerBirthDay, pickerAccept, pickerCancel);
    }
    // getResourceName turns the numeric ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
