/*
 * Holds the AppCompatImageView that forms the whole item_title_status_short layout. Inflation
 * always creates the view unattached, adds it to the parent only on request, and ends in bind,
 * which checks the view for null and casts it to the image type.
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

public final class ItemTitleStatusShortBinding implements ViewBinding {
  @NonNull
  private final AppCompatImageView rootView;

  private ItemTitleStatusShortBinding(@NonNull AppCompatImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTitleStatusShortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTitleStatusShortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the inflated root as the returned view. The parent is used only for
    // layout params until addView runs below, and addView requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_title_status_short, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTitleStatusShortBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails with ClassCastException for any root that is not an AppCompatImageView.
    return new ItemTitleStatusShortBinding((AppCompatImageView) rootView);
  }
}
