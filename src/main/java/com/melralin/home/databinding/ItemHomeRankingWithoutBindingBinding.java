/*
 * Binds the item_home_ranking_without_binding layout, exposing its thumbnail, rank number, title
 * and description views. inflate builds the tree and passes it to bind. bind takes the outer
 * container from the root itself and then looks up the four children by id. The holder is created
 * only if every lookup succeeds; otherwise a NullPointerException names the first missing id.
 */
package com.melralin.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralin.common.ui.common.view.SilapakonTextView;
import com.melralin.common.ui.common.view.SilapakonTextViewBold;
import com.melralin.home.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemHomeRankingWithoutBindingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same LinearLayout object as rootView, because bind assigns the root to both
   * fields.
   */
  @NonNull
  public final LinearLayout itemRanking;

  @NonNull
  public final ShapeableImageView ivThumb;

  @NonNull
  public final SilapakonTextView txtDescription;

  @NonNull
  public final SilapakonTextViewBold txtRankingNumber;

  @NonNull
  public final SilapakonTextViewBold txtTittle;

  private ItemHomeRankingWithoutBindingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemRanking, @NonNull ShapeableImageView ivThumb,
      @NonNull SilapakonTextView txtDescription, @NonNull SilapakonTextViewBold txtRankingNumber,
      @NonNull SilapakonTextViewBold txtTittle) {
    this.rootView = rootView;
    this.itemRanking = itemRanking;
    this.ivThumb = ivThumb;
    this.txtDescription = txtDescription;
    this.txtRankingNumber = txtRankingNumber;
    this.txtTittle = txtTittle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeRankingWithoutBindingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeRankingWithoutBindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root, but attachment is left to addView below.
    // That call fails with NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.item_home_ranking_without_binding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeRankingWithoutBindingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root is used directly instead of being searched for, since findChildViewById looks
      // among descendants of rootView rather than at rootView itself. This cast runs before any
      // lookup, so a root that is not a LinearLayout throws ClassCastException before any id is
      // checked.
      LinearLayout itemRanking = (LinearLayout) rootView;

      // The first id assigned inside the block, so a missing thumbnail is reported as
      // R.id.ivThumb.
      id = R.id.ivThumb;
      ShapeableImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.txtDescription;
      SilapakonTextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txtRankingNumber;
      SilapakonTextViewBold txtRankingNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtRankingNumber == null) {
        break missingId;
      }

      id = R.id.txtTittle;
      SilapakonTextViewBold txtTittle = ViewBindings.findChildViewById(rootView, id);
      if (txtTittle == null) {
        break missingId;
      }

      // Both the rootView and itemRanking arguments receive the same view.
      return new ItemHomeRankingWithoutBindingBinding((LinearLayout) rootView, itemRanking, ivThumb,
          txtDescription, txtRankingNumber, txtTittle);
    }
    // Only reachable through a break, so id always holds the id of a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
