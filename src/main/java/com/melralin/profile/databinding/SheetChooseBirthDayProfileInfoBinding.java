/*
 * Wraps the inflated sheet_choose_birth_day_profile_info layout (a LinearLayout root holding a
 * card view, a date picker, an accept text view and a cancel button) as typed fields. Both inflate
 * overloads end in bind. bind looks up each child by id in a fixed order, then either builds the
 * binding or throws, naming the first id it could not find.
 */
package com.melralin.profile.databinding;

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
import com.melralin.profile.R;

public final class SheetChooseBirthDayProfileInfoBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts whatever view it is given to LinearLayout, so any
   * other root type fails there with a ClassCastException.
   */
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

  private SheetChooseBirthDayProfileInfoBinding(@NonNull LinearLayout rootView,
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
  public static SheetChooseBirthDayProfileInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no container to build layout params from, so the
    // root's layout_ attributes are not applied by this overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetChooseBirthDayProfileInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and adds the view itself below, while a given parent still supplies
    // layout params. Passing attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.sheet_choose_birth_day_profile_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetChooseBirthDayProfileInfoBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.card_view_outer_verify;
      CardView cardViewOuterVerify = ViewBindings.findChildViewById(rootView, id);
      if (cardViewOuterVerify == null) {
        break missingId;
      }

      id = R.id.datePickerBirthDay;
      DatePicker datePickerBirthDay = ViewBindings.findChildViewById(rootView, id);
      if (datePickerBirthDay == null) {
        break missingId;
      }

      id = R.id.picker_accept;
      SilapakonTextView pickerAccept = ViewBindings.findChildViewById(rootView, id);
      if (pickerAccept == null) {
        break missingId;
      }

      id = R.id.picker_cancel;
      SilapakonButton pickerCancel = ViewBindings.findChildViewById(rootView, id);
      if (pickerCancel == null) {
        break missingId;
      }

      return new SheetChooseBirthDayProfileInfoBinding((LinearLayout) rootView, cardViewOuterVerify,
          datePickerBirthDay, pickerAccept, pickerCancel);
    }
    // id still holds the last id assigned, which is the one whose lookup failed. getResourceName
    // turns it into a full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
