/*
 * Builds and shows the attendance-calendar popups: a confirmation for buying a day's gift, and
 * gift-detail popups in a weekly layout and a general one. Each public entry point forwards to a
 * private builder that creates a dimmed full-screen Dialog, inflates a layout and fills it from a
 * DayGift (coins, gacha tickets, and pass items listed through GiftDetailAdapter). On Buy, the
 * confirmation compares Constant.currentCoin with the price and either opens a coin-shortage
 * dialog that leads to TopupActivity, or shows loading and calls Utils.attendBuy with the caller's
 * listener. The weekly builder reads and clears the static mOnClick, so a callback set by the
 * three-argument showGiftWeeklyAtt applies only to the next weekly dialog built.
 */
package com.pridalio.comico.th.ui.event.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melralin.topup.TopupActivity;
import com.pridalio.comico.th.R;
import com.pridalio.comico.th.common.image_loader.ImageLoader;
import com.pridalio.comico.th.core.Constant;
import com.pridalio.comico.th.core.EventListener;
import com.pridalio.comico.th.data.calendar.DayGift;
import com.pridalio.comico.th.data.calendar.PassGift;
import com.pridalio.comico.th.enums.EnumAttendanceType;
import com.pridalio.comico.th.enums.EnumDayGiftType;
import com.pridalio.comico.th.object.calendar.AttendanceResponse;
import com.pridalio.comico.th.ui.chapter.ChapterActivity;
import com.pridalio.comico.th.ui.event.viewholder.DetailGiftViewHolder;
import com.pridalio.comico.th.utils.PopupUtil;
import com.pridalio.comico.th.utils.Utils;

public class CalendarPopupDialog {

    /**
     * Held statically and replaced only by the three-argument showGiftWeeklyAtt; each weekly gift
     * dialog takes it and clears it when that dialog is built.
     */
    private static OnClick mOnClick;

    /**
     * Fixes the type to WEEK, which in showConfirmPurchase gives the gift thumbnail a gray border
     * and, for pass gifts, shows the pass thumbnail large with the gift icon in the small imgPass
     * overlay.
     */
    public static void showWeeklyConfirmPurchase(final Context context, int coinPrice, DayGift dayGift, int attId, int day, final EventListener.BaseListener<AttendanceResponse> listener) {
        showConfirmPurchase(EnumAttendanceType.WEEK, context, coinPrice, dayGift, attId, day, listener);
    }

    /**
     * Fixes the type to MONTH: no border on a coin gift, and pass gifts show the gift icon in
     * imgGift with the overlay hidden.
     */
    public static void showMonthlyConfirmPurchase(final Context context, int coinPrice, DayGift dayGift, int attId, int day, final EventListener.BaseListener<AttendanceResponse> listener) {
        showConfirmPurchase(EnumAttendanceType.MONTH, context, coinPrice, dayGift, attId, day, listener);
    }

    /**
     * dayGift may be null, in which case only the price line is filled. attId and day are not used
     * for display; they go unchanged to Utils.attendBuy when the user can afford coinPrice.
     */
    public static void showConfirmPurchase(EnumAttendanceType type,
                                           final Context context,
                                           final int coinPrice,
                                           DayGift dayGift,
                                           int attId,
                                           int day,
                                           final EventListener.BaseListener<AttendanceResponse> listener) {
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Holo_Light_NoActionBar_TranslucentDecor);
        dialog.getWindow().setBackgroundDrawableResource(R.color.semi_transparent);

