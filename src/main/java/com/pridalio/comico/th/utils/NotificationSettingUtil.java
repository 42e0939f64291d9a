/*
 * Reports whether the system currently lets the app post notifications, and opens the system page
 * where the user can turn them back on. Also keeps when the notification-off prompt was last
 * shown, under one key in the notification preferences named by CommonPreference.
 */
package com.pridalio.comico.th.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

import com.melralin.comicobaselib.preference.CommonPreference;
import com.melralin.common.extension.ActivityExtensionKt;
import com.pridalio.comico.th.manager.PreferenceManager;

/**
 * Whether the system lets the app notify, the way to the system's notification page, and when the
 * notification-off bar was last shown (in the newer code's notification preferences).
 */
public class NotificationSettingUtil {

    private static final String KEY_LAST_TIME_SHOWN = "lastTimeNotificationDialogShown";

    public static boolean isNotificationOff(Context context) {
        return !NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    public static void gotoNotificationSetting(Context context) {
        // An activity goes through the shared extension. Any other context, such as the
        // application, starts the app's notification settings page itself and needs a new task,
        // because it has no activity stack to join.
        if (context instanceof Activity) {
            ActivityExtensionKt.goToNotificationSetting((Activity) context);
        } else {
            context.startActivity(new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName())
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    public static long getLastTimeNotificationDialogShown() {
        // Returns what setLastTimeShowNotificationDialog stored, in the same unit it was given.
        return PreferenceManager.instance.pref(CommonPreference.notificationPreferenceName).getLong(KEY_LAST_TIME_SHOWN);
    }

    public static void setLastTimeShowNotificationDialog(long time) {
        PreferenceManager.instance.pref(CommonPreference.notificationPreferenceName).setLong(KEY_LAST_TIME_SHOWN, time).save();
    }
}
