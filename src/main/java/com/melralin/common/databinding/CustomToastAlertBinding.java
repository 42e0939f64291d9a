/*
 * Binds the custom_toast_alert layout, whose whole tree is one SilapakonTextView root with no
 * children to look up, so binding is just a cast of the root.
 */
package com.melralin.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melralin.common.R;
import com.melralin.common.ui.common.view.SilapakonTextView;

public final class CustomToastAlertBinding implements ViewBinding {
  @NonNull
  private final SilapakonTextView rootView;

  private CustomToastAlertBinding(@NonNull SilapakonTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public SilapakonTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomToastAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomToastAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the text view itself, which bind casts.
    View root = inflater.inflate(R.layout.custom_toast_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomToastAlertBinding bind(@NonNull View rootView) {
    // The explicit check gives a NullPointerException naming rootView; a root of any other view
    // type throws ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CustomToastAlertBinding((SilapakonTextView) rootView);
  }
}
