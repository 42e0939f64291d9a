/*
 * View binding for the tab label layout, whose root is itself the SilapakonTextView, so rootView
 * and txtTabTittle hold the same object. inflate never lets the inflater attach the view; it adds
 * the view to the parent only on request and then calls bind.
 */
package com.melralin.coupon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melralin.common.ui.common.view.SilapakonTextView;
import com.melralin.coupon.R;

public final class ItemTabCouponBinding implements ViewBinding {
  @NonNull
  private final SilapakonTextView rootView;

  @NonNull
  public final SilapakonTextView txtTabTittle;

  private ItemTabCouponBinding(@NonNull SilapakonTextView rootView,
      @NonNull SilapakonTextView txtTabTittle) {
    this.rootView = rootView;
    this.txtTabTittle = txtTabTittle;
  }

  @Override
  @NonNull
  public SilapakonTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTabCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTabCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_tab_coupon, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTabCouponBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed here. The cast throws ClassCastException if the root is not a
    // SilapakonTextView.
    SilapakonTextView txtTabTittle = (SilapakonTextView) rootView;

    return new ItemTabCouponBinding((SilapakonTextView) rootView, txtTabTittle);
  }
}
