/*
 * View binding for the header layout: a LinearLayout root with one required child, header_back.
 * inflate adds the view to a parent only on request and then calls bind. bind searches the tree
 * for header_back and throws if it is absent.
 */
package com.melralin.coupon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralin.coupon.R;

public final class LayoutCouponHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView headerBack;

  private LayoutCouponHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView headerBack) {
    this.rootView = rootView;
    this.headerBack = headerBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCouponHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCouponHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_coupon_header, parent, false);
    // A null parent with attachToParent true throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCouponHeaderBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a missing view break out to one shared error path that reports which
    // id was not found.
    missingId: {
      id = R.id.header_back;
      AppCompatImageView headerBack = ViewBindings.findChildViewById(rootView, id);
      if (headerBack == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view is not a LinearLayout.
      return new LayoutCouponHeaderBinding((LinearLayout) rootView, headerBack);
    }
    // The message carries the resource name instead of the number, so a failed bind names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
