/*
 * Binds the spinner list-item layout, whose root view is itself the only named view, a
 * SilapakonTextView. inflate creates the view and bind wraps it without any child lookup.
 */
package com.melralin.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melralin.common.R;
import com.melralin.common.ui.common.view.SilapakonTextView;

/**
 * A view binding class for the layout&#47;ms__list_item.xml.
 * It provides direct reference to views in the layout.
 */
public final class MsListItemBinding implements ViewBinding {
  @NonNull
  private final SilapakonTextView rootView;

  @NonNull
  public final SilapakonTextView tvTintedSpinner;

  private MsListItemBinding(@NonNull SilapakonTextView rootView,
      @NonNull SilapakonTextView tvTintedSpinner) {
    this.rootView = rootView;
    this.tvTintedSpinner = tvTintedSpinner;
  }

  @Override
  @NonNull
  public SilapakonTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static MsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ms__list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsListItemBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so a null root is rejected explicitly here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the tinted-spinner text view itself, so getRoot and tvTintedSpinner return the
    // same object; a root of another type throws ClassCastException.
    SilapakonTextView tvTintedSpinner = (SilapakonTextView) rootView;

    return new MsListItemBinding((SilapakonTextView) rootView, tvTintedSpinner);
  }
}
