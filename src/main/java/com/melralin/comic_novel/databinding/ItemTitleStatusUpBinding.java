/*
 * Gives typed access to the item_title_status_up layout, which is one AppCompatImageView at its
 * root. The single-argument inflate passes a null parent and no attach. The three-argument form
 * inflates unattached, attaches on request, and hands the view to bind to be cast and wrapped.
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

public final class ItemTitleStatusUpBinding implements ViewBinding {
  @NonNull
  private final AppCompatImageView rootView;

  private ItemTitleStatusUpBinding(@NonNull AppCompatImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTitleStatusUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTitleStatusUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so the inflater returns the layout root itself. Adding it
    // afterwards requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_title_status_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTitleStatusUpBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Casting to AppCompatImageView throws if bind receives a view of another type.
    return new ItemTitleStatusUpBinding((AppCompatImageView) rootView);
  }
}
