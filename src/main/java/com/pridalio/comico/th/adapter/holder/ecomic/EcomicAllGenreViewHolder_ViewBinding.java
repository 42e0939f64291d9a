/*
 * Fills the two @BindView fields of EcomicAllGenreViewHolder from the row view and clears them
 * again on unbind. Utils.findRequiredView throws when an id is missing and names the field in its
 * message.
 */
package com.pridalio.comico.th.adapter.holder.ecomic;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridalio.comico.th.R;

public class EcomicAllGenreViewHolder_ViewBinding implements Unbinder {
  private EcomicAllGenreViewHolder target;

  public EcomicAllGenreViewHolder_ViewBinding(EcomicAllGenreViewHolder target, View source) {
    this.target = target;

    target.mHeader = Utils.findRequiredView(source, R.id.adapter_all_genre_header_border, "field 'mHeader'");
    target.mAllGenreRecyclerView = Utils.findRequiredViewAsType(source, R.id.adapter_all_genre_list, "field 'mAllGenreRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    EcomicAllGenreViewHolder target = this.target;
    // A second unbind throws, since the target reference is released on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeader = null;
    target.mAllGenreRecyclerView = null;
  }
}
