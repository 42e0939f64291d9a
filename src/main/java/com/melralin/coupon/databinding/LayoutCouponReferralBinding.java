/*
 * Wraps the referral layout, a FrameLayout root with no child views referenced from code, so only
 * the root is kept. inflate keeps the inflater from attaching the view, adds it to the parent only
 * when attachToParent is true, and finishes through bind.
 */
package com.melralin.coupon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melralin.coupon.R;

public final class LayoutCouponReferralBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private LayoutCouponReferralBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCouponReferralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCouponReferralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_coupon_referral, parent, false);
    // attachToParent true needs a non-null parent; otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCouponReferralBinding bind(@NonNull View rootView) {
    // A null view fails with a NullPointerException naming rootView, and a non-FrameLayout root
    // fails the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutCouponReferralBinding((FrameLayout) rootView);
  }
}
