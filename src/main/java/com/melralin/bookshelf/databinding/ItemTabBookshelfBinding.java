/*
 * Wraps the tab item layout, whose root is itself a SilapakonTextView, in a plain ViewBinding with
 * no data binding. inflate inflates item_tab_bookshelf without attaching, adds it to the parent if
 * asked, and passes the view to bind, which casts it.
 */
package com.melralin.bookshelf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melralin.bookshelf.R;
import com.melralin.common.ui.common.view.SilapakonTextView;

public final class ItemTabBookshelfBinding implements ViewBinding {
  @NonNull
  private final SilapakonTextView rootView;

  @NonNull
  public final SilapakonTextView text1;

  /**
   * rootView and text1 refer to the same view object.
   */
  private ItemTabBookshelfBinding(@NonNull SilapakonTextView rootView,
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
  public static ItemTabBookshelfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTabBookshelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the inflated view itself rather than the parent, so bind
    // always receives the text view.
    View root = inflater.inflate(R.layout.item_tab_bookshelf, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true; otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTabBookshelfBinding bind(@NonNull View rootView) {
    // Fails early with an exception named after the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view itself is the text view.
    SilapakonTextView text1 = (SilapakonTextView) rootView;

    // Throws ClassCastException if the root is not a SilapakonTextView.
    return new ItemTabBookshelfBinding((SilapakonTextView) rootView, text1);
  }
}
