/*
 * Binds the new release toolbar: a RelativeLayout root with a back image and a bold title text
 * view. inflate creates the view tree and calls bind. bind finds imgBack first and
 * title_new_release second, and throws a NullPointerException naming the first one absent, so
 * every returned binding holds both views.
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

public final class ToolbarNewReleaseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final SilapakonTextViewBold titleNewRelease;

  private ToolbarNewReleaseBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView imgBack, @NonNull SilapakonTextViewBold titleNewRelease) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.titleNewRelease = titleNewRelease;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarNewReleaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarNewReleaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the parent only shapes layout params until addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.toolbar_new_release, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarNewReleaseBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the lookup in progress, so breaking out reports exactly the view
    // that failed.
    missingId: {
      id = R.id.imgBack;
      AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      // Reached only after imgBack was found; if this lookup fails, the message names
      // title_new_release.
      id = R.id.title_new_release;
      SilapakonTextViewBold titleNewRelease = ViewBindings.findChildViewById(rootView, id);
      if (titleNewRelease == null) {
        break missingId;
      }

      // The cast expects a RelativeLayout root; another root type throws ClassCastException.
      return new ToolbarNewReleaseBinding((RelativeLayout) rootView, imgBack, titleNewRelease);
    }
    // Maps the failing ID to its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
