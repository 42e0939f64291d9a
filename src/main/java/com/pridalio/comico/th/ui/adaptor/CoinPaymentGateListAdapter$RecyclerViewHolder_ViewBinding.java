/*
 * Connects a coin payment row holder to the views of its row: the constructor looks up four
 * required views by id and stores them in the holder's fields, and unbind clears them again. Each
 * binding serves one holder and can be unbound only once.
 */
package com.pridalio.comico.th.ui.adaptor;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridalio.comico.th.R;

public class CoinPaymentGateListAdapter$RecyclerViewHolder_ViewBinding implements Unbinder {
    private CoinPaymentGateListAdapter.RecyclerViewHolder target;

    public CoinPaymentGateListAdapter$RecyclerViewHolder_ViewBinding(CoinPaymentGateListAdapter.RecyclerViewHolder target, View source) {
        this.target = target;

        // Each lookup fails with an error naming the field if the id is missing from the row
        // layout or the view found has another type.
        target.mNameCoin = Utils.findRequiredViewAsType(source, R.id.product_content, "field 'mNameCoin'", TextView.class);
        target.viewDescription = Utils.findRequiredViewAsType(source, R.id.coin_product_item_description, "field 'viewDescription'", TextView.class);
        target.mCheck = Utils.findRequiredViewAsType(source, R.id.check_btn, "field 'mCheck'", AppCompatImageView.class);
        target.mPromotionProductFlag = Utils.findRequiredViewAsType(source, R.id.promotion_product_flag, "field 'mPromotionProductFlag'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        CoinPaymentGateListAdapter.RecyclerViewHolder target = this.target;
        // A second unbind call ends here, because the first one sets the target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mNameCoin = null;
        target.viewDescription = null;
        target.mCheck = null;
        target.mPromotionProductFlag = null;
    }
}
