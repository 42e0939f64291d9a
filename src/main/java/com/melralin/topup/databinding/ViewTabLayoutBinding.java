/*
 * Holds typed references to a tab view's root FrameLayout, its AppCompatImageView label and a
 * supporting text view, inflated from view_tab_layout or bound to an existing view. bind looks up
 * both ids and throws with the resource name of the first one missing.
 */
package com.melralin.topup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralin.common.ui.common.view.SilapakonTextView;
import com.melralin.topup.R;

public final class ViewTabLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView tabLabel;

  @NonNull
  public final SilapakonTextView tabTextSupportLabel;

  private ViewTabLayoutBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView tabLabel,
      @NonNull SilapakonTextView tabTextSupportLabel) {
    this.rootView = rootView;
    this.tabLabel = tabLabel;
    this.tabTextSupportLabel = tabTextSupportLabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses parent for layout params but never attaches; attaching is the separate
    // addView step, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_tab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTabLayoutBinding bind(@NonNull View rootView) {
    // Records each id before its lookup, so a break leaves the missing one here.
    int id;
    missingId: {
      id = R.id.tab_label;
      AppCompatImageView tabLabel = ViewBindings.findChildViewById(rootView, id);
      if (tabLabel == null) {
        break missingId;
      }

      id = R.id.tab_text_support_label;
      SilapakonTextView tabTextSupportLabel = ViewBindings.findChildViewById(rootView, id);
      if (tabTextSupportLabel == null) {
        break missingId;
      }

      // Both views found; rootView must be the FrameLayout root, or the cast throws
      // ClassCastException.
      return new ViewTabLayoutBinding((FrameLayout) rootView, tabLabel, tabTextSupportLabel);
    }
    // For example, a layout without tab_text_support_label fails here with that id's full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