        View view = LayoutInflater.from(context).inflate(R.layout.pop_up_confirm_purchase_gift, null);
        TextView coinView = view.findViewById(R.id.purchase_coin);
        coinView.setText(context.getString(R.string.pay_purchase_buy_coin, coinPrice));
        ImageView imgPass = view.findViewById(R.id.imgPass);
        TextView expiredDateView = view.findViewById(R.id.dialog_attend_weekly_expired_date);
        if (dayGift != null) {
            String iconUrl = dayGift.getThumbnailUrl();
            int coin = dayGift.getAmount();
            int ticket = dayGift.getGachaTicket();
            // The branches below are independent and run in order (coins, pass items, tickets), so
            // a gift with several kinds ends with the images and overlay set by the last matching
            // branch.
            if (coin > 0) {
                String bonus_msg = context.getString(R.string.gift_coin_bonus_msg);
                view.findViewById(R.id.lnGiftCoin).setVisibility(View.VISIBLE);
                DetailGiftViewHolder viewHolder = new DetailGiftViewHolder(view.findViewById(R.id.lnGiftCoin));
                // The coin row binds with the negation of Constant.isSpingacha, while the ticket
                // row below passes the flag as is; a positive event coin item number switches the
                // row type to EVENTCOIN.
                viewHolder.bind(!Constant.isSpingacha, bonus_msg, coin, dayGift.getEventCoinItemNo() > 0 ? EnumDayGiftType.EVENTCOIN : EnumDayGiftType.COIN);

                if (type.equals(EnumAttendanceType.WEEK)) {
                    ((ImageView) view.findViewById(R.id.imgGift)).setBackgroundResource(R.drawable.thumbnail_border_gray);
                } else {
                    ((ImageView) view.findViewById(R.id.imgGift)).setBackgroundResource(0);
                }
                ImageLoader.getInstance().load(iconUrl, ((ImageView) view.findViewById(R.id.imgGift)));

                imgPass.setVisibility(View.GONE);
                // An empty expire date leaves the expiry line at the layout's own visibility; the
                // date is only formatted through Utils.getFullDate when present.
                if (!dayGift.getExpireDate().isEmpty()) {
                    expiredDateView.setVisibility(View.VISIBLE);
                    expiredDateView.setText(
                            context.getResources().getString(
                                    R.string.msg_attendance_reward_expired_date, Utils.getFullDate(dayGift.getExpireDate())));
                }
            }

            if (!dayGift.getGiftItems().isEmpty()) {
                // Only the first pass item's thumbnail is used for the images; the full list goes
                // to the RecyclerView.
                String passUrl = dayGift.getGiftItems().get(0).getThumbnail();
                view.findViewById(R.id.rvPasses).setVisibility(View.VISIBLE);
                GiftDetailAdapter giftPassDetailAdapter = new GiftDetailAdapter();
                giftPassDetailAdapter.setData(dayGift.getGiftItems());
                ((RecyclerView) view.findViewById(R.id.rvPasses)).setAdapter(giftPassDetailAdapter);

                ((ImageView) view.findViewById(R.id.imgGift)).setBackgroundResource(R.drawable.thumbnail_border_gray);

                if (!dayGift.getExpireDate().isEmpty()) {
                    expiredDateView.setVisibility(View.VISIBLE);
                    expiredDateView.setText(
                            context.getResources().getString(
                                    R.string.msg_attendance_reward_expired_date, Utils.getFullDate(dayGift.getExpireDate())));
                }

                if (type.equals(EnumAttendanceType.WEEK)) {
                    ImageLoader.getInstance().load(passUrl, ((ImageView) view.findViewById(R.id.imgGift)));
                    ImageLoader.getInstance().load(iconUrl, imgPass);
                    imgPass.setVisibility(View.VISIBLE);

                } else {
                    ImageLoader.getInstance().load(iconUrl, ((ImageView) view.findViewById(R.id.imgGift)));
                    imgPass.setVisibility(View.GONE);
                }
            }

            // Runs last, so for a gift that also has pass items it hides the overlay again and
            // reloads the gift icon into imgGift.
            if (ticket > 0) {
                imgPass.setVisibility(View.GONE);
                String bonus_msg = context.getString(R.string.gift_gacha_ticket_text);
                view.findViewById(R.id.lnGiftCoin).setVisibility(View.VISIBLE);
                ImageLoader.getInstance().load(iconUrl, ((ImageView) view.findViewById(R.id.imgGift)));
                DetailGiftViewHolder viewHolder = new DetailGiftViewHolder(view.findViewById(R.id.lnGiftCoin));
                viewHolder.bind(Constant.isSpingacha, bonus_msg, ticket, EnumDayGiftType.GACHA);
            }
        }

        // Listeners are attached after show(); taps are delivered on this same thread only after
        // this method returns, so none can be missed.
        dialog.setContentView(view);
        dialog.show();

