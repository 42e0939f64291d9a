/*
 * Holds typed references to the subscription header's root LinearLayout, its four for_pro_line
 * text views and a top guide text view. They come from view_subscription_header through inflate,
 * or from an existing view through bind. bind checks the ids in a fixed order and throws on the
 * first one missing, so a fully built binding always holds all five views.
 */
package com.melralin.topup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralin.common.ui.common.view.SilapakonTextView;
import com.melralin.topup.R;

public final class ViewSubscriptionHeaderBinding implements ViewBinding {
  /**
   * The root layout, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SilapakonTextView forProLine1;

  @NonNull
  public final SilapakonTextView forProLine2;

  @NonNull
  public final SilapakonTextView forProLine3;

  @NonNull
  public final SilapakonTextView forProLine4;

  @NonNull
  public final SilapakonTextView txtSubscriptionGuildTop1;

  private ViewSubscriptionHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull SilapakonTextView forProLine1, @NonNull SilapakonTextView forProLine2,
      @NonNull SilapakonTextView forProLine3, @NonNull SilapakonTextView forProLine4,
      @NonNull SilapakonTextView txtSubscriptionGuildTop1) {
    this.rootView = rootView;
    this.forProLine1 = forProLine1;
    this.forProLine2 = forProLine2;
    this.forProLine3 = forProLine3;
    this.forProLine4 = forProLine4;
    this.txtSubscriptionGuildTop1 = txtSubscriptionGuildTop1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSubscriptionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes do not produce layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSubscriptionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends its layout params during inflation; the view is attached only by the explicit
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_subscription_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSubscriptionHeaderBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so after a break it holds the id that was not found.
    int id;
    missingId: {
      id = R.id.for_pro_line1;
      // Looks among the descendants of rootView.
      SilapakonTextView forProLine1 = ViewBindings.findChildViewById(rootView, id);
      if (forProLine1 == null) {
        break missingId;
      }

      id = R.id.for_pro_line2;
      SilapakonTextView forProLine2 = ViewBindings.findChildViewById(rootView, id);
      if (forProLine2 == null) {
        break missingId;
      }

      id = R.id.for_pro_line3;
      SilapakonTextView forProLine3 = ViewBindings.findChildViewById(rootView, id);
      if (forProLine3 == null) {
        break missingId;
      }

      id = R.id.for_pro_line4;
      SilapakonTextView forProLine4 = ViewBindings.findChildViewById(rootView, id);
      if (forProLine4 == null) {
        break missingId;
      }

      id = R.id.txt_subscription_guild_top_1;
      SilapakonTextView txtSubscriptionGuildTop1 = ViewBindings.findChildViewById(rootView, id);
      if (txtSubscriptionGuildTop1 == null) {
        break missingId;
      }

      // All five lookups succeeded; a rootView that is not a LinearLayout fails this cast.
      return new ViewSubscriptionHeaderBinding((LinearLayout) rootView, forProLine1, forProLine2,
          forProLine3, forProLine4, txtSubscriptionGuildTop1);
    }
    // The error names the missing view by its full resource name, for example the for_pro_line3
    // entry when only that one is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
