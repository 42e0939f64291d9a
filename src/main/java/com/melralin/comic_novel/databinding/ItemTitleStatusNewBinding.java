/*
 * Wraps the new-status layout, whose root is a single AppCompatImageView with no child fields.
 * inflate creates it from R.layout.item_title_status_new, and bind casts an existing view to that
 * type.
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

public final class ItemTitleStatusNewBinding implements ViewBinding {
  @NonNull
  private final AppCompatImageView rootView;

  private ItemTitleStatusNewBinding(@NonNull AppCompatImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTitleStatusNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTitleStatusNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets parent supply only layout parameters; the explicit addView
    // below then needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_title_status_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTitleStatusNewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root other than an AppCompatImageView throws ClassCastException on this cast.
    return new ItemTitleStatusNewBinding((AppCompatImageView) rootView);
  }
}
