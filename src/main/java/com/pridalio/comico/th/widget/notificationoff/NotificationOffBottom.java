/*
 * Shows a full-width bar pinned to the bottom of this frame that asks the user to turn
 * notifications on, and keeps it hidden for the rest of the week once the user cancels it. show()
 * compares the timestamp stored through NotificationSettingUtil with midnight on the Monday of the
 * current week. It becomes visible only if nothing is stored or the stored week is earlier, and it
 * remembers that Monday in lastTimeShow. The cancel button calls hideUntilNextMonday(), which
 * writes that Monday back. The OK button opens the system notification settings and leaves the
 * bar's visibility unchanged.
 */
package com.pridalio.comico.th.widget.notificationoff;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pridalio.comico.th.R;
import com.pridalio.comico.th.utils.NotificationSettingUtil;

import java.util.Calendar;

public class NotificationOffBottom  extends FrameLayout {
    /**
     * Midnight of the Monday computed by the latest show() that made the bar visible; 0 until
     * then, so hideUntilNextMonday() stores nothing if show() never revealed the bar.
     */
    private long lastTimeShow;

    public NotificationOffBottom(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public NotificationOffBottom(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public NotificationOffBottom(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Starts hidden so only show() reveals it; being clickable makes the frame consume taps
        // instead of passing them to views behind it.
        this.setVisibility(View.GONE);
        this.setClickable(true);

        // Inflated with attachToRoot false so the bottom-aligned layout params set below are the
        // ones used when addView attaches it.
        final View root = LayoutInflater.from(context).inflate(R.layout.dialog_notification_off, this, false);
        root.findViewById(R.id.dialog_notification_off_ok).setOnClickListener(this::goToNotificationSetting);
        root.findViewById(R.id.dialog_notification_off_cancel).setOnClickListener(view -> hideUntilNextMonday());

        final LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        root.setLayoutParams(params);

        addView(root);
    }

    private void goToNotificationSetting(View view) {
        NotificationSettingUtil.gotoNotificationSetting(view.getContext());
    }

    public void show() {
        if (this.getVisibility() == View.VISIBLE) {
            return;
        }

        final long lastTimeShown = NotificationSettingUtil.getLastTimeNotificationDialogShown();
        final long nextMonday = getTimeInMillisecondsOfMonday(Calendar.getInstance());
        // Example: a stored value equal to this week's Monday fails lastTimeShown < nextMonday, so
        // the bar stays hidden all week; next week the computed Monday is seven days later, the
        // test passes and the bar shows again.
        final boolean isShownOnNextMonday = (lastTimeShown > 0) && (lastTimeShown < nextMonday);
        if (lastTimeShown <= 0 || isShownOnNextMonday) {
            lastTimeShow = nextMonday;
            this.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Mutates the passed Calendar, truncating it to midnight and moving it to Monday within the
     * same week, so every call during one week returns the same value.
     */
    private long getTimeInMillisecondsOfMonday(Calendar cal) {
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        cal.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);

        return cal.getTimeInMillis();
    }

    public void hide() {
        this.setVisibility(View.GONE);
    }

    /**
     * Unlike hide(), records the current week so that show() suppresses the bar until the
     * following Monday.
     */
    public void hideUntilNextMonday() {
        this.setVisibility(View.GONE);

        if (lastTimeShow > 0) {
            NotificationSettingUtil.setLastTimeShowNotificationDialog(lastTimeShow);
        }
    }
}
