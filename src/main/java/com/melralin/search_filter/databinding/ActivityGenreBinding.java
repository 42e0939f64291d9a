/*
 * Wraps the activity_genre layout so callers reach its views through typed fields instead of
 * repeated lookups: a ConstraintLayout root and a FrameLayout with id frameGenre. Both inflate
 * overloads build the view tree and hand it to bind, which is also the entry point for a tree
 * inflated elsewhere.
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

public final class ActivityGenreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameGenre;

  private ActivityGenreBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameGenre) {
    this.rootView = rootView;
    this.frameGenre = frameGenre;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGenreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGenreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root here; attaching is done by hand below,
    // so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_genre, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGenreBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this labelled block by break means the required child was not found and falls
    // through to the throw; the normal path returns from inside it.
    missingId: {
      id = R.id.frameGenre;
      FrameLayout frameGenre = ViewBindings.findChildViewById(rootView, id);
      if (frameGenre == null) {
        break missingId;
      }

      return new ActivityGenreBinding((ConstraintLayout) rootView, frameGenre);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the exception
    // message names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
