/*
 * Binds a tab label layout made of an image view and a text view inside a FrameLayout root. bind
 * looks up tab_label first and tab_text_support_label second, and names the first one that is
 * absent in its error.
 */
package com.melralin.subscription.databinding;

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
import com.melralin.subscription.R;

public final class CustomTabSupportLabelBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView tabLabel;

  @NonNull
  public final SilapakonTextView tabTextSupportLabel;

  private CustomTabSupportLabelBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView tabLabel, @NonNull SilapakonTextView tabTextSupportLabel) {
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
  public static CustomTabSupportLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomTabSupportLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching happens only through the addView below, which needs
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.custom_tab_support_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomTabSupportLabelBinding bind(@NonNull View rootView) {
    int id;
    // If both views are missing, only tab_label is named, because the block is left at the first
    // break.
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

      // Built only after both lookups succeed; a root that is not a FrameLayout fails the cast.
      return new CustomTabSupportLabelBinding((FrameLayout) rootView, tabLabel, tabTextSupportLabel);
    }
    // getResourceName returns the full package:type/entry name, which is appended to the fixed
    // message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
