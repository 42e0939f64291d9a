/*
 * Wraps the filter data-not-found layout. inflate adds its content to a required, non-null parent,
 * and the binding holds that parent as its root with no child views exposed.
 */
package com.melralin.comic_novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.melralin.comic_novel.R;

public final class ItemTitleFilterDataNotFoundBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ItemTitleFilterDataNotFoundBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTitleFilterDataNotFoundBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Content is attached to parent by this call; binding parent rather than the inflated result
    // makes getRoot return the container itself.
    inflater.inflate(R.layout.item_title_filter_data_not_found, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemTitleFilterDataNotFoundBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemTitleFilterDataNotFoundBinding(rootView);
  }
}
