/*
 * Posts, from a WorkManager task, a local notification whose tap opens SplashActivity with a
 * coupon URI, unless the BENEFIT notification setting is off. doWork builds that intent, wraps it
 * in a PendingIntent, builds the notification on a channel whose id is the package name, creates
 * that channel on Android 8 and later, then posts it under the coupon tag. Any exception turns
 * into Result.failure.
 */
package com.melralin.main

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.melralin.comicobaselib.preference.BasePreference
import com.melralin.splash.views.splash.SplashActivity

class ExpiredCouponNotiWorker(context: Context, workerParams: WorkerParameters)
    : Worker(context, workerParams) {
    override fun doWork(): Result {
        try {
            val preference = BasePreference(applicationContext, "notification")
            // When BENEFIT is false nothing is posted but the run still returns success; true is
            // passed as the default.
            if (preference["BENEFIT", true]) {
                val `when` = System.currentTimeMillis()
                val contentIcon = R.drawable.ic_status_bar_icon
                val icon = BitmapFactory.decodeResource(
                    applicationContext.resources,
                    R.drawable.ic_launcher_app
                )
                var notificationIntent: Intent?
                notificationIntent = Intent(applicationContext, SplashActivity::class.java)
                notificationIntent.action = Intent.ACTION_VIEW
                // SplashActivity is named explicitly, so the URI only carries data for it; it also
                // keeps this PendingIntent distinct from ExpiredNotiWorker's, which has no data.
                notificationIntent.data = Uri.parse("melralin://coupon")
                // Android 12 and later require a mutability flag; below that, CANCEL_CURRENT drops
                // a matching earlier PendingIntent and makes a new one.
                val flag: Int = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    PendingIntent.FLAG_IMMUTABLE
                } else {
                    PendingIntent.FLAG_CANCEL_CURRENT
                }

                val contentIntent = PendingIntent.getActivity(
                    applicationContext, 0, notificationIntent, flag
                )
                val notification = NotificationCompat
                    .Builder(applicationContext, applicationContext.packageName)
                    .setTicker("คูปองของคุณจะหมดอายุภายในวันนี้")
                    .setContentTitle("Lezhin")
                    .setContentText("คูปองของคุณจะหมดอายุภายในวันนี้")
                    .setSmallIcon(contentIcon)
                    .setLargeIcon(icon)
                    .setWhen(`when`)
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setPriority(Notification.PRIORITY_HIGH)
                    .setContentIntent(contentIntent)
                    .setAutoCancel(true)
                    .build()

                val manager = applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                // On Android 8 and later the post is dropped unless its channel exists; recreating
                // an existing channel keeps its importance.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val notificationChannel =
                        NotificationChannel(applicationContext.packageName, "CMC-TH", NotificationManager.IMPORTANCE_HIGH)
                    manager.createNotificationChannel(notificationChannel)
                }
                // Uses the same id as the other expiry worker; the tag keeps the two apart.
                val notificationId = 0
                manager.notify("coupon", notificationId, notification)
            }

            return Result.success()
        } catch (e: Exception) {
            return Result.failure()
        }
    }
}
