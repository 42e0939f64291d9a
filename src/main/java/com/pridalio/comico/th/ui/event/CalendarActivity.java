/*
 * Shows either the weekly or the monthly attendance calendar, chosen once in onCreate from the
 * launching intent. Each path sets its own layout, binds views, shows a loading popup and puts the
 * matching fragment into frameContain, with this activity as its gift listener; onCreate then logs
 * the choice. The fragment later calls onCompleted, which loads the gift thumbnail into the weekly
 * icon.
 */
package com.pridalio.comico.th.ui.event;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.pridalio.comico.th.R;
import com.pridalio.comico.th.data.calendar.MonthGift;
import com.pridalio.comico.th.enums.EnumAttendanceType;
import com.pridalio.comico.th.ui.event.fragment.MonthlyFragment;
import com.pridalio.comico.th.ui.event.fragment.WeeklyFragment;
import com.pridalio.comico.th.utils.DisplayUtil;
import com.pridalio.comico.th.utils.PopupUtil;
import com.pridalio.comico.th.utils.Utils;

public class CalendarActivity extends FragmentActivity implements OnLoadGiftListener {
    @BindView(R.id.img_weekly_icon)
    ImageView weeklyIcon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();

        // Only the WEEK enum itself, stored under CALENDAR_TYPE_KEY, picks weekly. A missing
        // intent, missing extras, a string such as "WEEK" or any other value falls through to
        // monthly.
        if (intent != null && intent.getExtras() != null && EnumAttendanceType.WEEK.equals(intent.getExtras().get("CALENDAR_TYPE_KEY"))) {
            initViewWeekly();
            Utils.ToastAnalyticTrace("AOS_CLK_HOME", "WEEKLYATTEND");
        } else {
            initMonthly();
            Utils.ToastAnalyticTrace("AOS_CLK_HOME", "MONTHLYATTEND");
        }
    }

    @OnClick(R.id.attendance_layout_close_button)
    void onClose() {
        finish();
    }

    private void attachFragment(EnumAttendanceType type) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Both layouts must contain frameContain. replace drops any fragment already there, and
        // commitAllowingStateLoss lets the commit run even after state is saved, at the cost of
        // losing it on restore.
        transaction.replace(R.id.frameContain, type == EnumAttendanceType.MONTH ? new MonthlyFragment().setLoadGiftListener(this) : new WeeklyFragment().setLoadGiftListener(this));
        transaction.commitAllowingStateLoss();
    }

    private void initMonthly() {
        setContentView(R.layout.activity_calendar);
        ButterKnife.bind(this);
        PopupUtil.showLoading(this);

        attachFragment(EnumAttendanceType.MONTH);

        String title = getString(R.string.calendar_sub_title);
        Spannable wordtoSpan = new SpannableString(title);
        int color = 0;
        // Colours the four characters of the first "Coin" in the subtitle; for example, in "Get
        // Coin" the index is 4 and the span covers 4 to 8. With no match the text stays plain.
        int index = title.indexOf("Coin");
        if (index != -1) {
            color = ContextCompat.getColor(this, R.color.c_3c9aff);
            wordtoSpan.setSpan(new ForegroundColorSpan(color), index, index + 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    private void initViewWeekly() {
        setContentView(R.layout.activity_attendance_weekly);
        ButterKnife.bind(this);
        DisplayUtil.applyStatusBarYellow(this);
        PopupUtil.showLoading(this);
        attachFragment(EnumAttendanceType.WEEK);
    }

    @Override
    public void onCompleted(MonthGift monthGift) {
        // Returns early when no icon view was bound or the fragment reported no gift.
        if (weeklyIcon == null || monthGift == null) return;

        // Both sides use the same dimension, so the bitmap is fit inside a square box;
        // getDimension gives pixels, and the cast drops the fraction.
        int width = (int) getResources().getDimension(R.dimen.fs_48);
        int height = (int) getResources().getDimension(R.dimen.fs_48);

        Glide.with(this)
                .asBitmap()
                .load(monthGift.getThumbnailImage())
                .fitCenter()
                .override(width, height)
                .into(weeklyIcon);
    }
}
