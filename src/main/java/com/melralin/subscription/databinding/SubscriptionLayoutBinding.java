/*
 * Binds the subscription list layout: a RecyclerView found by id, plus the root LinearLayout
 * exposed a second time as subscriptionLayoutRoot. inflate hands the new view to bind, which
 * returns only when recycler_subscription is present and otherwise throws naming that id.
 */
package com.melralin.subscription.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralin.subscription.R;

public final class SubscriptionLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerSubscription;

  /**
   * Refers to the same LinearLayout object as rootView, both taken from the view given to bind.
   */
  @NonNull
  public final LinearLayout subscriptionLayoutRoot;

  private SubscriptionLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerSubscription, @NonNull LinearLayout subscriptionLayoutRoot) {
    this.rootView = rootView;
    this.recyclerSubscription = recyclerSubscription;
    this.subscriptionLayoutRoot = subscriptionLayoutRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; attaching happens below only when requested and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.subscription_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recycler_subscription;
      RecyclerView recyclerSubscription = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSubscription == null) {
        break missingId;
      }

      // No lookup is needed because the root itself fills this field, so the recycler is the only
      // view that can be missing.
      LinearLayout subscriptionLayoutRoot = (LinearLayout) rootView;

      return new SubscriptionLayoutBinding((LinearLayout) rootView, recyclerSubscription,
          subscriptionLayoutRoot);
    }
    // Reached only after the break above, so id still holds recycler_subscription.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
