/*
 * Binds the search toolbar. inflate creates the RelativeLayout from toolbar_search, and bind looks
 * up the text input and the action, back and clear icons under it, failing if any one is absent.
 * The resulting object only holds these references and adds no listeners or state.
 */
package com.melralin.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralin.common.ui.common.view.SilapakonEditText;
import com.melralin.search.R;

public final class ToolbarSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SilapakonEditText edtSearchInput;

  @NonNull
  public final AppCompatImageView imgSearchAction;

  @NonNull
  public final AppCompatImageView imgSearchBack;

  @NonNull
  public final AppCompatImageView imgSearchClr;

  private ToolbarSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull SilapakonEditText edtSearchInput, @NonNull AppCompatImageView imgSearchAction,
      @NonNull AppCompatImageView imgSearchBack, @NonNull AppCompatImageView imgSearchClr) {
    this.rootView = rootView;
    this.edtSearchInput = edtSearchInput;
    this.imgSearchAction = imgSearchAction;
    this.imgSearchBack = imgSearchBack;
    this.imgSearchClr = imgSearchClr;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the following check so that bind receives the inflated root, not the
    // parent; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.toolbar_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarSearchBinding bind(@NonNull View rootView) {
    int id;
    // Children are looked up in a fixed order (input, action, back, clear), and id is updated
    // before each lookup, so when several are missing the error names the first in that order.
    missingId: {
      id = R.id.edtSearchInput;
      SilapakonEditText edtSearchInput = ViewBindings.findChildViewById(rootView, id);
      if (edtSearchInput == null) {
        break missingId;
      }

      id = R.id.imgSearchAction;
      AppCompatImageView imgSearchAction = ViewBindings.findChildViewById(rootView, id);
      if (imgSearchAction == null) {
        break missingId;
      }

      id = R.id.imgSearchBack;
      AppCompatImageView imgSearchBack = ViewBindings.findChildViewById(rootView, id);
      if (imgSearchBack == null) {
        break missingId;
      }

      id = R.id.imgSearchClr;
      AppCompatImageView imgSearchClr = ViewBindings.findChildViewById(rootView, id);
      if (imgSearchClr == null) {
        break missingId;
      }

      // The root is cast only after all four children are found; a root that is not a
      // RelativeLayout throws ClassCastException here.
      return new ToolbarSearchBinding((RelativeLayout) rootView, edtSearchInput, imgSearchAction,
          imgSearchBack, imgSearchClr);
    }
    // Reached only through a break, with id holding the missing view's id, which is turned into
    // its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
