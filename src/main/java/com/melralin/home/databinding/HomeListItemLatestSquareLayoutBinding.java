/*
 * Wraps the latest-square layout, a LinearLayout root with two LinearLayout rows, and gives typed
 * access to both rows. inflate always inflates without attaching, adds the root to the parent
 * itself when asked, and then hands the root to bind. bind looks up each row by ID and throws if
 * either is absent, so every instance holds all three views.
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

public final class HomeListItemLatestSquareLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as LinearLayout rather than View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout latestSquareRow1;

  @NonNull
  public final LinearLayout latestSquareRow2;

  private HomeListItemLatestSquareLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout latestSquareRow1, @NonNull LinearLayout latestSquareRow2) {
    this.rootView = rootView;
    this.latestSquareRow1 = latestSquareRow1;
    this.latestSquareRow2 = latestSquareRow2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeListItemLatestSquareLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeListItemLatestSquareLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater take the parent's layout params while the
    // attach is done explicitly below.
    View root = inflater.inflate(R.layout.home_list_item_latest_square_layout, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeListItemLatestSquareLayoutBinding bind(@NonNull View rootView) {
    // On a missing child view, the id that was being looked up is reported.
    int id;
    // Breaking out of the block leaves id on the first ID not found; for example, a missing second
    // row reports the name of latest_square_row2.
    missingId: {
      id = R.id.latest_square_row1;

      LinearLayout latestSquareRow1 = ViewBindings.findChildViewById(rootView, id);
      if (latestSquareRow1 == null) {
        break missingId;
      }

      id = R.id.latest_square_row2;

      LinearLayout latestSquareRow2 = ViewBindings.findChildViewById(rootView, id);
      if (latestSquareRow2 == null) {
        break missingId;
      }

      // The cast requires the root itself to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new HomeListItemLatestSquareLayoutBinding((LinearLayout) rootView, latestSquareRow1,
          latestSquareRow2);
    }
    // getResourceName turns the numeric ID into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
