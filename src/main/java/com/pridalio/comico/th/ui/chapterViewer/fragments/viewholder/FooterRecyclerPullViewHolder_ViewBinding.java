/*
 * Fills FooterRecyclerPullViewHolder's headerLayout and arrowProgressBar from the views with ids
 * footer_layout and progressBarArrow under the given root, failing if either is missing or of the
 * wrong type. unbind nulls both fields and the stored target.
 */
package com.pridalio.comico.th.ui.chapterViewer.fragments.viewholder;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridalio.comico.th.R;

public class FooterRecyclerPullViewHolder_ViewBinding implements Unbinder {
  private FooterRecyclerPullViewHolder target;

  public FooterRecyclerPullViewHolder_ViewBinding(FooterRecyclerPullViewHolder target,
      View source) {
    this.target = target;

    target.headerLayout = Utils.findRequiredViewAsType(source, R.id.footer_layout, "field 'headerLayout'", RelativeLayout.class);
    target.arrowProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBarArrow, "field 'arrowProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    FooterRecyclerPullViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any second unbind call hit the IllegalStateException
    // check above.
    this.target = null;

    target.headerLayout = null;
    target.arrowProgressBar = null;
  }
}
