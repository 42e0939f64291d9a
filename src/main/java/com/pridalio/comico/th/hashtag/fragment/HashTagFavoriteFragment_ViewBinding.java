/*
 * Binds the favorite fragment's recycler, loading overlay and empty-state view from its inflated
 * layout, and nulls those fields again on unbind.
 */
package com.pridalio.comico.th.hashtag.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridalio.comico.th.R;

public class HashTagFavoriteFragment_ViewBinding implements Unbinder {
  private HashTagFavoriteFragment target;

  public HashTagFavoriteFragment_ViewBinding(HashTagFavoriteFragment target, View source) {
    this.target = target;

    // Each lookup fails at bind time if its id is absent from the bound layout, instead of leaving
    // a null field for later.
    target.mRecyclerHashTagFavorite = Utils.findRequiredViewAsType(source, R.id.recycler_tag_favorite, "field 'mRecyclerHashTagFavorite'", RecyclerView.class);
    target.mLoadingLayout = Utils.findRequiredView(source, R.id.loading_layout, "field 'mLoadingLayout'");
    target.mEmptyView = Utils.findRequiredView(source, R.id.empty_fav_hash_tag_layout, "field 'mEmptyView'");
  }

  @Override
  public void unbind() {
    HashTagFavoriteFragment target = this.target;
    // Unbinding twice is an error here; the fragment avoids it by nulling its Unbinder after the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerHashTagFavorite = null;
    target.mLoadingLayout = null;
    target.mEmptyView = null;
  }
}
