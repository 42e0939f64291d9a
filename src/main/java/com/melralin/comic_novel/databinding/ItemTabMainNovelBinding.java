/*
 * Holds a tab label layout whose root is a single AutofitTextView, returned by getRoot and also
 * exposed as text1. inflate builds it from R.layout.item_tab_main_novel, and bind wraps an
 * existing view.
 */
package com.melralin.comic_novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melralin.comic_novel.R;
import com.melralin.common.ui.common.view.AutofitTextView;

public final class ItemTabMainNovelBinding implements ViewBinding {
  @NonNull
  private final AutofitTextView rootView;

  @NonNull
  public final AutofitTextView text1;

  private ItemTabMainNovelBinding(@NonNull AutofitTextView rootView, @NonNull AutofitTextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public AutofitTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTabMainNovelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTabMainNovelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; when attachToParent is true, the view is added
    // by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_tab_main_novel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTabMainNovelBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // text1 is the root itself, so both fields point at one view; any other root type fails this
    // cast with ClassCastException.
    AutofitTextView text1 = (AutofitTextView) rootView;

    return new ItemTabMainNovelBinding((AutofitTextView) rootView, text1);
  }
}
