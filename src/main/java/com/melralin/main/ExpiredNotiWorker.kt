/*
 * Posts, from a WorkManager task, a local notification whose tap opens SplashActivity with the
 * nni_push_expired_local extra set to true, unless the BENEFIT notification setting is off. The
 * steps match ExpiredCouponNotiWorker except for the text, the extra in place of a URI, and the
 * untagged post. Any exception turns into Result.failure.
 */
package com.melralin.main

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.melralin.comicobaselib.preference.BasePreference
import com.melralin.splash.views.splash.SplashActivity

class ExpiredNotiWorker(context: Context, workerParams: WorkerParameters)
    : Worker(context, workerParams) {
    override fun doWork(): Result {
        try {
            val preference = BasePreference(applicationContext, "notification")
            // A false BENEFIT value skips posting yet still counts as success; true is passed as
            // the default.
            if (preference["BENEFIT", true]) {
                val `when` = System.currentTimeMillis()
                val contentIcon = R.drawable.ic_status_bar_icon
                val icon = BitmapFactory.decodeResource(
                    applicationContext.resources,
                    R.drawable.ic_launcher_app
                )
                val notificationIntent = Intent(applicationContext, SplashActivity::class.java)
                notificationIntent.action = Intent.ACTION_VIEW
                // Extras are not compared when Android matches PendingIntents, so this one matches
                // any other with the same activity, action, no data and request code 0.
                notificationIntent.putExtra("nni_push_expired_local", true)
                // From Android 12 on a mutability flag is mandatory; older versions cancel a
                // matching earlier PendingIntent and create a new one, so the extra is fresh.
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
                    .setTicker("เหรียญของคุณจะหมดอายุภายในวันนี้")
                    .setContentTitle("Lezhin")
                    .setContentText("เหรียญของคุณจะหมดอายุภายในวันนี้")
                    .setSmallIcon(contentIcon)
                    .setLargeIcon(icon)
                    .setWhen(`when`)
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setPriority(Notification.PRIORITY_HIGH)
                    .setContentIntent(contentIntent)
                    .setAutoCancel(true)
                    .build()

                val manager = applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                // Creating the channel before notify is required on Android 8 and later; the id
                // equals the builder's channel id, and re-creating it keeps user changes.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val notificationChannel =
                        NotificationChannel(applicationContext.packageName, "CMC-TH", NotificationManager.IMPORTANCE_HIGH)
                    manager.createNotificationChannel(notificationChannel)
                }
                // Each new post replaces the earlier one. The coupon worker posts under its own
                // tag, so the two do not replace each other.
                val notificationId = 0
                manager.notify(notificationId, notification)
            }

            return Result.success()
        } catch (e: Exception) {
            return Result.failure()
        }
    }
}
