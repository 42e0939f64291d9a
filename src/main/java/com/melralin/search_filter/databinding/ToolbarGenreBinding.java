/*
 * Binds the genre toolbar layout: a RelativeLayout root holding a back image and a bold title text
 * view. Both inflate overloads end in bind. bind looks up the image first and then the title, and
 * throws a NullPointerException naming the first missing ID, so a binding exists only when both
 * views are found.
 */
package com.melralin.search_filter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralin.common.ui.common.view.SilapakonTextViewBold;
import com.melralin.search_filter.R;

public final class ToolbarGenreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final SilapakonTextViewBold titleGenre;

  private ToolbarGenreBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView imgBack, @NonNull SilapakonTextViewBold titleGenre) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.titleGenre = titleGenre;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarGenreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarGenreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; addView below attaches it and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.toolbar_genre, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarGenreBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup updates id before searching, so on a break the error path reports the view that
    // was not found, for example title_genre when imgBack exists but the title does not.
    missingId: {
      id = R.id.imgBack;
      AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.title_genre;
      SilapakonTextViewBold titleGenre = ViewBindings.findChildViewById(rootView, id);
      if (titleGenre == null) {
        break missingId;
      }

      // The cast requires the toolbar's root to be a RelativeLayout; otherwise ClassCastException
      // is thrown.
      return new ToolbarGenreBinding((RelativeLayout) rootView, imgBack, titleGenre);
    }
    // Turns the failing numeric ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
