/*
 * Renders one buy-all or rent-all row in the purchase list and forwards taps on it to a
 * PurchaseEventListener. onBind records in itemType which of the two kinds the row is. It then
 * fills the tip, the price and, for rentals, the title from the model's purchase-all info. The
 * click handler is set once in the constructor and reads itemType at tap time, so it reports the
 * kind from the latest bind that had a non-null model.
 */
package com.pridalio.comico.th.ui.chapterViewer.fragments.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridalio.comico.th.R;
import com.pridalio.comico.th.chapterData.serverModel.ChapterPurchaseAllInfo;
import com.pridalio.comico.th.chapterData.viewModel.PurchaseModel;
import com.pridalio.comico.th.enums.EnumPurchaseAllArticleType;
import com.pridalio.comico.th.ui.chapterViewer.fragments.purchase.PurchaseChapterFragment;
import com.pridalio.comico.th.ui.chapterViewer.fragments.purchase.PurchaseEventListener;
import com.pridalio.comico.th.utils.Utils;

public class PurchaseAllViewHolder extends RecyclerView.ViewHolder {
    View rootView;
    @BindView(R.id.item_layout)
    LinearLayout itemLayout;
    @BindView(R.id.purchase_all_textview)
    TextView purchasTitleTextView;
    @BindView(R.id.purchase_all_tip_textview)
    TextView purchasTipTextView;
    @BindView(R.id.purchase_all_price_textview)
    TextView purchasPriceTextView;

    /**
     * Null until the first onBind with a model, so a tap before that passes null to onPurchaseAll.
     */
    private EnumPurchaseAllArticleType itemType;

    public PurchaseAllViewHolder(View root, PurchaseEventListener listener) {
        super(root);
        this.rootView = root;
        ButterKnife.bind(this, root);
        rootView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onPurchaseAll(itemType);
            }
        });
    }

    public void onBind(PurchaseChapterFragment.PURCHASE_ITEM cellType, PurchaseModel model) {
        if (model == null) {
            return;
        }

        // Any cell type other than BUY_ALL is treated as a rental row. itemType is set before the
        // early returns below, so a tap still reports it even when the row's text is not filled.
        itemType = cellType == PurchaseChapterFragment.PURCHASE_ITEM.BUY_ALL ? EnumPurchaseAllArticleType.BUY : EnumPurchaseAllArticleType.RENT;

        ChapterPurchaseAllInfo purchaseAllInfo = model.getPurchaseAllInfo();
        if (purchaseAllInfo == null) {
            return;
        }

        // Stops without touching any text when purchaseAllInfo does not offer the chosen kind.
        if (itemType == EnumPurchaseAllArticleType.BUY && !purchaseAllInfo.isPurchaseAll()) {
            return;
        }

        if (itemType == EnumPurchaseAllArticleType.RENT && !purchaseAllInfo.isRentAll()) {
            return;
        }

        // A percent sign is appended to the payback percent before formatting, so 10 becomes
        // "10%". The tip is set only when the all-purchase has not already been made.
        String coin = String.format(rootView.getContext().getString(R.string.fragment_purchase_multiple_purchase_rewardCoin), String.valueOf(purchaseAllInfo.getPaybackPercent()) + "%");
        if (!purchaseAllInfo.isAlreadyPurchaseAll()) {
            purchasTipTextView.setText(coin);
        }

        int itemPrice = itemType == EnumPurchaseAllArticleType.BUY ? model.getTotalBuyPrice() : model.getTotalRentPrice();
        purchasPriceTextView.setText(String.format(rootView.getContext().getString(R.string.fragment_purchase_multiple_purchase_coin), itemPrice));

        if (itemType == EnumPurchaseAllArticleType.RENT) {
            String rentAll = rootView.getContext().getString(R.string.fragment_purchase_multiple_purchase_rentAll);
            int hours = purchaseAllInfo.getMinRentHour();
            String rentHours;
            // The minimum rent hours are split into days and leftover hours: 5 gives
            // setHoursRent(5), 48 gives setDayRent(2), and 50 gives setDayAndHoursRent(2, 2).
            if (hours < 24) {
                rentHours = Utils.setHoursRent(hours);
            } else {
                int days = hours / 24;
                hours = hours % 24;
                if (hours > 0) {
                    rentHours = Utils.setDayAndHoursRent(days, hours);
                } else {
                    rentHours = Utils.setDayRent(days);
                }
            }

            String rentAllHours = rentAll + " / " + rentHours;
            // Only rental rows overwrite the title; buy rows keep whatever title text the view
            // already has.
            purchasTitleTextView.setText(rentAllHours);
        }

        itemLayout.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
    }
}
