/*
 * Wraps the item_tab layout, whose root is itself a SilapakonTextView, in a ViewBinding. Both
 * inflate overloads end in bind, which exposes that single view as both the root and txtTabTittle.
 */
package com.melralin.search_filter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melralin.common.ui.common.view.SilapakonTextView;
import com.melralin.search_filter.R;

public final class ItemTabBinding implements ViewBinding {
  @NonNull
  private final SilapakonTextView rootView;

  @NonNull
  public final SilapakonTextView txtTabTittle;

  private ItemTabBinding(@NonNull SilapakonTextView rootView,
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
  public static ItemTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout root and not the parent, and
    // addView attaches it afterwards. Passing attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTabBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Root and text field are the same object; a root that is not a SilapakonTextView fails here
    // with ClassCastException.
    SilapakonTextView txtTabTittle = (SilapakonTextView) rootView;

    return new ItemTabBinding((SilapakonTextView) rootView, txtTabTittle);
  }
}
