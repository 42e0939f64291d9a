/*
 * Binds the six child views of one gift row onto its view holder's fields, and clears them again.
 * The constructor looks up each view by id in the inflated row and fails if a view is absent or of
 * the wrong type. unbind nulls the same fields and may run only once per binding.
 */
package com.pridalio.comico.th.ui.event.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridalio.comico.th.R;
import com.pridalio.comico.th.ui.common.view.SilapakonTextView;
import com.pridalio.comico.th.ui.common.view.SilapakonTextViewBold;

public class GiftBoxFragment$GiftAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields are filled. unbind sets it to null, which is how a second unbind call is
     * detected.
     */
    private GiftBoxFragment.GiftAdapter.ViewHolder target;

    public GiftBoxFragment$GiftAdapter$ViewHolder_ViewBinding(GiftBoxFragment.GiftAdapter.ViewHolder target, View source) {
        this.target = target;

        target.pGiftImage = Utils.findRequiredViewAsType(source, R.id.thumbnail_gift_img, "field 'pGiftImage'", ImageView.class);
        target.pGiftName = Utils.findRequiredViewAsType(source, R.id.gift_name_tv, "field 'pGiftName'", SilapakonTextViewBold.class);
        target.pGiftDate = Utils.findRequiredViewAsType(source, R.id.gift_date_tv, "field 'pGiftDate'", SilapakonTextView.class);
        target.pTicketCount = Utils.findRequiredViewAsType(source, R.id.tiket_count_tv, "field 'pTicketCount'", TextView.class);
        target.pSubmitBtn = Utils.findRequiredViewAsType(source, R.id.receive_btn, "field 'pSubmitBtn'", SilapakonTextView.class);
        target.viewPassDescription = Utils.findRequiredViewAsType(source, R.id.item_gift_layout_pass_description, "field 'viewPassDescription'", SilapakonTextView.class);
    }

    @Override
    public void unbind() {
        GiftBoxFragment.GiftAdapter.ViewHolder target = this.target;
        // A repeated unbind is rejected with an exception rather than silently ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pGiftImage = null;
        target.pGiftName = null;
        target.pGiftDate = null;
        target.pTicketCount = null;
        target.pSubmitBtn = null;
        target.viewPassDescription = null;
    }
}
