/*
 * Receives push payloads that the sibling app's FcmMessagingService forwards as a JSON "message"
 * extra. It repeats the platform check using this app's own code and shows the notification
 * through NHN Cloud only if that check passes. Every path returns START_STICKY.
 */
package com.pridalio.comico.th.notification

import android.app.Service
import android.content.Intent
import android.os.IBinder
import android.util.Log
import com.melralin.common.utils.DeviceUtil
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.nhncloud.android.push.message.NhnCloudPushMessage
import com.nhncloud.android.push.notification.NhnCloudNotification

class PushGuardService : Service() {
    val tag: String = "PUSH GUARD MESSAGE"

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Log.d(tag, "PushGuardService receive")
        val stringExtra = intent?.getStringExtra("message")
        Log.d(tag, "Guard Message data payload: $stringExtra")

        // Gson returns null for a missing extra, so an intent without a message ends here and
        // nothing is shown.
        val trans: Map<String, String?> = Gson().fromJson<Map<String, String?>>(stringExtra, object: TypeToken<Map<String, String?>>(){}.type)
            ?: return START_STICKY

        var userOs = if (DeviceUtil.isPlusApp()) "4" else "1"
        val exposePlatform = trans["exposePlatform"]
        val exposePlatformArray =
            if (exposePlatform.isNullOrEmpty()) arrayOf<String>() else exposePlatform.split(",")
                .toTypedArray()
        // An empty exposePlatform targets every platform
        val isAllPlatform = exposePlatform.isNullOrEmpty() || exposePlatformArray.any { "0" == it || userOs == it }

        // 플랫폼 체크
        if (!isAllPlatform) {
            // Unlike the sender, this service does not forward again, so a payload that matches
            // neither code stops here.
            return START_STICKY;
        }

        val title = trans["title"]
        val body = trans["body"]
        val nhnCloudPushMessage = NhnCloudPushMessage(applicationContext, "FCM",
            title, body, trans)
        NhnCloudNotification.notify(applicationContext, nhnCloudPushMessage)
        return START_STICKY
    }
}
