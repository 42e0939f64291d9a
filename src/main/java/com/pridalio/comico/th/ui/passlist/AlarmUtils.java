/*
 * Schedules and cancels exact wake-up alarms that start SchedulingService. The integer ID serves
 * as the PendingIntent request code, so create and remove called with the same ID refer to the
 * same pending service start.
 */
package com.pridalio.comico.th.ui.passlist;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

public class AlarmUtils {

    /**
     * dateTime is a delay in milliseconds from now, not an absolute time: 60000 fires about one
     * minute after the call. Calling again with the same ID replaces the earlier extras through
     * FLAG_UPDATE_CURRENT.
     */
    public static void create(Context context, int ID, String title, int type, long dateTime) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent alarmIntent = new Intent(context, SchedulingService.class);
        alarmIntent.putExtra("TitleId", ID);
        alarmIntent.putExtra("TYPE_ACTIONBAR", type);
        alarmIntent.putExtra("titleName", title);
        PendingIntent pendingIntent;
        // From Android 12 a PendingIntent must declare its mutability, so FLAG_IMMUTABLE is added
        // on those versions.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getService(context, ID, alarmIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            pendingIntent = PendingIntent.getService(context, ID, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        alarmManager.setExact(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + dateTime, pendingIntent);
    }

    /**
     * Matches the alarm from create by component and request code. Extras are not part of
     * PendingIntent matching, so they need not be repeated here.
     */
    public static void remove(Context context, int ID) {
        Intent alarmIntent = new Intent(context, SchedulingService.class);
        PendingIntent pendingIntent;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getService(context, ID, alarmIntent, PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getService(context, ID, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(pendingIntent);
    }
}
