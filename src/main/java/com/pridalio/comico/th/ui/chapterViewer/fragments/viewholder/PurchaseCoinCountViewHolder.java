/*
 * Fills the balance row above the purchase options with the rental ticket count, the event coin
 * count and the coin count. onBind runs three helpers in turn. The ticket part depends on the
 * model and the gift info, while both coin figures come from shared static values in BaseVO and
 * Constant rather than from the model.
 */
package com.pridalio.comico.th.ui.chapterViewer.fragments.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridalio.comico.th.R;
import com.pridalio.comico.th.chapterData.viewModel.PurchaseModel;
import com.pridalio.comico.th.core.BaseVO;
import com.pridalio.comico.th.core.Constant;
import com.pridalio.comico.th.data.GiftTitleInfoVO;
import com.pridalio.comico.th.enums.EnumGiftTitleInfoType;

public class PurchaseCoinCountViewHolder extends RecyclerView.ViewHolder {
    View rootView;
    @BindView(R.id.ticket_count_layout)
    LinearLayout ticketCountLayout;
    @BindView(R.id.ticket_count_icon)
    ImageView ticketCountIcon;
    @BindView(R.id.ticket_count_value)
    TextView ticketCount;
    @BindView(R.id.coin_count_layout)
    LinearLayout coinCountLayout;
    @BindView(R.id.coin_count_value)
    TextView coinCount;
    @BindView(R.id.reward_count_layout)
    LinearLayout rewardCountLayout;
    @BindView(R.id.reward_count_value)
    TextView rewardCount;

    public PurchaseCoinCountViewHolder(View root) {
        super(root);
        this.rootView = root;
        ButterKnife.bind(this, root);
    }

    public void onBind(PurchaseModel model, GiftTitleInfoVO giftTitleInfo) {
        if (model == null) {
            return;
        }


        this.setTicket(model, giftTitleInfo);
        this.setRewardCoin(model);
        this.setCoin();
    }

    private void setTicket(PurchaseModel model, GiftTitleInfoVO giftTitleInfoVO) {
        // A preview ticket, or a model without rental tickets, hides the ticket row. If the model
        // has rental tickets but the gift info is null, the row's visibility is left as it was.
        if (model.isPreviewTicket()) {
            ticketCountLayout.setVisibility(View.GONE);
        } else if (!model.isRentalTicket()) {
            ticketCountLayout.setVisibility(View.GONE);
        } else if (giftTitleInfoVO != null) {
            ticketCountLayout.setVisibility(View.VISIBLE);
            // The pass icon is shown for free-charge gifts or while the remaining time is above
            // zero; otherwise the rental icon is shown. With three tickets the count reads "x 3".
            if (giftTitleInfoVO.getType().equals(EnumGiftTitleInfoType.FREE_CHARGE)
                    || giftTitleInfoVO.getRemainTime() > 0) {
                ticketCountIcon.setImageResource(R.drawable.gift_tiket_icon_pass);
            } else {
                ticketCountIcon.setImageResource(R.drawable.ico_rental);
            }

            String ticket = "x" + " " + giftTitleInfoVO.getTotalTicket();
            ticketCount.setText(ticket);
            ticketCountLayout.setVisibility(View.VISIBLE);
        }
    }

    private void setRewardCoin(PurchaseModel model) {
        rewardCountLayout.setVisibility(model.isEventCoin() ? View.VISIBLE:View.GONE);

        // Without a user state object the reward text is not updated. The count shown is
        // Constant.currentEventCoin cast to int when event coin consumption is set, and 0
        // otherwise.
        if (BaseVO.mUserStateVO != null) {
            int eventCoinCount = BaseVO.mUserStateVO.getEventCoinConsume() != null ? (int)Constant.currentEventCoin : 0;
            rewardCount.setText(rootView.getContext().getString(R.string.value_number, eventCoinCount));
        }
    }

    private void setCoin() {
        // The coin row is always shown, displaying Constant.currentCoin through the value_number
        // format.
        coinCountLayout.setVisibility(View.VISIBLE);
        coinCount.setText(rootView.getContext().getString(R.string.value_number, Constant.currentCoin));
    }
}
