/*
 * Posts a notification for one title when an intent with a positive TitleId arrives, then removes
 * that title's pass from Realm. IntentService runs onHandleIntent off the main thread, one intent
 * at a time. Tapping the notification opens ChapterActivity with the same TitleId and action bar
 * type.
 */
package com.pridalio.comico.th.ui.passlist;

import android.app.IntentService;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.NotificationCompat;

import com.pridalio.comico.th.ComicoApplication;
import com.pridalio.comico.th.R;
import com.pridalio.comico.th.ui.chapter.ChapterActivity;
import com.pridalio.comico.th.utils.Utils;

public class SchedulingService extends IntentService {

    /**
     * Each vibration pattern entry lasts this many milliseconds; the pattern alternates wait and
     * vibrate, beginning with a wait.
     */
    private static final int TIME_VIBRATE = 1000;
    /**
     * Used for both the builder and the channel created on Android 8 and later; the ids must match
     * for the notification to show.
     */
    private static final String CHANNEL_ID = "pass_list_notification";

    public SchedulingService() {
        super("SchedulingService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // A missing extra yields 0, which the check below treats as no title, so nothing is
        // posted.
        final int titleID = intent.getIntExtra("TitleId", 0);

        if (titleID > 0) {
            String titleName = intent.getStringExtra("titleName");
            // Passed unchanged to ChapterActivity; 100 applies when the sender leaves it out.
            int typeToBar = intent.getIntExtra("TYPE_ACTIONBAR", 100);

            String mesNoti = getString(R.string.pass_list_push_notification_mes, titleName);

            Intent resultIntent = new Intent(this, ChapterActivity.class);
            resultIntent.putExtra("TitleId", titleID);
            resultIntent.putExtra("TYPE_ACTIONBAR", typeToBar);
            // If ChapterActivity is already in the task, activities above it close and it receives
            // this intent instead of a new instance starting.
            resultIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);

            // The current time cut to int gives each PendingIntent its own request code, so one
            // tap intent does not overwrite another's extras.
            int requestID = (int) System.currentTimeMillis();
            PendingIntent resultPendingIntent;
            // Android 12 and later require an explicit mutability flag, so FLAG_IMMUTABLE is used
            // there.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                resultPendingIntent = PendingIntent.getActivity(this, requestID, resultIntent, PendingIntent.FLAG_IMMUTABLE);
            else
                resultPendingIntent = PendingIntent.getActivity(this, requestID, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);

            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this, CHANNEL_ID).setSmallIcon(R.drawable.ic_launcher)
                    .setContentTitle(getString(R.string.app_name))
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(mesNoti))
                    .setContentText(mesNoti)
                    .setSound(Settings.System.DEFAULT_NOTIFICATION_URI)
                    .setDefaults(NotificationCompat.DEFAULT_SOUND)
                    .setAutoCancel(true)
                    .setPriority(6)
                    .setVibrate(new long[]{TIME_VIBRATE, TIME_VIBRATE, TIME_VIBRATE, TIME_VIBRATE, TIME_VIBRATE})
                    .setContentIntent(resultPendingIntent);

            NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // From Android 8 a notification is only shown when it is posted to a channel.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Re-creating a channel with an existing id does not change its importance, so
                // this can run for every notification.
                NotificationChannel channel = new NotificationChannel(CHANNEL_ID, getString(R.string.app_name),
                        NotificationManager.IMPORTANCE_HIGH);
                mNotificationManager.createNotificationChannel(channel);
            }
            // The title id doubles as notification id, so a later notification for the same title
            // replaces the earlier one.
            mNotificationManager.notify(titleID, mBuilder.build());

            // The Realm delete runs on its own thread, after the notification for that title has
            // been posted.
            if (ComicoApplication.getInstance() != null) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Utils.deletePassItemToRealm(ComicoApplication.getInstance(), titleID);
                    }
                }).start();
            }
        }
    }
}
