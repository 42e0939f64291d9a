/*
 * Wraps a loading layout whose only bound view is its RelativeLayout root, so
 * layoutLoadingWithCLogoBorder and rootView are the same object; inflate creates the view and bind
 * does the wrapping.
 */
package com.melralin.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melralin.search.R;

public final class LayoutLoadingWithCLogoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layoutLoadingWithCLogoBorder;

  private LayoutLoadingWithCLogoBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutLoadingWithCLogoBorder) {
    this.rootView = rootView;
    this.layoutLoadingWithCLogoBorder = layoutLoadingWithCLogoBorder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadingWithCLogoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadingWithCLogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.layout_loading_with_c_logo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadingWithCLogoBinding bind(@NonNull View rootView) {
    // The explicit check raises a NullPointerException naming rootView before the cast; a root
    // that is not a RelativeLayout throws ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RelativeLayout layoutLoadingWithCLogoBorder = (RelativeLayout) rootView;

    return new LayoutLoadingWithCLogoBinding((RelativeLayout) rootView,
        layoutLoadingWithCLogoBorder);
  }
}
