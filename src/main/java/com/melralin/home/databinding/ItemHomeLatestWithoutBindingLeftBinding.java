/*
 * Holds the inflated item_home_latest_without_binding_left view tree together with typed
 * references to its thumbnail, inner container and two text views, so callers skip repeated
 * lookups. Both inflate overloads build the tree and pass its root to bind. bind can also be
 * called directly on a view inflated elsewhere. It finds every required child by id and either
 * returns a filled holder or throws.
 */
package com.melralin.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralin.common.ui.common.view.SilapakonTextView;
import com.melralin.common.ui.common.view.SilapakonTextViewBold;
import com.melralin.home.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemHomeLatestWithoutBindingLeftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView imgThumbnail;

  @NonNull
  public final ConstraintLayout itemRoot;

  @NonNull
  public final SilapakonTextView txtAuthor;

  @NonNull
  public final SilapakonTextViewBold txtName;

  private ItemHomeLatestWithoutBindingLeftBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView imgThumbnail, @NonNull ConstraintLayout itemRoot,
      @NonNull SilapakonTextView txtAuthor, @NonNull SilapakonTextViewBold txtName) {
    this.rootView = rootView;
    this.imgThumbnail = imgThumbnail;
    this.itemRoot = itemRoot;
    this.txtAuthor = txtAuthor;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeLatestWithoutBindingLeftBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeLatestWithoutBindingLeftBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so that the root gets layout params of the parent's
    // type, while attaching happens separately below. Passing true for attachToParent with a null
    // parent therefore throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_home_latest_without_binding_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeLatestWithoutBindingLeftBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The labelled block lets a failed lookup jump straight to the error path with id still
    // holding the id that was being searched. For example, if only txtAuthor is absent, id equals
    // R.id.txtAuthor and the exception message names that resource.
    missingId: {
      id = R.id.imgThumbnail;
      ShapeableImageView imgThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (imgThumbnail == null) {
        break missingId;
      }

      id = R.id.itemRoot;
      ConstraintLayout itemRoot = ViewBindings.findChildViewById(rootView, id);
      if (itemRoot == null) {
        break missingId;
      }

      id = R.id.txtAuthor;
      SilapakonTextView txtAuthor = ViewBindings.findChildViewById(rootView, id);
      if (txtAuthor == null) {
        break missingId;
      }

      id = R.id.txtName;
      SilapakonTextViewBold txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The cast throws ClassCastException if the
      // supplied root is not a LinearLayout.
      return new ItemHomeLatestWithoutBindingLeftBinding((LinearLayout) rootView, imgThumbnail,
          itemRoot, txtAuthor, txtName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
