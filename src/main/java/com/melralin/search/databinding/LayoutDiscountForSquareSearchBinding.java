/*
 * Binds the discount strip used inside the square search item: inflate builds the layout, and bind
 * checks that the expiry text view exists, then wraps it with the LinearLayout root, which also
 * serves as viewDiscount.
 */
package com.melralin.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralin.common.ui.common.view.AutofitTextView;
import com.melralin.search.R;

public final class LayoutDiscountForSquareSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutofitTextView txDiscountExpire;

  @NonNull
  public final LinearLayout viewDiscount;

  private LayoutDiscountForSquareSearchBinding(@NonNull LinearLayout rootView,
      @NonNull AutofitTextView txDiscountExpire, @NonNull LinearLayout viewDiscount) {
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
  public static LayoutDiscountForSquareSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDiscountForSquareSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent for layout parameters but attached only when asked, so bind
    // always receives the layout's own root.
    View root = inflater.inflate(R.layout.layout_discount_for_square_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDiscountForSquareSearchBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a missing child jump straight to the error path with its id already
    // held in id; a found child returns from inside the block.
    missingId: {
      id = R.id.tx_discount_expire;
      AutofitTextView txDiscountExpire = ViewBindings.findChildViewById(rootView, id);
      if (txDiscountExpire == null) {
        break missingId;
      }

      LinearLayout viewDiscount = (LinearLayout) rootView;

      return new LayoutDiscountForSquareSearchBinding((LinearLayout) rootView, txDiscountExpire,
          viewDiscount);
    }
    // The message carries the full resource name of the missing view in package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
