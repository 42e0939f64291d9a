/*
 * Binds the user coin layout: a LinearLayout root holding one text view for the current coin
 * amount. Both inflate overloads reach that text view through bind, which finds it by id.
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

import com.melralin.common.ui.common.view.SilapakonTextView;
import com.melralin.subscription.R;

public final class CoinActivityUserCoinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SilapakonTextView coinCurrent;

  private CoinActivityUserCoinBinding(@NonNull LinearLayout rootView,
      @NonNull SilapakonTextView coinCurrent) {
    this.rootView = rootView;
    this.coinCurrent = coinCurrent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoinActivityUserCoinBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoinActivityUserCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the check below adds the view instead.
    View root = inflater.inflate(R.layout.coin_activity_user_coin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoinActivityUserCoinBinding bind(@NonNull View rootView) {
    int id;
    // There is only one lookup, so a missing coin_current is the only case that takes the break to
    // the exception.
    missingId: {
      id = R.id.coin_current;
      SilapakonTextView coinCurrent = ViewBindings.findChildViewById(rootView, id);
      if (coinCurrent == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new CoinActivityUserCoinBinding((LinearLayout) rootView, coinCurrent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
