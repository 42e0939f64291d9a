/*
 * Stand-in for NHN Cloud Push (com.nhncloud.android.push, not served here): only the members that the app calls,
 * written from its callers. notify posts the message as an Android notification (title, body, the options' small
 * icon) that opens the app's launcher screen with the message's extras. The click listener is kept; as the tap goes
 * to the launcher screen, this stand-in never calls it.
 */
package com.nhncloud.android.push.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.nhncloud.android.push.message.NhnCloudPushMessage;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public final class NhnCloudNotification {
    private static final String CHANNEL = "nhncloud_push";
    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);
    private static NhnCloudNotificationOptions defaultOptions;
    private static OnClickListener onClickListener;

    private NhnCloudNotification() {
    }

    public interface OnClickListener {
        void onClick(NhnCloudPushMessage message);
    }

    public static synchronized NhnCloudNotificationOptions getDefaultOptions(Context context) {
        if (defaultOptions == null) defaultOptions = new NhnCloudNotificationOptions(context.getApplicationInfo().icon);
        return defaultOptions;
    }

    public static synchronized void setDefaultOptions(Context context, NhnCloudNotificationOptions options) {
        defaultOptions = options;
    }

    public static synchronized void setOnClickListener(OnClickListener listener) {
        onClickListener = listener;
    }

    public static void notify(Context context, NhnCloudPushMessage message) {
        int id = NEXT_ID.getAndIncrement();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL, "Push", NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, CHANNEL);
        } else {
            builder = new Notification.Builder(context);
        }
        Intent open = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (open != null) {
            for (Map.Entry<String, String> extra : message.getExtras().entrySet()) {
                open.putExtra(extra.getKey(), extra.getValue());
            }
            builder.setContentIntent(PendingIntent.getActivity(context, id, open,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        }
        int icon = getDefaultOptions(context).smallIcon;
        builder.setSmallIcon(icon != 0 ? icon : android.R.drawable.sym_def_app_icon)
                .setContentTitle(message.getTitle())
                .setContentText(message.getBody())
                .setAutoCancel(true);
        manager.notify(id, builder.build());
    }
}
