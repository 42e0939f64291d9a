/*
 * Binds the fragment's views for ButterKnife: the constructor finds the recycler view by id and
 * sets the fragment's field, and unbind clears that field.
 */
package com.pridalio.comico.th.ui.chapterViewer.fragments.vertical;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridalio.comico.th.R;

public class VDetailContentFragment_ViewBinding implements Unbinder {
  private VDetailContentFragment target;

  public VDetailContentFragment_ViewBinding(VDetailContentFragment target, View source) {
    this.target = target;

    target.contentRecyclerView = Utils.findRequiredViewAsType(source, R.id.content_recyclerView, "field 'contentRecyclerView'", PinchZoomRecyclerView.class);
  }

  @Override
  public void unbind() {
    VDetailContentFragment target = this.target;
    // The first unbind nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentRecyclerView = null;
  }
}
