/*
 * Wraps a layout whose root is itself a SilapakonTextView used as a search-result tab label;
 * inflate creates the view and bind wraps it, so rootView and txtTabTittle are the same object.
 */
package com.melralin.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melralin.common.ui.common.view.SilapakonTextView;
import com.melralin.search.R;

public final class ItemTabSearchResultBinding implements ViewBinding {
  @NonNull
  private final SilapakonTextView rootView;

  @NonNull
  public final SilapakonTextView txtTabTittle;

  private ItemTabSearchResultBinding(@NonNull SilapakonTextView rootView,
      @NonNull SilapakonTextView txtTabTittle) {
    this.rootView = rootView;
    this.txtTabTittle = txtTabTittle;
  }

  @Override
  @NonNull
  public SilapakonTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTabSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTabSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to resolve layout parameters; attaching happens separately, so
    // attachToParent true needs a non-null parent or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_tab_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTabSearchResultBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup: the root is cast directly, so a root of any other type throws
    // ClassCastException.
    SilapakonTextView txtTabTittle = (SilapakonTextView) rootView;

    return new ItemTabSearchResultBinding((SilapakonTextView) rootView, txtTabTittle);
  }
}
