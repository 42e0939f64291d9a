/*
 * Holds views for item_tab_main: the RelativeLayout root plus a required icon, title and red-dot
 * frame. inflate always inflates without attaching, adds the root to the parent itself when asked,
 * and then calls bind. bind looks up each child by id and throws NullPointerException naming the
 * first id it cannot find.
 */
package com.melralin.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralin.common.ui.common.view.SilapakonTextView;
import com.melralin.main.R;

public final class ItemTabMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView imgTabHomeIcon;

  @NonNull
  public final SilapakonTextView txtTabHomeTitle;

  @NonNull
  public final FrameLayout vRedDot;

  private ItemTabMainBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView imgTabHomeIcon, @NonNull SilapakonTextView txtTabHomeTitle,
      @NonNull FrameLayout vRedDot) {
    this.rootView = rootView;
    this.imgTabHomeIcon = imgTabHomeIcon;
    this.txtTabHomeTitle = txtTabHomeTitle;
    this.vRedDot = vRedDot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTabMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTabMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the parent only for layout parameters; attaching is done just below.
    // When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_tab_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTabMainBinding bind(@NonNull View rootView) {
    // On a missing view, leaves the block with id set to that view's id.
    int id;
    // Lookups run in the order icon, title, red dot, and the first failure stops the search.
    // Example: if the icon is found but the title is not, id holds R.id.txtTabHomeTitle when the
    // block is left, and the message names it.
    missingId: {
      id = R.id.imgTabHomeIcon;
      AppCompatImageView imgTabHomeIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgTabHomeIcon == null) {
        break missingId;
      }

      id = R.id.txtTabHomeTitle;
      SilapakonTextView txtTabHomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTabHomeTitle == null) {
        break missingId;
      }

      id = R.id.vRedDot;
      FrameLayout vRedDot = ViewBindings.findChildViewById(rootView, id);
      if (vRedDot == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the view given is not a RelativeLayout.
      return new ItemTabMainBinding((RelativeLayout) rootView, imgTabHomeIcon, txtTabHomeTitle,
          vRedDot);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
