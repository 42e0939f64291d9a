/*
 * Wraps the data-not-found layout, which is inflated straight into a required parent; the binding
 * keeps that parent as its root and exposes no child views.
 */
package com.melralin.comic_novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.melralin.comic_novel.R;

public final class ItemTitleDataNotFoundBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ItemTitleDataNotFoundBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTitleDataNotFoundBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's content to parent, and parent itself becomes
    // the binding's root, so getRoot returns the container passed in.
    inflater.inflate(R.layout.item_title_data_not_found, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemTitleDataNotFoundBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemTitleDataNotFoundBinding(rootView);
  }
}
