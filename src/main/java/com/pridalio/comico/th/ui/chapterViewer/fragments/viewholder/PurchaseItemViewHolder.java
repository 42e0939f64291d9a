/*
 * Renders one row for buying or renting a chapter with coins, where the item type passed to onBind
 * picks both the text and the listener callback fired on tap. Buy and rent prices use the
 * discounted value only when a real discount applies, and the rent text adds a period built from
 * rental hours.
 */
package com.pridalio.comico.th.ui.chapterViewer.fragments.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridalio.comico.th.R;
import com.pridalio.comico.th.chapterData.viewModel.PurchaseModel;
import com.pridalio.comico.th.ui.chapterViewer.fragments.purchase.PurchaseChapterFragment;
import com.pridalio.comico.th.ui.chapterViewer.fragments.purchase.PurchaseEventListener;
import com.pridalio.comico.th.utils.Utils;

public class PurchaseItemViewHolder extends RecyclerView.ViewHolder {
    /**
     * Splits rental hours into whole days and leftover hours in getRentPeriod.
     */
    private static final int HOURS_PER_DAY = 24;
    @BindView(R.id.item_layout)
    LinearLayout itemLayout;

    @BindView(R.id.purchase_item_icon)
    ImageView purchaseIcon;

    @BindView(R.id.purcchase_item_price)
    TextView priceTextView;

    View rootView;

    /**
     * The click lambda reads this field at tap time, so each tap follows the type of the most
     * recent bind.
     */
    private PurchaseChapterFragment.PURCHASE_ITEM itemType;

    public PurchaseItemViewHolder(View itemView, PurchaseEventListener listener) {
        super(itemView);
        this.rootView = itemView;
        ButterKnife.bind(this, itemView);
        // With a null listener, or an item type that is neither buy nor rent, a tap does nothing.
        rootView.setOnClickListener((view) -> {
            if (listener != null) {
                if (itemType == PurchaseChapterFragment.PURCHASE_ITEM.BUY_ITEM_COIN) {
                    listener.onBuyCoin();
                } else if (itemType == PurchaseChapterFragment.PURCHASE_ITEM.RENT_ITEM_COIN) {
                    listener.onRentCoin();
                }
            }
        });
    }

    public void onBind(PurchaseChapterFragment.PURCHASE_ITEM itemType, PurchaseModel purchaseModel) {
        if (purchaseModel == null) {
            return;
        }
        // The type is stored before the zero-price checks, so taps follow the new type even when
        // those checks return early and the texts stay as they were.
        this.itemType = itemType;

        // A zero buy price or a zero rent price skips setting the text, the icon and the layout
        // params.
        if (itemType == PurchaseChapterFragment.PURCHASE_ITEM.BUY_ITEM_COIN && purchaseModel.getArticleCoin() == 0) {
            return;
        }

        if (itemType == PurchaseChapterFragment.PURCHASE_ITEM.RENT_ITEM_COIN && purchaseModel.getArticleCoinRent() == 0) {
            return;
        }

        if (itemType == PurchaseChapterFragment.PURCHASE_ITEM.BUY_ITEM_COIN) {
            setBuyItemCoin(purchaseModel);
        } else if (itemType == PurchaseChapterFragment.PURCHASE_ITEM.RENT_ITEM_COIN) {
            setRentItemCoin(purchaseModel);
        }
        // Makes the row fill the parent's width and wrap its height.
        itemLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private void setBuyItemCoin(PurchaseModel purchaseModel) {
        String buyCoin = getBuyValueTitle(purchaseModel);

        purchaseIcon.setImageResource(R.drawable.coin_icon_s);
        priceTextView.setText(buyCoin);
    }

    private void setRentItemCoin(PurchaseModel purchaseModel) {
        String eventCoinRent = getRentValueTitle(purchaseModel);
        priceTextView.setText(eventCoinRent);
        purchaseIcon.setImageResource(R.drawable.coin_icon_s);
    }

    /**
     * Uses the discounted buy price only if the discount percent is positive, the item is not free
     * and the discount is strictly lower, e.g. 5 coins with a discount of 4 gives 4; without coin
     * use the value is 0.
     */
    private String getBuyValueTitle(PurchaseModel purchaseModel) {
        int buyValue = 0;
        if (purchaseModel.isUseCoin()) {
            buyValue = (purchaseModel.getDiscountPercent() > 0 && !purchaseModel.isFree() && purchaseModel.getDiscountBuy() < purchaseModel.getArticleCoin()) ? purchaseModel.getDiscountBuy() : purchaseModel.getArticleCoin();
        }

        // Exactly 1 coin picks the singular string; other values pick the plural one.
        String buy = rootView.getContext().getResources().getString((buyValue == 1) ? R.string.pop_up_purchase_buy_coin_one : R.string.pop_up_purchase_buy_coin_other, buyValue);
        return buy;
    }

    /**
     * Same discount rule as the buy value, applied to the rent price, and only when coin rental is
     * used; otherwise 0.
     */
    private String getRentValueTitle(PurchaseModel purchaseModel) {
        int rentValue = 0;

        if (purchaseModel.isUseCoinRent()) {
            rentValue = (purchaseModel.getDiscountPercent() > 0 && !purchaseModel.isFree() && purchaseModel.getDiscountRent() < purchaseModel.getArticleCoinRent()) ? purchaseModel.getDiscountRent() : purchaseModel.getArticleCoinRent();
        }
        String period = getRentPeriod(purchaseModel);
        String month = rootView.getContext().getString((rentValue == 1) ? R.string.pop_up_purchase_rent_coin_one : R.string.pop_up_purchase_rent_coin, rentValue, period);
        return month;
    }

    /**
     * Hours come from the preview rental hours for a preview ticket and from the coin rental hours
     * otherwise, read only with coin rental; zero falls back to 5, 1 or 7 days by fragment type
     * 101, 103 or any other, and 72 hours gives 3 days.
     */
    private String getRentPeriod(PurchaseModel purchaseModel) {
        int rentHours = 0;
        if (purchaseModel.isPreviewTicket()) {
            if (purchaseModel.isUseCoinRent()) {
                rentHours = purchaseModel.getPreviewRentHours();
            }
        } else {
            if (purchaseModel.isUseCoinRent()) {
                rentHours = purchaseModel.getCoinRentHours();
            }
        }

        if (rentHours == 0) {
            switch (purchaseModel.getFragmentType()) {
                case 101:
                    return Utils.setDayRent(5);
                case 103:
                    return Utils.setDayRent(1);
                default:
                    return Utils.setDayRent(7);
            }
        }

        if (rentHours < HOURS_PER_DAY) {
            return Utils.setHoursRent(rentHours);
        } else {
            int days = rentHours / HOURS_PER_DAY;
            int rentRemainingHours = rentHours % HOURS_PER_DAY;
            if (rentRemainingHours > 0) {
                return Utils.setDayAndHoursRent(days, rentRemainingHours);
            } else {
                return Utils.setDayRent(days);
            }
        }
    }
}
