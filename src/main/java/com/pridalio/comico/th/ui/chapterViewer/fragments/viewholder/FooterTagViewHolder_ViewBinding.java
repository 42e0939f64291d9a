/*
 * Fills FooterTagViewHolder's linkLabel, updateStatus and updateDate from the views with ids
 * link_label_textview, update_status_textview and update_date_textview under the given root,
 * failing if any is missing or mistyped. unbind nulls all three fields and the stored target.
 */
package com.pridalio.comico.th.ui.chapterViewer.fragments.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridalio.comico.th.R;

public class FooterTagViewHolder_ViewBinding implements Unbinder {
  private FooterTagViewHolder target;

  public FooterTagViewHolder_ViewBinding(FooterTagViewHolder target, View source) {
    this.target = target;

    target.linkLabel = Utils.findRequiredViewAsType(source, R.id.link_label_textview, "field 'linkLabel'", TextView.class);
    target.updateStatus = Utils.findRequiredViewAsType(source, R.id.update_status_textview, "field 'updateStatus'", TextView.class);
    target.updateDate = Utils.findRequiredViewAsType(source, R.id.update_date_textview, "field 'updateDate'", TextView.class);
  }

  @Override
  public void unbind() {
    FooterTagViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any second unbind call hit the IllegalStateException
    // check above.
    this.target = null;

    target.linkLabel = null;
    target.updateStatus = null;
    target.updateDate = null;
  }
}
