/*
 * Binds the top 50 toolbar: a RelativeLayout root with two image views, a back image and a
 * right-side image, and a bold title. inflate builds the view tree and hands it to bind. bind
 * looks up the three children in that order and throws a NullPointerException naming the first ID
 * it cannot find, so a returned binding always holds all three.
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

public final class ToolbarTop50Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView imgTop50Back;

  @NonNull
  public final AppCompatImageView imgTop50BackRight;

  @NonNull
  public final SilapakonTextViewBold title;

  private ToolbarTop50Binding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView imgTop50Back, @NonNull AppCompatImageView imgTop50BackRight,
      @NonNull SilapakonTextViewBold title) {
    this.rootView = rootView;
    this.imgTop50Back = imgTop50Back;
    this.imgTop50BackRight = imgTop50BackRight;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarTop50Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarTop50Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; it is attached by addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.toolbar_top_50, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarTop50Binding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break leaves the failing one. For example, if
    // imgTop50Back is found but imgTop50BackRight is not, the message names imgTop50BackRight and
    // title is never searched.
    missingId: {
      id = R.id.imgTop50Back;
      AppCompatImageView imgTop50Back = ViewBindings.findChildViewById(rootView, id);
      if (imgTop50Back == null) {
        break missingId;
      }

      id = R.id.imgTop50BackRight;
      AppCompatImageView imgTop50BackRight = ViewBindings.findChildViewById(rootView, id);
      if (imgTop50BackRight == null) {
        break missingId;
      }

      // Last lookup: it is reached only when both image views exist.
      id = R.id.title;
      SilapakonTextViewBold title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the toolbar's root is a RelativeLayout; any other type throws
      // ClassCastException.
      return new ToolbarTop50Binding((RelativeLayout) rootView, imgTop50Back, imgTop50BackRight,
          title);
    }
    // Converts the failing ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
