/*
 * Binds the bottom bar layout, a LinearLayout root with one bold text view used as the charge coin
 * button. inflate hands the new root to bind, which resolves that view by id or throws.
 */
package com.melralin.subscription.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralin.common.ui.common.view.SilapakonTextViewBold;
import com.melralin.subscription.R;

public final class SubscriptionBottomViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SilapakonTextViewBold chargeCoinButton;

  private SubscriptionBottomViewBinding(@NonNull LinearLayout rootView,
      @NonNull SilapakonTextViewBold chargeCoinButton) {
    this.rootView = rootView;
    this.chargeCoinButton = chargeCoinButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionBottomViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionBottomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation followed by an optional addView, so attaching with a null parent is not
    // allowed.
    View root = inflater.inflate(R.layout.subscription_bottom_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionBottomViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.charge_coin_button;
      // findChildViewById searches the root's children and their descendants; null means the
      // layout has no charge_coin_button.
      SilapakonTextViewBold chargeCoinButton = ViewBindings.findChildViewById(rootView, id);
      if (chargeCoinButton == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout.
      return new SubscriptionBottomViewBinding((LinearLayout) rootView, chargeCoinButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name of the missing id, not its number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
