/*
 * Wraps a tooltip layout that is a single AppCompatImageView with no children. inflate creates it
 * detached, attaching it only on request. bind just checks for null and casts the root.
 */
package com.melralin.search_filter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.melralin.search_filter.R;

public final class LayoutHashtagTooltipBinding implements ViewBinding {
  @NonNull
  private final AppCompatImageView rootView;

  private LayoutHashtagTooltipBinding(@NonNull AppCompatImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHashtagTooltipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHashtagTooltipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the root is the image itself; attaching with attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.layout_hashtag_tooltip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHashtagTooltipBinding bind(@NonNull View rootView) {
    // No child lookup runs, so this explicit check is what rejects a null view.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an AppCompatImageView throws ClassCastException here.
    return new LayoutHashtagTooltipBinding((AppCompatImageView) rootView);
  }
}
