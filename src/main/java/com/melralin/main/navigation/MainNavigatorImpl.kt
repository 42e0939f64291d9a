/*
 * Starts MainActivity through one of its two intent factories, passing on the deep link and target
 * screen. It also schedules ExpiredCouponNotiWorker as a delayed one-time WorkManager job.
 */
package com.melralin.main.navigation

import android.app.Activity
import android.os.Bundle
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.melralin.main.ExpiredCouponNotiWorker
import com.melralin.main.MainActivity
import com.melralin.navigation.main.MainChildScreen
import com.melralin.navigation.main.MainNavigator
import java.util.concurrent.TimeUnit

class MainNavigatorImpl : MainNavigator {
    override fun openMainClearStack(activity: Activity, deepLinkUrl: String?,
                                    mainChildScreen: MainChildScreen?) {
        activity.startActivity(
            MainActivity.newIntentClearTaskNewTask(
                activity,
                deepLinkUrl = deepLinkUrl,
                mainChildScreen = mainChildScreen
            )
        )
    }

    /**
     * The unique name expired_coupon with REPLACE means a second call cancels any still-pending
     * request and starts the delay again. Only the latest delayTime counts, read as milliseconds,
     * so 86_400_000 is one day.
     */
    override fun makeExpiredCouponLocalPush(activity: Activity, delayTime: Long) {
        WorkManager.getInstance(activity).beginUniqueWork(
            "expired_coupon",
            ExistingWorkPolicy.REPLACE,
            OneTimeWorkRequest.Builder(ExpiredCouponNotiWorker::class.java)
                .setInitialDelay(delayTime, TimeUnit.MILLISECONDS)
                .build()
        ).enqueue()
    }

    /**
     * putExtras runs after newIntent has set its own extras, so a same-named key in extras
     * overrides that value; a null bundle adds nothing.
     */
    override fun openMain(activity: Activity, deepLinkUrl: String?, mainChildScreen: MainChildScreen?, extras: Bundle?) {
        activity.startActivity(
            MainActivity.newIntent(
                activity, deepLinkUrl = deepLinkUrl,
                mainChildScreen = mainChildScreen
            ).apply { extras?.let { putExtras(it) } }
        )
    }
}
