/*
 * Binds the filter sheet layout: a LinearLayout root with two bold text views, confirm and reset,
 * and a RecyclerView. inflate builds the view tree and hands it to bind. bind looks up the three
 * children in that order and stops at the first one absent, throwing a NullPointerException that
 * names its ID, so a returned binding always has all three views.
 */
package com.melralin.search_filter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralin.common.ui.common.view.SilapakonTextViewBold;
import com.melralin.search_filter.R;

public final class SheetFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SilapakonTextViewBold filterConfirm;

  @NonNull
  public final SilapakonTextViewBold filterReset;

  @NonNull
  public final RecyclerView recyclerFilter;

  private SheetFilterBinding(@NonNull LinearLayout rootView,
      @NonNull SilapakonTextViewBold filterConfirm, @NonNull SilapakonTextViewBold filterReset,
      @NonNull RecyclerView recyclerFilter) {
    this.rootView = rootView;
    this.filterConfirm = filterConfirm;
    this.filterReset = filterReset;
    this.recyclerFilter = recyclerFilter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; it is attached by the addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.sheet_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetFilterBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break leaves the ID that just failed. For example,
    // if filter_confirm exists but filter_reset does not, the message names filter_reset.
    missingId: {
      id = R.id.filter_confirm;
      SilapakonTextViewBold filterConfirm = ViewBindings.findChildViewById(rootView, id);
      if (filterConfirm == null) {
        break missingId;
      }

      id = R.id.filter_reset;
      SilapakonTextViewBold filterReset = ViewBindings.findChildViewById(rootView, id);
      if (filterReset == null) {
        break missingId;
      }

      id = R.id.recycler_filter;
      RecyclerView recyclerFilter = ViewBindings.findChildViewById(rootView, id);
      if (recyclerFilter == null) {
        break missingId;
      }

      // The cast assumes the sheet's root element is a LinearLayout; another root type throws
      // ClassCastException.
      return new SheetFilterBinding((LinearLayout) rootView, filterConfirm, filterReset,
          recyclerFilter);
    }
    // Resolves the failing ID to its resource name for a readable error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
