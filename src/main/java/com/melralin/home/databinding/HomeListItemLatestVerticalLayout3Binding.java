/*
 * Wraps the home_list_item_latest_vertical_layout_3 layout, a LinearLayout root with two
 * LinearLayout rows, and gives typed access to both rows. inflate always inflates without
 * attaching, adds the root to the parent itself when asked, and passes the root to bind. bind
 * looks up latest_vertical_row1 and latest_vertical_row2 in turn and throws on the first one
 * missing, so a built instance always holds both rows.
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

public final class HomeListItemLatestVerticalLayout3Binding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it typed as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout latestVerticalRow1;

  @NonNull
  public final LinearLayout latestVerticalRow2;

  private HomeListItemLatestVerticalLayout3Binding(@NonNull LinearLayout rootView,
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
  public static HomeListItemLatestVerticalLayout3Binding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeListItemLatestVerticalLayout3Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params here, while attaching is left to the explicit addView
    // below.
    View root = inflater.inflate(R.layout.home_list_item_latest_vertical_layout_3, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeListItemLatestVerticalLayout3Binding bind(@NonNull View rootView) {
    // On a missing child view, the id that was being looked up is reported.
    int id;
    // Breaking out leaves id on the missing view; if row1 exists but row2 does not, id is
    // latest_vertical_row2 when the message is built.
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

      // The cast requires the root view itself to be a LinearLayout, or ClassCastException is
      // thrown.
      return new HomeListItemLatestVerticalLayout3Binding((LinearLayout) rootView,
          latestVerticalRow1, latestVerticalRow2);
    }
    // getResourceName turns the ID into a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
