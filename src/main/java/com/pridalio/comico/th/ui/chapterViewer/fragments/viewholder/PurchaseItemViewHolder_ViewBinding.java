/*
 * Fills PurchaseItemViewHolder's row layout, icon and price text from its item layout and empties
 * them on unbind.
 */
package com.pridalio.comico.th.ui.chapterViewer.fragments.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridalio.comico.th.R;

/**
 * Binds itemLayout, purchaseIcon, priceTextView from the inflated view. unbind clears them, and a
 * second unbind throws IllegalStateException.
 */
public class PurchaseItemViewHolder_ViewBinding implements Unbinder {
    /**
     * The bound holder; nulled by the first unbind so a repeat is caught.
     */
    private PurchaseItemViewHolder target;

    public PurchaseItemViewHolder_ViewBinding(PurchaseItemViewHolder target, View source) {
        this.target = target;
        // Each lookup checks both presence and type: a missing id or a view of another class
        // throws, naming the quoted field.
        target.itemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'itemLayout'", LinearLayout.class);
        target.purchaseIcon = Utils.findRequiredViewAsType(source, R.id.purchase_item_icon, "field 'purchaseIcon'", ImageView.class);
        // The id is used exactly as the layout declares it; renaming it on only one side makes
        // this lookup throw.
        target.priceTextView = Utils.findRequiredViewAsType(source, R.id.purcchase_item_price, "field 'priceTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        PurchaseItemViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.itemLayout = null;
            target.purchaseIcon = null;
            target.priceTextView = null;
        }
    }
}
