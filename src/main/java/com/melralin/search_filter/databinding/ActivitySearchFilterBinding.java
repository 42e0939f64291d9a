/*
 * Exposes the views of the activity_search_filter layout through a binding object: the root, read
 * back as a ConstraintLayout through getRoot, and the FrameLayout with id frameSearchFilter.
 * Instances come only from bind, reached directly or through either inflate overload, and bind
 * refuses to build one when that frame is missing from the tree.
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

public final class ActivitySearchFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameSearchFilter;

  private ActivitySearchFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameSearchFilter) {
    this.rootView = rootView;
    this.frameSearchFilter = frameSearchFilter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets the parent shape the root's layout params without adding
    // it; the flag check below does the adding and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_search_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchFilterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before the lookup so that the code after the labelled block can name the view
      // that was not found.
      id = R.id.frameSearchFilter;
      FrameLayout frameSearchFilter = ViewBindings.findChildViewById(rootView, id);
      if (frameSearchFilter == null) {
        break missingId;
      }

      return new ActivitySearchFilterBinding((ConstraintLayout) rootView, frameSearchFilter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
