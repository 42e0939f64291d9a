/*
 * Binds the activity_new_release layout to typed fields, keeping the ConstraintLayout root for
 * getRoot and the FrameLayout with id frameNewRelease. Control runs from either inflate overload
 * into bind, and the constructor is private and called only from bind, so every instance has
 * passed the same lookup of that required child.
 */
package com.melralin.search_filter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralin.search_filter.R;

public final class ActivityNewReleaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameNewRelease;

  private ActivityNewReleaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameNewRelease) {
    this.rootView = rootView;
    this.frameNewRelease = frameNewRelease;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view that was passed to bind, typed as the layout's ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ActivityNewReleaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewReleaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_new_release, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewReleaseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.frameNewRelease;
      // findChildViewById searches the root's descendants for the id and yields null when none
      // matches, which routes to the exception below.
      FrameLayout frameNewRelease = ViewBindings.findChildViewById(rootView, id);
      if (frameNewRelease == null) {
        break missingId;
      }

      return new ActivityNewReleaseBinding((ConstraintLayout) rootView, frameNewRelease);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing with the resource name here turns a layout that lost this child into a failure at
    // bind time rather than a null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
