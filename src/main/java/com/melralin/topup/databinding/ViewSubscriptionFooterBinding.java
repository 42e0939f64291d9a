/*
 * Holds typed references to the subscription footer's root LinearLayout and its five text views,
 * each found once by id so callers skip repeated lookups. Both inflate methods build the view from
 * view_subscription_footer and pass it to bind. bind stops at the first view it cannot find and
 * throws with that view's resource name.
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

public final class ViewSubscriptionFooterBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view that inflate creates or bind receives.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SilapakonTextView txtRefund;

  @NonNull
  public final SilapakonTextView txtSubscriptionEmail;

  @NonNull
  public final SilapakonTextView txtSubscriptionGuildBottom;

  @NonNull
  public final SilapakonTextView txtSubscriptionItem31;

  @NonNull
  public final SilapakonTextView txtUnsubscribe;

  private ViewSubscriptionFooterBinding(@NonNull LinearLayout rootView,
      @NonNull SilapakonTextView txtRefund, @NonNull SilapakonTextView txtSubscriptionEmail,
      @NonNull SilapakonTextView txtSubscriptionGuildBottom,
      @NonNull SilapakonTextView txtSubscriptionItem31, @NonNull SilapakonTextView txtUnsubscribe) {
    this.rootView = rootView;
    this.txtRefund = txtRefund;
    this.txtSubscriptionEmail = txtSubscriptionEmail;
    this.txtSubscriptionGuildBottom = txtSubscriptionGuildBottom;
    this.txtSubscriptionItem31 = txtSubscriptionItem31;
    this.txtUnsubscribe = txtUnsubscribe;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSubscriptionFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSubscriptionFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so parent supplies the layout params and the view
    // is added separately below; parent must be non-null when attachToParent is true, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.view_subscription_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSubscriptionFooterBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it names the first view that was missing.
    int id;
    missingId: {
      id = R.id.txt_refund;
      // findChildViewById searches the descendants of rootView for the id.
      SilapakonTextView txtRefund = ViewBindings.findChildViewById(rootView, id);
      if (txtRefund == null) {
        break missingId;
      }

      id = R.id.txt_subscription_email;
      SilapakonTextView txtSubscriptionEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtSubscriptionEmail == null) {
        break missingId;
      }

      id = R.id.txt_subscription_guild_bottom;
      SilapakonTextView txtSubscriptionGuildBottom = ViewBindings.findChildViewById(rootView, id);
      if (txtSubscriptionGuildBottom == null) {
        break missingId;
      }

      id = R.id.txt_subscription_item3_1;
      SilapakonTextView txtSubscriptionItem31 = ViewBindings.findChildViewById(rootView, id);
      if (txtSubscriptionItem31 == null) {
        break missingId;
      }

      id = R.id.txt_unsubscribe;
      SilapakonTextView txtUnsubscribe = ViewBindings.findChildViewById(rootView, id);
      if (txtUnsubscribe == null) {
        break missingId;
      }

      // Reached only when all five views were found; rootView must be a LinearLayout, or this cast
      // throws ClassCastException.
      return new ViewSubscriptionFooterBinding((LinearLayout) rootView, txtRefund,
          txtSubscriptionEmail, txtSubscriptionGuildBottom, txtSubscriptionItem31, txtUnsubscribe);
    }
    // Example: if txt_subscription_email is absent, id still holds R.id.txt_subscription_email,
    // and the message ends with its full name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