        view.findViewById(R.id.layout_buy).setOnClickListener((View buyLayout) -> {
            if (dialog != null && dialog.isShowing()) {
                // The confirmation closes first on either path, so the shortage dialog or the
                // loading indicator replaces it rather than stacking on it.
                dialog.dismiss();
            }

            // Strict comparison: with 30 coins and a price of 50 the shortage dialog opens; with
            // exactly 50 the purchase goes ahead.
            if (Constant.currentCoin < coinPrice) {
                final Dialog dialogCoin = new Dialog(context, android.R.style.Theme_Holo_Light_NoActionBar_TranslucentDecor);
                dialogCoin.getWindow().setBackgroundDrawableResource(R.color.semi_transparent);

                View viewDialog = LayoutInflater.from(context).inflate(R.layout.coin_lack_dialog, null);
                dialogCoin.setContentView(viewDialog);
                dialogCoin.show();

                // A tap anywhere on the shortage layout closes it; taps on get_coin are handled by
                // that child's own listener below.
                viewDialog.setOnClickListener((View dialogView) -> {
                    if (dialogCoin != null && dialogCoin.isShowing()) {
                        dialogCoin.dismiss();
                    }
                });

                viewDialog.findViewById(R.id.get_coin).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (dialogCoin != null && dialogCoin.isShowing()) {
                            dialogCoin.dismiss();
                        }

                        Intent it = new Intent(context.getApplicationContext(), TopupActivity.class);
                        // REORDER_TO_FRONT brings an existing TopupActivity in the task forward
                        // instead of starting another copy.
                        it.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                        context.startActivity(it);
                    }
                });
            } else {
                // The purchase result reaches the caller only through the listener handed to
                // Utils.attendBuy.
                PopupUtil.showLoading(context);
                Utils.attendBuy(listener, attId, day);
            }
        });

        // Cancel only dismisses; the listener is not called.
        view.findViewById(R.id.layout_cancel).setOnClickListener((View view3) -> {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        });
    }

    public static void showGiftAtt(final Context context, DayGift dayGift) {
        // isAttend true makes initGiftDialog show the attend button, title and divider and hide
        // the close view.
        showGiftInfo(context, dayGift, true);
    }

    public static void showGiftReceived(final Context context, DayGift dayGift) {
        // isAttend false leaves the attend button, title, divider and close view as the layout
        // defines them.
        showGiftInfo(context, dayGift, false);
    }

    public static void showGiftWeeklyAtt(final Context context, DayGift dayGift) {
        showWeeklyGiftInfo(context, dayGift, true);
    }

    public static void showGiftWeeklyAtt(final Context context, DayGift dayGift, OnClick onClick) {
        // Stored only for the next weekly dialog; showWeeklyGiftInfo clears it as soon as it takes
        // it.
        mOnClick = onClick;
        showWeeklyGiftInfo(context, dayGift, true);
    }

    public static void showGiftWeeklyReceived(final Context context, DayGift dayGift) {
        showWeeklyGiftInfo(context, dayGift, false);
    }

    /**
     * initGiftDialog runs first and may already show the dialog and set a dismiss-only listener on
     * btnAttend; the attend block below then replaces that listener. Unlike initGiftDialog, this
     * method reads dayGift directly, so dayGift must not be null.
     */
    private static void showWeeklyGiftInfo(final Context context, final DayGift dayGift, boolean isAttend) {
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Holo_Light_NoActionBar_TranslucentDecor);
        dialog.getWindow().setBackgroundDrawableResource(R.color.semi_transparent);

        View view = LayoutInflater.from(context).inflate(R.layout.pop_up_get_item_gift_weekly, null);

        dialog.setContentView(view);
        initGiftDialog(view, dialog, dayGift, isAttend); // Set data to layout

        final ImageView imgPass = view.findViewById(R.id.pass_icon);
        final ImageView imgGift = view.findViewById(R.id.imgGift);
        // One-element array so the lambda can change it; it keeps a quick double tap from opening
        // the article twice before the dismissal takes effect.
        final boolean[] isYBoxClicked = {false};
        final OnClick onClick = mOnClick;
        // Clearing the static field keeps a later weekly dialog, opened without a callback, from
        // firing this one.
        mOnClick = null;
        int coin = dayGift.getAmount();
        String iconUrl = dayGift.getThumbnailUrl();

        if (isAttend) {
            view.findViewById(R.id.tvGiftReceivedTitle).setVisibility(View.VISIBLE);
            final View tvGiftClose = view.findViewById(R.id.btnClose);
            final TextView tvAttend = view.findViewById(R.id.btnAttend);
            tvGiftClose.setVisibility(View.VISIBLE);
            tvAttend.setText(R.string.gift_button_text_get_already);
            // Both buttons share this listener: btnAttend on a gift with pass items first opens
            // the first pass's title, then either button calls onClose and dismisses, but only
            // while the dialog is still showing.
            View.OnClickListener listener = (View v) -> {
                if (v.getId() == R.id.btnAttend) {
                    if (!dayGift.getGiftItems().isEmpty()) {
                        if (!isYBoxClicked[0]) {
                            isYBoxClicked[0] = true;
                            openArticle(context, dayGift);
                        }
                    }
                }
                if (dialog != null && dialog.isShowing()) {
                    if (onClick != null) {
                        onClick.onClose();
                    }
                    dialog.dismiss();
                }
            };
            tvGiftClose.setOnClickListener(listener);
            tvAttend.setOnClickListener(listener);

            view.findViewById(R.id.tvShortDescription).setVisibility(View.GONE);
            // A coin gift shows only the close button, styled as a coin button; other gifts show
            // the attend button next to a gray close button.
            if (coin > 0) {
                tvGiftClose.setBackgroundResource(R.drawable.bt_buy_coin_calendar);
                tvAttend.setVisibility(View.GONE);
            } else {
                tvAttend.setVisibility(View.VISIBLE);
                tvGiftClose.setBackgroundResource(R.drawable.bg_button_weekly_rounded_gray);
            }
        }

        if (coin > 0) {
            imgPass.setVisibility(View.GONE);
            ImageLoader.getInstance().load(iconUrl, imgGift);
        }

        // Pass items override the coin image: the pass thumbnail goes into imgGift and the gift
        // icon into the overlay, but only when the gift has an icon URL.
        if (!dayGift.getGiftItems().isEmpty()) {
            imgPass.setVisibility(View.VISIBLE);
            String passUrl = dayGift.getGiftItems().get(0).getThumbnail();
            if (!TextUtils.isEmpty(iconUrl)) {
                ImageLoader.getInstance().load(passUrl, imgGift);
                ImageLoader.getInstance().load(iconUrl, imgPass);
            }
        }

        // Shows the dialog unless the context is an Activity that is finishing; for an Activity
        // context initGiftDialog may already have shown it.
        if (!(context instanceof Activity) || !((Activity) context).isFinishing()) {
            dialog.show();
        }
    }

    /**
     * All filling and showing happens in initGiftDialog, which shows only for an Activity context,
     * so with any other context this dialog is never displayed.
     */
    private static void showGiftInfo(final Context context, final DayGift dayGift, boolean isAttend) {
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Holo_Light_NoActionBar_TranslucentDecor);
        dialog.getWindow().setBackgroundDrawableResource(R.color.semi_transparent);

        View view = LayoutInflater.from(context).inflate(R.layout.pop_up_get_item_gift, null);
        dialog.setContentView(view);

        initGiftDialog(view, dialog, dayGift, isAttend);
    }

    /**
     * Shared by both gift builders, which pass their own layouts; the views looked up here must
     * exist in each. A null dayGift shows the attend-today prompt with the buy-gift icon instead
     * of gift details.
     */
    private static void initGiftDialog(final View view, final Dialog dialog, final DayGift dayGift, boolean isAttend) {
        Context context = view.getContext();
        if (isAttend) {
            view.findViewById(R.id.btnAttend).setVisibility(View.VISIBLE);
            view.findViewById(R.id.tvGiftPopUpTitle).setVisibility(View.VISIBLE);
            view.findViewById(R.id.line).setVisibility(View.VISIBLE);
            view.findViewById(R.id.view_close).setVisibility(View.GONE);
        }

        if (dayGift != null) {
            String iconUrl = dayGift.getThumbnailUrl();
            int coin = dayGift.getAmount();
            int ticket = dayGift.getGachaTicket();

            ((ImageView) view.findViewById(R.id.imgGift)).setBackgroundResource(0);
            ((ImageView) view.findViewById(R.id.pass_icon)).setVisibility(View.GONE);
            if (coin > 0) {
                String bonus_msg = context.getString(R.string.gift_coin_bonus_msg);

                view.findViewById(R.id.lnGiftCoin).setVisibility(View.VISIBLE);
                DetailGiftViewHolder viewHolder = new DetailGiftViewHolder(view.findViewById(R.id.lnGiftCoin));
                // Prefers the amount actually received: received 0, amount 10 and ads bonus 5 show
                // 15; received 12 shows 12.
                int coinResult = dayGift.getReceivedAmount() > 0 ? dayGift.getReceivedAmount() : dayGift.getAmount() + dayGift.getAdsBonus();
                viewHolder.bind(!Constant.isSpingacha, bonus_msg, coinResult, dayGift.getEventCoinItemNo() > 0 ? EnumDayGiftType.EVENTCOIN : EnumDayGiftType.COIN);
            }

            // Binds the same lnGiftCoin row as the coin branch, after it.
            if (ticket > 0) {
                String bonus_msg = context.getString(R.string.gift_gacha_ticket_text);

                view.findViewById(R.id.lnGiftCoin).setVisibility(View.VISIBLE);
                DetailGiftViewHolder viewHolder = new DetailGiftViewHolder(view.findViewById(R.id.lnGiftCoin));
                viewHolder.bind(Constant.isSpingacha, bonus_msg, ticket, EnumDayGiftType.GACHA);
                if (isAttend) {
                    view.findViewById(R.id.tvGachaDescription).setVisibility(View.VISIBLE);
                }
            }

            if (!dayGift.getGiftItems().isEmpty()) {
                view.findViewById(R.id.rvPasses).setVisibility(View.VISIBLE);
                GiftDetailAdapter giftPassDetailAdapter = new GiftDetailAdapter();
                giftPassDetailAdapter.setData(dayGift.getGiftItems());
                ((RecyclerView) view.findViewById(R.id.rvPasses)).setAdapter(giftPassDetailAdapter);
            }

            if (!TextUtils.isEmpty(iconUrl)) {
                ImageLoader.getInstance().load(iconUrl, ((ImageView) view.findViewById(R.id.imgGift)));
            }
        } else {
            view.findViewById(R.id.tvAttendToday).setVisibility(View.VISIBLE);
            ((ImageView) view.findViewById(R.id.imgGift)).setImageResource(R.drawable.ic_buy_gift);
        }

        // Only show while the hosting activity is still alive
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            dialog.show();
        }

        // In the weekly builder's attend mode, this dismiss-only listener is replaced with one
        // that also opens the article and calls onClose.
        view.findViewById(R.id.btnAttend).setOnClickListener(v -> {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        });

        view.findViewById(R.id.view_close).setOnClickListener(v -> {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Only the first pass item is opened, and a title id of 0 opens nothing. TYPE_ACTIONBAR is set
     * per target: WEBTOON gets one value, NOVEL and ENOVEL share another, EBOOK a third, and other
     * targets get none.
     */
    private static void openArticle(Context context, DayGift dayGift) {
        if (!dayGift.getGiftItems().isEmpty()) {
            PassGift gift = dayGift.getGiftItems().get(0);
            if (gift != null && gift.getTitleId() != 0) {
                Intent intent = new Intent(context, ChapterActivity.class);
                intent.putExtra("TitleId", gift.getTitleId());
                switch (gift.getTarget()) {
                    case WEBTOON:
                        intent.putExtra("TYPE_ACTIONBAR", 100);
                        break;
                    case NOVEL:
                    case ENOVEL:
                        intent.putExtra("TYPE_ACTIONBAR", 101);
                        break;
                    case EBOOK:
                        intent.putExtra("TYPE_ACTIONBAR", 103);
                        break;
                }
                context.startActivity(intent);
            }
        }
    }

    /**
     * Callback for the weekly attend dialog; onClose fires when either of its buttons closes it.
     */
    public interface OnClick {
        void onClose();
    }
}
