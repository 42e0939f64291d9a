/*
 * View binding for the home_divider layout that only wraps its root view, with no variables or
 * child views.
 */
package com.melralin.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melralin.home.R;

public final class HomeDividerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private HomeDividerBinding(@NonNull View rootView) {
    // The root is the only reference kept; getRoot returns it unchanged.
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeDividerBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached divider view, because the parent is null and attachToParent is false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the parent's layout params apply, then adds the view manually;
    // when attachToParent is true, parent must not be null or addView fails.
    View root = inflater.inflate(R.layout.home_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeDividerBinding bind(@NonNull View rootView) {
    // Checks for null explicitly, because the @NonNull annotation does not stop a null at run
    // time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new HomeDividerBinding(rootView);
  }
}
