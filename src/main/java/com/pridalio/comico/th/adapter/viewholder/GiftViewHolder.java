/*
 * Renders the home gift section: monthly and weekly attendance entries, a gift box button and a
 * gacha entry, each opening its own screen on tap. render shows the attendance entries according
 * to the model's flags and switches the gift box icon to one with a news mark. It shows the gacha
 * entry only for an active gacha where the user has tickets or the play type is BOTH or ADS. Click
 * handlers are wired through ButterKnife in the constructor, and most start activities through
 * MainActivity.instance, so they need that static to be set.
 */
package com.pridalio.comico.th.adapter.viewholder;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pridalio.comico.th.R;
import com.pridalio.comico.th.adapter.vo.RecommendationViewHolderModel;
import com.pridalio.comico.th.enums.EnumAttendanceType;
import com.pridalio.comico.th.enums.EnumGachaPlayType;
import com.pridalio.comico.th.object.GachaResponse;
import com.pridalio.comico.th.ui.event.CalendarActivity;
import com.pridalio.comico.th.ui.event.GachaActivity;
import com.pridalio.comico.th.ui.event.GiftBoxActivity;
import com.pridalio.comico.th.ui.main.MainActivity;
import com.pridalio.comico.th.utils.TraceEventUtil;

public class GiftViewHolder extends BaseRecommendationViewHolder<RecommendationViewHolderModel.Gift> {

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

    public GiftViewHolder(ViewGroup parent) {
        super(R.layout.home_layout_gift_section, parent);
        // Must run before render, which reads the bound fields.
        ButterKnife.bind(this, itemView);
    }

    @OnClick(R.id.lnGachaEvent)
    void onGachaEventClick() {
        // A gacha tap is logged as a home click before GachaActivity opens.
        TraceEventUtil.traceEventWithParams("AOS_CLK_HOME", "Gacha", "NULL");
        Intent intent = new Intent(itemView.getContext(), GachaActivity.class);
        itemView.getContext().startActivity(intent);
    }

    @OnClick(R.id.lnMonthlyGift)
    void onMonthlyClick() {
        Intent intent = new Intent(MainActivity.instance, CalendarActivity.class);
        // The monthly and weekly taps open the same calendar screen and differ only in the
        // attendance type extra.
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
        // The intent is built on the item's context but started from MainActivity.instance.
        Intent intent = new Intent(itemView.getContext(), GiftBoxActivity.class);
        MainActivity.instance.startActivity(intent);
    }

    @Override
    public void render(RecommendationViewHolderModel.Gift mModel) {
        lnMonthlyGift.setVisibility(mModel.isShowMonthGift() ? View.VISIBLE : View.GONE);
        lnWeeklyGift.setVisibility(mModel.isShowWeeklyGift() ? View.VISIBLE : View.GONE);

        // The icon sits inside the gift box container and has no bound field, so it is looked up
        // on each render.
        ImageView btn = mGiftBoxContainer.findViewById(R.id.home_gift_box);

        if (mModel.isShowNewGiftBox())
            btn.setImageResource(R.drawable.ic_gift_box_with_news);
        else
            btn.setImageResource(R.drawable.ic_gift_box);

        // Hidden first, so the entry shows only when the checks below pass on this render.
        lnGachaEvent.setVisibility(View.GONE);

        GachaResponse gachaResponse = mModel.getGachaResponse();
        if (gachaResponse != null && gachaResponse.isActive()) {
            // For an active gacha, getGachaUser must be non-null, and the play type must be
            // non-null for the equals checks.
            String gachaPlayType = gachaResponse.getGachaUser().getGachaPlayType();
            // For example, zero tickets with play type ADS still shows the entry, while zero
            // tickets with any type other than BOTH or ADS keeps it hidden.
            if (gachaResponse.getGachaUser().getGachaTicket() > 0 || gachaPlayType.equals(EnumGachaPlayType.BOTH.getName()) || gachaPlayType.equals(EnumGachaPlayType.ADS.getName())) {
                lnGachaEvent.setVisibility(View.VISIBLE);
                // A title that wraps past one line is replaced by the two-line string.
                // getLineCount reflects the last layout pass, so a view not yet laid out reports 0
                // and keeps its text.
                if (title_gacha.getLineCount() > 1) {
                    title_gacha.setText(R.string.gacha_title_2_line);
                }
            }
        }
    }
}
