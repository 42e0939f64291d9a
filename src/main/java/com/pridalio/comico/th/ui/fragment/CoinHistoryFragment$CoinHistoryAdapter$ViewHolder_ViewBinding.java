/*
 * Fills the four `TextView` fields of a coin history row holder (date, time, coin amount and
 * reason) from the row view. `unbind` nulls them again and may be called only once.
 */
package com.pridalio.comico.th.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridalio.comico.th.R;

public class CoinHistoryFragment$CoinHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
    private CoinHistoryFragment.CoinHistoryAdapter.ViewHolder target;

    public CoinHistoryFragment$CoinHistoryAdapter$ViewHolder_ViewBinding(CoinHistoryFragment.CoinHistoryAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the view is missing or is not a `TextView`, so the row layout must
        // contain all four ids.
        target.mCoinDay = Utils.findRequiredViewAsType(source, R.id.coin_item_date, "field 'mCoinDay'", TextView.class);
        target.mCoinTime = Utils.findRequiredViewAsType(source, R.id.coin_item_time, "field 'mCoinTime'", TextView.class);
        target.mCoin = Utils.findRequiredViewAsType(source, R.id.coin_item_coin, "field 'mCoin'", TextView.class);
        target.mCoinReason = Utils.findRequiredViewAsType(source, R.id.coin_item_reason, "field 'mCoinReason'", TextView.class);
    }

    @Override
    public void unbind() {
        CoinHistoryFragment.CoinHistoryAdapter.ViewHolder target = this.target;
        // The target is nulled before the fields are, so a repeated call fails here instead of
        // clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCoinDay = null;
        target.mCoinTime = null;
        target.mCoin = null;
        target.mCoinReason = null;
    }
}
