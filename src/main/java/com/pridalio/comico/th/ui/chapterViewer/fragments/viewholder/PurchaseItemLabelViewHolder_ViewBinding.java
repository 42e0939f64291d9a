/*
 * Connects the label field of PurchaseItemLabelViewHolder to its view by resource id, and clears
 * it on unbind.
 */
package com.pridalio.comico.th.ui.chapterViewer.fragments.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridalio.comico.th.R;

public class PurchaseItemLabelViewHolder_ViewBinding implements Unbinder {
    private PurchaseItemLabelViewHolder target;

    public PurchaseItemLabelViewHolder_ViewBinding(PurchaseItemLabelViewHolder target, View source) {
        this.target = target;

        target.purchaseLabel = Utils.findRequiredViewAsType(source, R.id.purchase_label_textview, "field 'purchaseLabel'", TextView.class);
    }

    /**
     * Clears target first, so a second call throws instead of silently running again.
     */
    @Override
    public void unbind() {
        PurchaseItemLabelViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.purchaseLabel = null;
    }
}
