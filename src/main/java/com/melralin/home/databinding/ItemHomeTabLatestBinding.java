/*
 * Binds item_home_tab_latest, whose root is itself the single SilapakonTextView. There are no
 * children to look up, so bind only checks for null and casts the root.
 */
package com.melralin.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melralin.common.ui.common.view.SilapakonTextView;
import com.melralin.home.R;

public final class ItemHomeTabLatestBinding implements ViewBinding {
  @NonNull
  private final SilapakonTextView rootView;

  /**
   * The same object as rootView, so callers can set text on either field.
   */
  @NonNull
  public final SilapakonTextView text1;

  private ItemHomeTabLatestBinding(@NonNull SilapakonTextView rootView,
      @NonNull SilapakonTextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public SilapakonTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeTabLatestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeTabLatestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_tab_latest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeTabLatestBinding bind(@NonNull View rootView) {
    // Explicit null check: with no child lookups, nothing else would touch rootView before the
    // cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type throws ClassCastException here.
    SilapakonTextView text1 = (SilapakonTextView) rootView;

    return new ItemHomeTabLatestBinding((SilapakonTextView) rootView, text1);
  }
}
