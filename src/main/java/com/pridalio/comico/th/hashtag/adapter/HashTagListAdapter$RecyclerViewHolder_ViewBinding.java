/*
 * Wires the four view fields of a hash tag row holder to views found by id inside the row's root
 * view, and clears those fields again on unbind.
 */
package com.pridalio.comico.th.hashtag.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridalio.comico.th.R;

public class HashTagListAdapter$RecyclerViewHolder_ViewBinding implements Unbinder {
  private HashTagListAdapter.RecyclerViewHolder target;

  public HashTagListAdapter$RecyclerViewHolder_ViewBinding(HashTagListAdapter.RecyclerViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails at bind time if its id is missing from the row layout, so layout edits
    // must keep these ids and the TextView types.
    target.mNameHashTag = Utils.findRequiredViewAsType(source, R.id.name_hash_tag, "field 'mNameHashTag'", TextView.class);
    target.mNumberLikeHashTag = Utils.findRequiredViewAsType(source, R.id.like_hash_tag, "field 'mNumberLikeHashTag'", TextView.class);
    target.mNumberFavorite = Utils.findRequiredViewAsType(source, R.id.favorite_number_hash_tag, "field 'mNumberFavorite'", TextView.class);
    target.mImageHeart = Utils.findRequiredView(source, R.id.img_heart, "field 'mImageHeart'");
  }

  @Override
  public void unbind() {
    HashTagListAdapter.RecyclerViewHolder target = this.target;
    // The first unbind nulls target, so a second call on the same binding throws here instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNameHashTag = null;
    target.mNumberLikeHashTag = null;
    target.mNumberFavorite = null;
    target.mImageHeart = null;
  }
}
