/*
 * Wraps a discount badge layout whose root LinearLayout doubles as viewDiscount and holds one
 * required child, txDiscountExpire. The inflate methods create the view and pass it to bind. bind
 * looks up the child by id and throws NullPointerException naming the missing resource if it is
 * absent. ItemTop50SquareBindingImpl wraps its included discount view through bind.
 */
package com.melralin.search_filter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralin.common.ui.common.view.AutofitTextViewBold;
import com.melralin.search_filter.R;

public final class LayoutDiscountForSearchFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutofitTextViewBold txDiscountExpire;

  @NonNull
  public final LinearLayout viewDiscount;

  private LayoutDiscountForSearchFilterBinding(@NonNull LinearLayout rootView,
      @NonNull AutofitTextViewBold txDiscountExpire, @NonNull LinearLayout viewDiscount) {
    this.rootView = rootView;
    this.txDiscountExpire = txDiscountExpire;
    this.viewDiscount = viewDiscount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDiscountForSearchFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDiscountForSearchFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still uses the parent's layout params, and the root
    // returned is this layout's own root. Attaching is done manually; attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_discount_for_search_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDiscountForSearchFilterBinding bind(@NonNull View rootView) {
    // Breaks out to the error below when a required child view is missing.
    int id;
    missingId: {
      id = R.id.tx_discount_expire;
      AutofitTextViewBold txDiscountExpire = ViewBindings.findChildViewById(rootView, id);
      if (txDiscountExpire == null) {
        break missingId;
      }

      // The root is itself the viewDiscount view, so getRoot() and viewDiscount return the same
      // object.
      LinearLayout viewDiscount = (LinearLayout) rootView;

      return new LayoutDiscountForSearchFilterBinding((LinearLayout) rootView, txDiscountExpire,
          viewDiscount);
    }
    // id still holds the last id tried, so the message names the exact view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
