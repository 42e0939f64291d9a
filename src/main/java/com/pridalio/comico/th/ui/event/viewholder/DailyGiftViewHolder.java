/*
 * Renders one calendar day cell: a day label, a gift thumbnail, a quantity caption, a passed-day
 * overlay and a click handler that opens a gift popup. The constructor stores a "today" day
 * number. Both bind overloads compare each day against it to choose the bold coloured "today"
 * label, the checked state and whether a click listener is attached. Monthly cells go through
 * bindMonth or bindNoItem. Weekly cells go through bindWeekly or bindPassedWeekly, which run the
 * shared bind first and then overwrite its label and listener.
 */
package com.pridalio.comico.th.ui.event.viewholder;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridalio.comico.th.ComicoApplication;
import com.pridalio.comico.th.R;
import com.pridalio.comico.th.common.image_loader.ImageLoader;
import com.pridalio.comico.th.data.calendar.DayGift;
import com.pridalio.comico.th.data.calendar.PassGift;
import com.pridalio.comico.th.enums.EnumDayGiftType;
import com.pridalio.comico.th.ui.event.view.CalendarPopupDialog;

public class DailyGiftViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tvDay) CheckedTextView tvDay;
    @BindView(R.id.frameContain) View frameContain;
    @BindView(R.id.ic_gift_box) ImageView ic_gift_box;
    @BindView(R.id.giftNumber) TextView giftNumber;
    @BindView(R.id.giftIcon) ImageView giftIcon;
    @BindView(R.id.viewDayPassed) View viewDayPassed;
    /**
     * Reference day for every cell this holder binds: day d is labelled today when d equals it,
     * and checked or clickable when d is at most it. The constructor always replaces the -1.
     */
    int today = -1;

    public DailyGiftViewHolder(View view, int day) {
        super(view);
        ButterKnife.bind(this,view);
        today = day;
    }

    /**
     * Example with today 5: day 3 shows "3" checked in normal grey, day 5 shows the today string
     * bold in c_fa1f and checked, and day 7 shows "7" unchecked.
     */
    private void bind(int day) {
        boolean isToday = day == today;
        boolean isChecked = day <=today;
        tvDay.setTypeface(isToday ? ComicoApplication.boldTypeface:ComicoApplication.typeface, isToday ? Typeface.BOLD : Typeface.NORMAL);
        tvDay.setTextColor(ContextCompat.getColor(tvDay.getContext(),isToday ? R.color.c_fa1f :R.color.c_4a4a4a));
        tvDay.setText((isToday) ? tvDay.getContext().getString(R.string.today):String.valueOf(day));
        tvDay.setChecked(isChecked);
    }

    public void bindWeeklyDays(final DayGift dayGift){
        if(!dayGift.getGiftItems().isEmpty()){
            ImageLoader.getInstance().load(dayGift.getGiftItems().get(0).getThumbnail(),ic_gift_box);
        }
        // The received amount wins once positive; otherwise the caption is base amount plus ads
        // bonus, so amount 10, bonus 5 and nothing received gives " x15".
        String money = dayGift.getReceivedAmount()>0 ? " x"+dayGift.getReceivedAmount() : " x"+(dayGift.getAmount()+dayGift.getAdsBonus());
        giftNumber.setText(money);
        // Replaces whatever listener bind(boolean, DayGift) set, so a weekly cell opens the weekly
        // popup whatever its day.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               CalendarPopupDialog.showGiftWeeklyReceived(itemView.getContext(),dayGift);
            }
        });
    }

    private void bindWeeklyDaysTitle(String day,boolean isToDay){
        boolean isToday = isToDay;
        tvDay.setTypeface(isToday ? ComicoApplication.boldTypeface:ComicoApplication.typeface, isToday ? Typeface.BOLD : Typeface.NORMAL);
        tvDay.setTextColor(ContextCompat.getColor(tvDay.getContext(),isToday ? R.color.c_fa1f :R.color.c_4a4a4a));
        tvDay.setText((isToday) ? tvDay.getContext().getString(R.string.today):day);
    }

    public void bindWeekly(String title,boolean isToday,final DayGift dayGift){
        // Order matters: bind sets the numeric label and listener, and the next two calls
        // overwrite the label with the title and the listener with the weekly one.
        bind(false,dayGift);
        bindWeeklyDaysTitle(title,isToday);
        bindWeeklyDays(dayGift);
    }

    public void bindPassedWeekly(String title,boolean isToday,final DayGift dayGift){
        bind(true,dayGift);
        bindWeeklyDaysTitle(title,isToday);
        bindWeeklyDays(dayGift);
    }

    public void bindMonth(boolean isFutureOrPassedDay, final DayGift dayGift) {
        bind(isFutureOrPassedDay, dayGift);
        // The caption is hidden for month cells even when bind has just set its text.
        giftNumber.setVisibility(View.INVISIBLE);
    }
    /**
     * Picks BOX for coins plus gift items, COIN for coins only, and PASS otherwise, including when
     * there are neither. show only separates NONE from the rest, so the gift box is visible for
     * all three. The caption is written only in the coin-only and gift-only branches; otherwise
     * its text is left as it was.
     */
    public void bind (boolean isFutureOrPassedDay, final DayGift dayGift) {
        int money = dayGift.getAmount();
        boolean hasGifts = !dayGift.getGiftItems().isEmpty();

        viewDayPassed.setVisibility((isFutureOrPassedDay)?View.VISIBLE:View.GONE);
        EnumDayGiftType type = EnumDayGiftType.PASS;
        final int day = dayGift.getDay();
        final Context content = itemView.getContext();
        if(money > 0 && hasGifts) {
            type = EnumDayGiftType.BOX;
        }else if(money > 0) {
            type = EnumDayGiftType.COIN;
            String quantityToastCoin =  dayGift.getReceivedAmount() >0 ? " x"+dayGift.getReceivedAmount():" x"+(money+dayGift.getAdsBonus());
            giftNumber.setText(quantityToastCoin);
            // giftIcon is an optional binding and may be null, hence the checks; it is resized to
            // dp_18 only when the day carries a thumbnail URL.
            if(!TextUtils.isEmpty(dayGift.getThumbnailUrl())){
                if(giftIcon!=null) {
                    giftIcon.getLayoutParams().height = (int) ComicoApplication.getInstance().getResources().getDimension(R.dimen.dp_18);
                    giftIcon.getLayoutParams().width = (int) ComicoApplication.getInstance().getResources().getDimension(R.dimen.dp_18);
                    giftIcon.setBackgroundResource(R.drawable.ic_attendance_weekly_coin);
                }
            }
        }else if(hasGifts){
            if(giftIcon!=null){
                giftIcon.setImageResource(R.drawable.ic_weekly_pass);
            }
            int total = 0;
            // Sums quantities over every gift item, e.g. items of 2 and 3 give " x5"; a zero total
            // leaves the caption untouched.
            for(int i = 0 ; i < dayGift.getGiftItems().size(); i++) {
                total+= dayGift.getGiftItems().get(i).getQuantity();
            }
            if(total>0) {
                String quantityPass = " x" + total;
                giftNumber.setText(quantityPass);
            }
        }

        show(type);

        bind(day);

        ImageLoader.getInstance().load(dayGift.getThumbnailUrl(),ic_gift_box);
        // Only days up to today get a listener here; later days have any previous listener
        // cleared.
        if(day <= today) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CalendarPopupDialog.showGiftReceived(content,dayGift);
                }
            });
        } else {
            itemView.setOnClickListener(null);
        }
    }

    /**
     * For days without gift data: hides the gift box through NONE and drops any listener, so the
     * cell cannot be clicked.
     */
    public void bindNoItem(boolean isFutureOrPassedDay, int day) {
        viewDayPassed.setVisibility((isFutureOrPassedDay)?View.VISIBLE:View.GONE);
        show(EnumDayGiftType.NONE);
        bind(day);
        itemView.setOnClickListener(null);
    }

    private void show(EnumDayGiftType type) {
        setVisibility(ic_gift_box,type != EnumDayGiftType.NONE);
    }

    private void setVisibility(View v, boolean show) {
        v.setVisibility((show) ? View.VISIBLE:View.GONE);
    }
    /**
     * Highlights the cell as the current purchasable level; resetCurrentLevelBackground restores
     * the normal drawable.
     */
    public void setCurrentLevelBackground(){
        frameContain.setBackgroundResource(R.drawable.gift_current_level_bg);
    }
    public void resetCurrentLevelBackground(){
        frameContain.setBackgroundResource(R.drawable.gift_availavle_bg);
    }

    public void showPassed(){
        viewDayPassed.setVisibility(View.VISIBLE);
    }
}
