/*
 * Filters incoming Firebase push data by target platform and either shows the notification in this
 * app or hands it to the sibling app. onMessageReceived converts the payload through
 * PushTokenRegister, then compares its comma-separated exposePlatform list with this app's
 * platform code. If the list does not match but names the sibling app's code, the payload goes as
 * JSON to PushGuardService in the sibling package. showNotification and notification form a local
 * path that loads an optional thumbnail with Glide and opens SplashActivity with a deep link.
 */
package com.pridalio.comico.th.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.melralin.common.utils.DeviceUtil
import com.melralin.splash.views.splash.SplashActivity
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.nhncloud.android.push.message.NhnCloudPushMessage
import com.nhncloud.android.push.notification.NhnCloudNotification
import com.pridalio.comico.th.R

class FcmMessagingService : FirebaseMessagingService(), DefaultLifecycleObserver {
    val tag: String = "FCM MESSAGE"
    private val useToast = true
    private var foreground = false

    override fun onCreate() {
        super<FirebaseMessagingService>.onCreate()
        // ProcessLifecycleOwner tracks the whole app's visibility, so onStart and onStop follow
        // the app entering and leaving the foreground rather than this service. The observer is
        // removed in onDestroy so the destroyed service is not kept referenced.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    override fun onDestroy() {
        ProcessLifecycleOwner.get().lifecycle.removeObserver(this)
        super<FirebaseMessagingService>.onDestroy()
    }

    override fun onStart(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onStart(owner)
        foreground = true
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        foreground = false
    }

    override fun onMessageReceived(message: RemoteMessage) {
        Log.d(tag, "FCM MESSAGE onMessageReceived")
        Log.d(tag, "foreground: $foreground")
        super.onMessageReceived(message)

        Log.d(tag, "Message data payload: ${message.data}")
        val trans = PushTokenRegister.instance.getTransformTCModel(message.data)
        var userOs = if(DeviceUtil.isPlusApp()) "4" else "1"
        val exposePlatform = trans["exposePlatform"]
        // Example: in the non-plus app userOs is "1". With exposePlatform "0,4" the "0" entry
        // matches, so isAllPlatform is true. With "4" alone it is false. Entries are compared
        // exactly, so " 4" with a leading space matches nothing.
        val exposePlatformArray = if(exposePlatform.isNullOrEmpty()) arrayOf() else exposePlatform.split(",").toTypedArray()
        // An empty exposePlatform targets every platform
        val isAllPlatform = exposePlatform.isNullOrEmpty() || exposePlatformArray.any { "0" == it || userOs == it}

        // 플랫폼 체크
        if(!isAllPlatform){
            // From here userOs holds the sibling app's code, so the check below asks whether the
            // message targets the other app on this device.
            userOs = if(DeviceUtil.isPlusApp()) "1" else "4"
            if(!exposePlatform.isNullOrEmpty()){
                val isTargetPlatform = exposePlatformArray.any{ userOs == it}
                if(isTargetPlatform){
                    val gson = Gson()
                    var packageName = applicationContext.packageName
                    // Example: com.x.app becomes com.x.app.plus, and com.x.app.plus becomes
                    // com.x.app. The guard service is addressed by explicit component in that
                    // package.
                    if(packageName.contains(".plus")) {
                        packageName = packageName.replace(".plus", "")
                    } else {
                        packageName = "$packageName.plus"
                    }
                    val guardIntent = Intent()
                    guardIntent.component = ComponentName(packageName, "com.pridalio.comico.th.notification.PushGuardService")
                    guardIntent.putExtra("message", gson.toJson(trans))

                    // From Android O an app in the background cannot start a plain service, so the
                    // foreground variant is used there.
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        startForegroundService(guardIntent)
                    } else {
                        startService(guardIntent)
                    }

                }
            }
            // Messages for neither app are dropped here, and forwarded messages are not shown in
            // this app as well.
            return
        }


        // useToast is fixed true, so the NHN Cloud notifier displays the message and receives the
        // whole transformed map as its extras.
        if (useToast) {
            val nhnCloudPushMessage = NhnCloudPushMessage(applicationContext, "FCM",
                trans["title"], trans["body"], trans)
            NhnCloudNotification.notify(applicationContext, nhnCloudPushMessage)
        } else {
            showNotification(trans["title"], trans["body"], trans["clickAction"], message.data["thumbnail"])
        }
    }

    private fun showNotification(title: String?, body: String?, deepLinkUrl: String?, thumbnail: String?) {
        // Without a thumbnail the notification is posted at once with no picture. Otherwise it is
        // posted only from Glide's callback once the bitmap has loaded.
        if (thumbnail.isNullOrEmpty()) {
            notification(title, body, deepLinkUrl, null)
        } else {
            Glide.with(this)
                    .asBitmap()
                    .load(thumbnail)
                    .into(object : CustomTarget<Bitmap?>() {
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap?>?
                        ) {
                            notification(title, body, deepLinkUrl, resource)
                        }

                        override fun onLoadCleared(placeholder: Drawable?) { }
                    })
        }
    }

    private fun notification(title: String?, body: String?, deepLinkUrl: String?, bitmap: Bitmap?) {
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        val channelId = "Lezhin_channel"
        val channelTitle = "Lezhin_channel"

        // Channels exist only from Android O. Creating one again with the same ID keeps a single
        // channel, so repeating this for each message does not add channels.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel = NotificationChannel(
                channelId,
                channelTitle,
                NotificationManager.IMPORTANCE_DEFAULT
            )
            notificationChannel.description = "Lezhin_channel"
            notificationManager.createNotificationChannel(notificationChannel)
        }

        val notificationBuilder = NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.drawable.ic_launcher)
                .setContentTitle(title)
                .setContentText(body)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setAutoCancel(true)
                .setStyle(
                    NotificationCompat.BigPictureStyle()
                            .bigPicture(bitmap)
                            .bigLargeIcon(bitmap))

        val intent = Intent(this, SplashActivity::class.java)
        intent.action = "android.intent.action.VIEW"
        // A null link leaves the intent without data, so SplashActivity opens with no deep link.
        if (deepLinkUrl != null) {
            intent.data = Uri.parse(deepLinkUrl)
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        // Request code 0 with FLAG_UPDATE_CURRENT makes every notification share one
        // PendingIntent, and the newest link replaces the data of the earlier ones.
        val pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        notificationBuilder.setContentIntent(pendingIntent)

        // Because the ID is always 0, each new notification replaces the one shown before it.
        NotificationManagerCompat.from(this).notify(0, notificationBuilder.build())
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Log.d(tag, "onNewToken: $token")
    }
}
