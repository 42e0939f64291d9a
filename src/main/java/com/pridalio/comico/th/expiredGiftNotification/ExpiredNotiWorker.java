/*
 * Runs as a WorkManager task that posts one local notification with fixed text and opens
 * SplashActivity when tapped. doWork builds an intent with the extra nni_push_expired_local set to
 * true, wraps it in a PendingIntent, builds the notification on a channel whose id is the package
 * name, creates that channel on API 26 and above, and posts it. Any exception becomes
 * Result.failure; otherwise the work reports success.
 */
package com.pridalio.comico.th.expiredGiftNotification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.pridalio.comico.th.R;
import com.pridalio.comico.th.SplashActivity;

public class ExpiredNotiWorker extends Worker {

    public ExpiredNotiWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @Override
    public Result doWork() {
        try {
            Context context = getApplicationContext();
            long currentMillis = System.currentTimeMillis();
            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher);

            Intent intent = new Intent(context, SplashActivity.class);
            intent.setAction(Intent.ACTION_VIEW);
            intent.putExtra("nni_push_expired_local", true);

            PendingIntent pendingIntent ;
            // From API 31 a PendingIntent must state its mutability, so FLAG_IMMUTABLE is used;
            // older versions use FLAG_CANCEL_CURRENT, which replaces any earlier PendingIntent
            // with request code 0.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
            } else {
                pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
            }

            // The channel id here is the package name, matching the channel created below; on API
            // 26 and above the notification only appears if that channel exists.
            Notification notification = new NotificationCompat.Builder(context, context.getPackageName())
                    .setTicker("เหรียญของคุณจะหมดอายุภายในวันนี้")
                    .setContentTitle("Lezhin")
                    .setContentText("เหรียญของคุณจะหมดอายุภายในวันนี้")
                    .setSmallIcon(R.drawable.status_bar_icon)
                    .setLargeIcon(bitmap)
                    .setWhen(currentMillis)
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setPriority(Notification.PRIORITY_MAX)
                    .setContentIntent(pendingIntent) //set intent
                    .setAutoCancel(true)
                    .build();

            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            // Creating a channel whose id already exists is allowed, so this runs on every
            // execution.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel notificationChannel = new NotificationChannel(context.getPackageName(), "CMC-TH", NotificationManager.IMPORTANCE_HIGH);
                 if(notificationManager != null) notificationManager.createNotificationChannel(notificationChannel);
            }

            // The id is fixed at 0, so each run replaces the previous notification rather than
            // adding another.
            if(notificationManager != null) notificationManager.notify(0, notification);

            return Result.success();
        } catch (Exception e){
            return Result.failure();
        }
    }
}
