/*
 * Wraps the home_list_item_latest_vertical_layout layout, a LinearLayout root with two
 * LinearLayout rows, and gives typed access to both rows. It uses the same row IDs as the layout_3
 * variant but inflates a different layout. inflate inflates without attaching, adds the root to
 * the parent when asked, and hands the root to bind. bind looks up each row by ID and throws on
 * the first one absent.
 */
package com.melralin.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralin.home.R;

public final class HomeListItemLatestVerticalLayoutBinding implements ViewBinding {
  /**
   * Private, and reached only through getRoot, which returns it typed as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout latestVerticalRow1;

  @NonNull
  public final LinearLayout latestVerticalRow2;

  private HomeListItemLatestVerticalLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout latestVerticalRow1, @NonNull LinearLayout latestVerticalRow2) {
    this.rootView = rootView;
    this.latestVerticalRow1 = latestVerticalRow1;
    this.latestVerticalRow2 = latestVerticalRow2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeListItemLatestVerticalLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root has no parent layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeListItemLatestVerticalLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attaching is done explicitly below, so bind always
    // receives the layout's own root.
    View root = inflater.inflate(R.layout.home_list_item_latest_vertical_layout, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeListItemLatestVerticalLayoutBinding bind(@NonNull View rootView) {
    // On a missing child view, the id that was being looked up is reported.
    int id;
    // Breaking out keeps id on the lookup that failed; a missing latest_vertical_row1 is reported
    // before row2 is checked.
    missingId: {
      id = R.id.latest_vertical_row1;

      LinearLayout latestVerticalRow1 = ViewBindings.findChildViewById(rootView, id);
      if (latestVerticalRow1 == null) {
        break missingId;
      }

      id = R.id.latest_vertical_row2;

      LinearLayout latestVerticalRow2 = ViewBindings.findChildViewById(rootView, id);
      if (latestVerticalRow2 == null) {
        break missingId;
      }

      // The root view itself must be a LinearLayout, or this cast throws ClassCastException.
      return new HomeListItemLatestVerticalLayoutBinding((LinearLayout) rootView,
          latestVerticalRow1, latestVerticalRow2);
    }
    // getResourceName gives the readable resource name of the missing ID for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
