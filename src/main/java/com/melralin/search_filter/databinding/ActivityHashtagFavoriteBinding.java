/*
 * Gives typed access to the activity_hashtag_favorite layout: its ConstraintLayout root and the
 * FrameLayout whose id is frameHashTagFavorite. Both inflate overloads build the tree and then
 * delegate to bind, which checks for the one required child and fails at once when it is absent.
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

public final class ActivityHashtagFavoriteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameHashTagFavorite;

  private ActivityHashtagFavoriteBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameHashTagFavorite) {
    this.rootView = rootView;
    this.frameHashTagFavorite = frameHashTagFavorite;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHashtagFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHashtagFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards keeps the parent's layout params on the
    // root while leaving attachment to the flag; parent must not be null when the flag is true.
    View root = inflater.inflate(R.layout.activity_hashtag_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHashtagFavoriteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only one id is checked, so id still holds it when the block is left and the throw below
      // reports it.
      id = R.id.frameHashTagFavorite;
      FrameLayout frameHashTagFavorite = ViewBindings.findChildViewById(rootView, id);
      if (frameHashTagFavorite == null) {
        break missingId;
      }

      // The root of the tree must be a ConstraintLayout or this cast throws.
      return new ActivityHashtagFavoriteBinding((ConstraintLayout) rootView, frameHashTagFavorite);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
