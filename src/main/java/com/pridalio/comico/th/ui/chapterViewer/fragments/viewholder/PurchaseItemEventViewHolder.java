/*
 * Renders one purchase-list row that offers a rental paid with event coins and a rental paid with
 * a ticket, and passes taps on either part to the PurchaseEventListener given at construction.
 * onBind stores the model and gift info, then shows or hides each part from model flags and from
 * the shared static Constant.currentEventCoin. The ticket part takes its icon and text from the
 * gift info and, while that info has remaining time, shows a countdown with a progress bar in
 * place of the price text. Both parts build their period text from rental hours, turned into
 * hours, days, or days plus hours, with a fixed day count by fragment type when the hours are
 * zero.
 */
package com.pridalio.comico.th.ui.chapterViewer.fragments.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.iwgang.countdownview.CountdownView;

import com.pridalio.comico.th.R;
import com.pridalio.comico.th.chapterData.viewModel.PurchaseModel;
import com.pridalio.comico.th.core.Constant;
import com.pridalio.comico.th.data.GiftTitleInfoVO;
import com.pridalio.comico.th.enums.EnumGiftTitleInfoType;
import com.pridalio.comico.th.ui.chapterViewer.fragments.purchase.PurchaseEventListener;
import com.pridalio.comico.th.utils.ScreenUtils;
import com.pridalio.comico.th.utils.Utils;

public class PurchaseItemEventViewHolder extends RecyclerView.ViewHolder {
    /**
     * Splits rental hours into whole days and leftover hours in getRentPeriod and getTicketPeriod.
     */
    private static final int HOURS_PER_DAY = 24;
    @BindView(R.id.item_layout)
    LinearLayout itemLayout;

    @BindView(R.id.rent_reward_layout)
    RelativeLayout rentRewardLayout;

    @BindView(R.id.rent_reward_icon)
    ImageView rentRewardIcon;

    @BindView(R.id.rent_reward_price)
    TextView rentRewardPrice;

    @BindView(R.id.rent_ticket_layout)
    RelativeLayout rentTicketLayout;

    @BindView(R.id.view_count_layout)
    View viewCountLayout;

    @BindView(R.id.rent_ticket_icon)
    ImageView rentTicketIcon;

    @BindView(R.id.rent_ticket_price)
    TextView rentTicketPrice;

    @BindView(R.id.rent_ticket_tip)
    TextView rentTicketTip;

    //countdown
    @BindView(R.id.count_down_finish_layout)
    View countDownFinish;

    @BindView(R.id.cowndown_time_tv)
    CountdownView countDownTime;

    @BindView(R.id.count_down_progress_layout)
    View countDownProgress;

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    private PurchaseEventListener listener;

    View rootView;

    /**
     * Set by onBind and read by getTicketPeriod through setRentTicketGiftTitle, so it holds the
     * model of the current binding.
     */
    private PurchaseModel purchaseModel;

    /**
     * May be null; setRentTicketGiftTitle then leaves the ticket contents as they were.
     */
    private GiftTitleInfoVO giftTitleInfo;

    public PurchaseItemEventViewHolder(View itemView, PurchaseEventListener listener) {
        super(itemView);
        rootView = itemView;
        this.listener = listener;
        // ButterKnife must fill the @BindView fields before the click listeners below are
        // attached, or rentRewardLayout would still be null.
        ButterKnife.bind(this, itemView);
        // The lambdas call the listener with no null check, so the constructor needs a non-null
        // listener for taps to work.
        rentRewardLayout.setOnClickListener((v) -> {
            listener.onRentReward();
        });
        rentTicketLayout.setOnClickListener((v) -> {
            listener.onRentTicket();
        });
    }

