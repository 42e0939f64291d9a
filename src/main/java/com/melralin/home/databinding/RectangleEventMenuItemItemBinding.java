/*
 * Wraps an inflated menu-item row so callers reach its root ConstraintLayout and its three child
 * views through typed final fields instead of repeated lookups. Both inflate overloads funnel into
 * bind, which looks up each required child by ID and builds the instance only when all are found.
 * Because the constructor is private, bind is the only way to get an instance.
 */
package com.melralin.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralin.common.ui.common.view.SilapakonTextView;
import com.melralin.home.R;

public final class RectangleEventMenuItemItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View left;

  @NonNull
  public final SilapakonTextView menuItem;

  @NonNull
  public final View right;

  private RectangleEventMenuItemItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View left, @NonNull SilapakonTextView menuItem, @NonNull View right) {
    this.rootView = rootView;
    this.left = left;
    this.menuItem = menuItem;
    this.right = right;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RectangleEventMenuItemItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RectangleEventMenuItemItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view itself afterwards, so the inflated root
    // comes back rather than the parent. The parent must be non-null whenever attachToParent is
    // true, since addView is called on it.
    View root = inflater.inflate(R.layout.rectangle_event_menu_item_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RectangleEventMenuItemItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order left, menuItem, right. The first one missing records its ID and
    // breaks out, so the exception names only that first absent view.
    missingId: {
      View left = ViewBindings.findChildViewById(rootView, R.id.left);
      if (left == null) {
        id = R.id.left;
        break missingId;
      }
      SilapakonTextView menuItem = ViewBindings.findChildViewById(rootView, R.id.menuItem);
      if (menuItem == null) {
        id = R.id.menuItem;
        break missingId;
      }
      View right = ViewBindings.findChildViewById(rootView, R.id.right);
      if (right == null) {
        id = R.id.right;
        break missingId;
      }
      // The cast assumes the layout's root is a ConstraintLayout; any other root type fails here
      // with ClassCastException.
      return new RectangleEventMenuItemItemBinding((ConstraintLayout) rootView, left, menuItem,
          right);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
