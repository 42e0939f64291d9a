/*
 * Binds the single purchase-all TextView of a PurchaseAllLabelViewHolder and clears it again on
 * unbind.
 */
package com.pridalio.comico.th.ui.chapterViewer.fragments.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridalio.comico.th.R;

public class PurchaseAllLabelViewHolder_ViewBinding implements Unbinder {
  private PurchaseAllLabelViewHolder target;

  public PurchaseAllLabelViewHolder_ViewBinding(PurchaseAllLabelViewHolder target, View source) {
    this.target = target;

    // Throws when the layout lacks purchase_all_textview or when that view is not a TextView.
    target.purchaseAllTextView = Utils.findRequiredViewAsType(source, R.id.purchase_all_textview, "field 'purchaseAllTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    PurchaseAllLabelViewHolder target = this.target;
    // Unbinding twice throws, because the first call sets target to null before it clears the
    // field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.purchaseAllTextView = null;
  }
}