    /**
     * A null model returns at once, so the row keeps whatever a previous binding put in its views.
     */
    public void onBind(PurchaseModel purchaseModel, GiftTitleInfoVO giftTitleInfo) {
        if (purchaseModel == null) {
            return;
        }
        // The model is stored before the layouts are set because getTicketPeriod reads this field
        // rather than a parameter.
        this.purchaseModel = purchaseModel;
        this.giftTitleInfo = giftTitleInfo;
        setRentRewardLayout(purchaseModel);
        setRentTicketLayout(purchaseModel);
        // Makes the row fill the parent's width and wrap its height each time it is bound.
        itemLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Shows the reward part only when the model is an event-coin item and the shared event coin
     * count is above zero; otherwise it is hidden and its price text is not updated.
     */
    private void setRentRewardLayout(PurchaseModel purchaseModel) {
        if (!purchaseModel.isEventCoin() || Constant.currentEventCoin <= 0) {
            rentRewardLayout.setVisibility(View.GONE);
        } else {
            rentRewardLayout.setVisibility(View.VISIBLE);
            setRentReward(purchaseModel);
        }
    }

    /**
     * Preview is checked first, so a preview ticket is hidden even when it is also a rental
     * ticket; both hiding branches also hide the countdown area.
     */
    private void setRentTicketLayout(PurchaseModel purchaseModel) {
        if (purchaseModel.isPreviewTicket()) {
            rentTicketLayout.setVisibility(View.GONE);
            viewCountLayout.setVisibility(View.GONE);
        } else if (!purchaseModel.isRentalTicket()) {
            rentTicketLayout.setVisibility(View.GONE);
            viewCountLayout.setVisibility(View.GONE);
        } else {
            rentTicketLayout.setVisibility(View.VISIBLE);
            setRentTicketGiftTitle(giftTitleInfo);
        }
    }

    private void setViewMargin(View view, int left, int right) {
        ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(view.getLayoutParams());
        marginLayoutParams.setMargins(ScreenUtils.dpToPx(left), 0, ScreenUtils.dpToPx(right), 0);
        ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(marginLayoutParams);
        view.setLayoutParams(layoutParams);
    }

    private void setRentReward(PurchaseModel purchaseModel) {
        String eventCoinRent = getRentValueTitle(purchaseModel);
        rentRewardPrice.setText(eventCoinRent);
    }

    /**
     * The pass icon and the "new" string are used for a FREE_CHARGE type or any positive remaining
     * time; getType() must be non-null for the equals call.
     */
    private void setRentTicketGiftTitle(GiftTitleInfoVO giftTitleInfo) {
        if (giftTitleInfo != null) {
            if (giftTitleInfo.getType().equals(EnumGiftTitleInfoType.FREE_CHARGE) || giftTitleInfo.getRemainTime() > 0) {
                rentTicketIcon.setImageResource(R.drawable.gift_tiket_icon_pass);
                String rentValueTitle = getTicketPeriod(purchaseModel);
                rentTicketPrice.setText(rootView.getContext().getString(R.string.pop_up_purchase_use_ticket_new, rentValueTitle));
            } else {
                rentTicketIcon.setImageResource(R.drawable.ico_rental);
                String rentValueTitle = getTicketPeriod(purchaseModel);
                rentTicketPrice.setText(rootView.getContext().getString(R.string.pop_up_purchase_use_ticket_gift, rentValueTitle));
            }
            // With remaining time the countdown replaces the price and tip texts.
            if (giftTitleInfo.getRemainTime() > 0) {
                setCountDown(giftTitleInfo);
                rentTicketPrice.setVisibility(View.GONE);
                rentTicketTip.setVisibility(View.GONE);
            }
            // A total of zero or less dims the row to half opacity and makes the root view not
            // clickable.
            int totalTicket = giftTitleInfo.getTotalTicket();
            rootView.setVisibility(View.VISIBLE);
            if (totalTicket > 0) {
                rootView.setAlpha(1.0f);
                rootView.setClickable(true);
            } else {
                rootView.setAlpha(0.5f);
                rootView.setClickable(false);
            }
            // Sets the price visibility again on every bind, so a recycled row that showed a
            // countdown gets its price text back when the remaining time is zero.
            rentTicketPrice.setVisibility(giftTitleInfo.getRemainTime() > 0 ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Remaining time is in seconds and is turned into milliseconds for the countdown; progress is
     * the used share of the cycle, e.g. cycleDay 3 gives 259200 s, and remaining 64800 s gives
     * 0.25, so progress is 100 - 25 = 75.
     */
    private void setCountDown(GiftTitleInfoVO giftTitleInfo) {
        countDownTime.start(giftTitleInfo.getRemainTime() * 1000L);
        long time = giftTitleInfo.getCycleDay() * 24 * 60 * 60;
        float f = ((float) giftTitleInfo.getRemainTime()) / time;
        progressBar.setProgress((int) (100 - f * 100));
        // When the countdown ends, the bar is filled and the progress layout is swapped for the
        // finished layout.
        countDownTime.setOnCountdownEndListener(cv -> {
            progressBar.setProgress(100);
            countDownFinish.setVisibility(View.VISIBLE);
            countDownProgress.setVisibility(View.GONE);
        });
        // Showing the countdown area here undoes the GONE that setRentTicketLayout sets for hidden
        // ticket rows.
        viewCountLayout.setVisibility(View.VISIBLE);
    }

    /**
     * The discounted price is used only when the discount percent is positive, the item is not
     * free and the discounted price is strictly lower, e.g. 3 coins with discount 2 at 20% gives
     * 2; non-event-coin models give 0.
     */
    private String getRentValueTitle(PurchaseModel purchaseModel) {
        int rentValue = 0;
        if (purchaseModel.isEventCoin()) {
            rentValue = (purchaseModel.getDiscountPercent() > 0 && !purchaseModel.isFree() && purchaseModel.getDiscountRent() < purchaseModel.getArticleCoinRent()) ? purchaseModel.getDiscountRent() : purchaseModel.getArticleCoinRent();
        }

        String period = getRentPeriod(purchaseModel);
        // A value of exactly 1 picks the singular string resource; every other value, 0 included,
        // picks the plural one.
        String month = rootView.getContext().getString((rentValue == 1) ? R.string.pop_up_purchase_rent_coin_one : R.string.pop_up_purchase_rent_coin, rentValue, period);
        return month;
    }

    /**
     * Hours come from the preview rental hours for a preview ticket and from the coin rental hours
     * otherwise, and only when coin rental is used.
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

        // Zero hours fall back to a fixed day count by fragment type: 101 gives 5 days, 103 gives
        // 1 day, and any other gives 7.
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

        // Examples: 5 hours gives an hours text, 30 gives 1 day and 6 hours, and 48 gives 2 days.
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

    /**
     * Same conversion as getRentPeriod, but the hours are the ticket rental hours, read only for a
     * rental ticket.
     */
    private String getTicketPeriod(PurchaseModel purchaseModel) {
        int rentHours = 0;
        if (purchaseModel.isRentalTicket()) {
            rentHours = purchaseModel.getTicketRentHours();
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
