/*
 * Opens CalendarActivity in weekly or monthly attendance mode. Both methods use the same
 * "CALENDAR_TYPE_KEY" extra and pass a different EnumAttendanceType value.
 */
package com.pridalio.comico.th.navigation;

import android.app.Activity;
import android.content.Intent;

import com.melralin.navigation.AttendanceNavigator;
import com.pridalio.comico.th.enums.EnumAttendanceType;
import com.pridalio.comico.th.ui.event.CalendarActivity;

public class AttendanceNavigatorImpl implements AttendanceNavigator {
    @Override
    public void openWeeklyAttendance(Activity activity) {
        Intent intent = new Intent(activity, CalendarActivity.class);
        intent.putExtra("CALENDAR_TYPE_KEY", EnumAttendanceType.WEEK);
        activity.startActivity(intent);
    }

    @Override
    public void openMonthAttendance(Activity activity) {
        Intent intent = new Intent(activity, CalendarActivity.class);
        intent.putExtra("CALENDAR_TYPE_KEY", EnumAttendanceType.MONTH);
        activity.startActivity(intent);
    }
}
