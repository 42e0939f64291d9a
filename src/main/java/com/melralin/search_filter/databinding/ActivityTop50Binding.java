/*
 * Typed handle on the activity_top50 layout, holding its ConstraintLayout root and the FrameLayout
 * with id frameTop50. The static inflate methods create the view tree and pass it to bind; bind
 * looks up the frame, then either builds the handle or throws naming the missing id.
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

public final class ActivityTop50Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameTop50;

  private ActivityTop50Binding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameTop50) {
    this.rootView = rootView;
    this.frameTop50 = frameTop50;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTop50Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTop50Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_top50, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTop50Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.frameTop50;
      // A null result here means the tree has no view with this id.
      FrameLayout frameTop50 = ViewBindings.findChildViewById(rootView, id);
      if (frameTop50 == null) {
        break missingId;
      }

      // The cast expects the root of the tree to be a ConstraintLayout.
      return new ActivityTop50Binding((ConstraintLayout) rootView, frameTop50);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
