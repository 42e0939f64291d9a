/*
 * Connects the four views of a PurchaseAllViewHolder's row layout to its fields and clears them on
 * unbind. Each lookup throws if its id is missing or the view is not of the declared widget type,
 * so the layout must contain all four ids. unbind may run only once; a second call throws because
 * target is already null.
 */
package com.pridalio.comico.th.ui.chapterViewer.fragments.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridalio.comico.th.R;

public class PurchaseAllViewHolder_ViewBinding implements Unbinder {
  private PurchaseAllViewHolder target;

  public PurchaseAllViewHolder_ViewBinding(PurchaseAllViewHolder target, View source) {
    this.target = target;

    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'itemLayout'", LinearLayout.class);
    target.purchasTitleTextView = Utils.findRequiredViewAsType(source, R.id.purchase_all_textview, "field 'purchasTitleTextView'", TextView.class);
    target.purchasTipTextView = Utils.findRequiredViewAsType(source, R.id.purchase_all_tip_textview, "field 'purchasTipTextView'", TextView.class);
    target.purchasPriceTextView = Utils.findRequiredViewAsType(source, R.id.purchase_all_price_textview, "field 'purchasPriceTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    PurchaseAllViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields removes the holder's references to the row's views.
    target.itemLayout = null;
    target.purchasTitleTextView = null;
    target.purchasTipTextView = null;
    target.purchasPriceTextView = null;
  }
}
