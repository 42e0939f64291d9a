/*
 * Wraps the layout item_title_status_postponed, whose root is a single AppCompatImageView, and
 * exposes that view through getRoot. Both inflate overloads inflate the layout without attaching
 * it, optionally add it to the parent, and then pass it to bind, which casts the root and builds
 * the holder.
 */
package com.melralin.comic_novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.melralin.comic_novel.R;

public final class ItemTitleStatusPostponedBinding implements ViewBinding {
  @NonNull
  private final AppCompatImageView rootView;

  private ItemTitleStatusPostponedBinding(@NonNull AppCompatImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTitleStatusPostponedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTitleStatusPostponedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false so that the inflated view, not the parent, is
    // returned. When attachToParent is true, parent must not be null, because addView is then
    // called on it.
    View root = inflater.inflate(R.layout.item_title_status_postponed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTitleStatusPostponedBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // If the view is not an AppCompatImageView, this cast throws ClassCastException.
    return new ItemTitleStatusPostponedBinding((AppCompatImageView) rootView);
  }
}
