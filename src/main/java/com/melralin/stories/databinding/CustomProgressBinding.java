/*
 * Binds the custom_progress layout: a FrameLayout root holding one required ProgressBar,
 * progressCustom. Both inflate overloads end in bind, which checks for the child and throws
 * NullPointerException when it is absent rather than returning a partial binding.
 */
package com.melralin.stories.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralin.stories.R;

public final class CustomProgressBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar progressCustom;

  private CustomProgressBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar progressCustom) {
    this.rootView = rootView;
    this.progressCustom = progressCustom;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Inflated detached, so parent only supplies layout params; addView below attaches the root
    // when attachToRoot is true.
    View root = inflater.inflate(R.layout.custom_progress, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomProgressBinding bind(@NonNull View rootView) {
    // A missing required child is reported by its resource name.
    int id;
    // Breaking out of this labeled block skips the return and lands on the throw, with id still
    // holding the id that was not found.
    missingId: {
      id = R.id.progressCustom;
      ProgressBar progressCustom = ViewBindings.findChildViewById(rootView, id);
      if (progressCustom == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here, so a root of another type fails with
      // ClassCastException even when the child exists.
      return new CustomProgressBinding((FrameLayout) rootView, progressCustom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
