/*
 * Drives the home gift section: a gacha entry, monthly and weekly attendance entries and a gift
 * box, with views bound by ButterKnife in the constructor. showMonthGift and showWeeklyGift only
 * set flags, and setData later turns those flags into visibility, so they must be called before
 * setData. showGachaEvent and showGiftBox act on the views at once. Taps start the gacha, calendar
 * or gift box screens, the calendar ones via MainActivity.instance.
 */
package com.pridalio.comico.th.ui.main.holder;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pridalio.comico.th.R;
import com.pridalio.comico.th.enums.EnumAttendanceType;
import com.pridalio.comico.th.enums.EnumGachaPlayType;
import com.pridalio.comico.th.manager.EventManager;
import com.pridalio.comico.th.object.GachaResponse;
import com.pridalio.comico.th.ui.event.CalendarActivity;
import com.pridalio.comico.th.ui.event.GachaActivity;
import com.pridalio.comico.th.ui.event.GiftBoxActivity;
import com.pridalio.comico.th.ui.main.MainActivity;
import com.pridalio.comico.th.utils.TraceEventUtil;
import com.pridalio.comico.th.utils.Utils;

public class NewGiftSectionHolder extends RecyclerView.ViewHolder implements GiftSectionInterface, EventManager.EventListener {

    @BindView(R.id.lnGachaEvent)
    LinearLayout lnGachaEvent;

    @BindView(R.id.img_gacha)
    ImageView imgGacha;

    @BindView(R.id.lnMonthlyGift)
    LinearLayout lnMonthlyGift;

    @BindView(R.id.lnWeeklyGift)
    LinearLayout lnWeeklyGift;

    @BindView(R.id.gift_event_container)
    LinearLayout mGiftBoxContainer;

    @BindView(R.id.title_gacha)
    TextView title_gacha;

    /**
     * Set to true by the show methods and read by setData; nothing here clears them, so an entry
     * once shown stays shown on later setData calls.
     */
    private boolean hasMonthGift = false;
    private boolean hasWeeklyGift = false;

    public NewGiftSectionHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void setData() {
        lnMonthlyGift.setVisibility(hasMonthGift ? View.VISIBLE : View.GONE);
        lnWeeklyGift.setVisibility(hasWeeklyGift ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showGachaEvent(GachaResponse gacha) {
        // The gacha entry is only made visible here, never hidden. It shows when the gacha is
        // active and the user has at least one ticket or a play type named BOTH or ADS; for
        // example, 0 tickets with play type ADS still shows it.
        if (gacha.isActive()) {
            String gachaPlayType = gacha.getGachaUser().getGachaPlayType();

            if (gacha.getGachaUser().getGachaTicket() > 0
                    || gachaPlayType.equals(EnumGachaPlayType.BOTH.getName())
                    || gachaPlayType.equals(EnumGachaPlayType.ADS.getName())) {
                lnGachaEvent.setVisibility(View.VISIBLE);
                // Deferred with post so the line count is measured after layout; if the title
                // wraps past one line it is swapped for the two-line string.
                title_gacha.post(() -> {
                    if (title_gacha.getLineCount() > 1) {
                        title_gacha.setText(R.string.gacha_title_2_line);
                    }
                });
            }
        }
    }

    @Override
    public void showMonthGift() {
        hasMonthGift = true;
    }

    @Override
    public void showGiftBox() {
        ImageView giftBox = mGiftBoxContainer.findViewById(R.id.home_gift_box);
        // The icon changes only when a new gift is flagged: a count above zero picks the icon with
        // news, and zero or less picks the plain one. Otherwise the current image is kept.
        if (Utils.getIsNewGift()) {
            if (Utils.getGiftCount() > 0) {
                giftBox.setImageResource(R.drawable.ic_gift_box_with_news);
            } else {
                giftBox.setImageResource(R.drawable.ic_gift_box);
            }
        }
    }

    @Override
    public void showWeeklyGift() {
        hasWeeklyGift = true;
    }

    /**
     * Required by EventManager.EventListener; events are ignored.
     */
    @Override
    public void onListener(String type, EventManager.EventObject evObj) {

    }

    @OnClick(R.id.lnGachaEvent)
    void onGachaEventClick() {
        TraceEventUtil.traceEventWithParams("AOS_CLK_HOME", "Gacha", "NULL");
        Intent intent = new Intent(itemView.getContext(), GachaActivity.class);
        itemView.getContext().startActivity(intent);
    }

    @OnClick(R.id.lnMonthlyGift)
    void onMonthlyClick() {
        // The monthly and weekly handlers differ only in the CALENDAR_TYPE_KEY extra, MONTH versus
        // WEEK, passed to CalendarActivity.
        Intent intent = new Intent(MainActivity.instance, CalendarActivity.class);
        intent.putExtra("CALENDAR_TYPE_KEY", EnumAttendanceType.MONTH);
        MainActivity.instance.startActivity(intent);
    }

    @OnClick(R.id.lnWeeklyGift)
    void onWeeklyClick() {
        Intent intent = new Intent(MainActivity.instance, CalendarActivity.class);
        intent.putExtra("CALENDAR_TYPE_KEY", EnumAttendanceType.WEEK);
        MainActivity.instance.startActivity(intent);
    }

    @OnClick(R.id.gift_event_container)
    void onGiftBoxClick() {
        // The intent is built from the item's context but started from MainActivity.instance.
        Intent intent = new Intent(itemView.getContext(), GiftBoxActivity.class);
        MainActivity.instance.startActivity(intent);
    }
}
