/*
 * Runs the app's launch screen: it loads saved login data, registers push and history-restore
 * work, then asks the view model for server status. Results come back through LiveData observers
 * registered in initEvent. A maintenance window shows a dialog; otherwise the view model checks
 * application info or changes the token, and the version check either asks for an update or calls
 * startMainActivity. startMainActivity resolves any deep link, waits out the remaining splash
 * animation time, then opens onboarding or the main screen and closes this task's activities.
 * Network failures lead to a retry dialog or, when an access token exists, an offline-mode dialog.
 */
package com.melralin.splash.views.splash

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.core.app.ActivityCompat
import androidx.lifecycle.Observer
import bolts.AppLinks
import com.bumptech.glide.Glide
import com.melralin.comicobaselib.preference.BasePreference
import com.melralin.common.BaseActivity
import com.melralin.common.extension.DialogNegativeCallback
import com.melralin.common.extension.DialogPositiveCallback
import com.melralin.common.extension.showAlertDialog
import com.melralin.common.extension.showGoToOfflineAlertDialog
import com.melralin.common.extension.showMaintenanceAlertDialog
import com.melralin.common.extension.showUpdateDialog
import com.melralin.common.log.AnalyticsLog
import com.melralin.common.log.AnalyticsLogBody
import com.melralin.common.mapper.LoginTypeFromOldSystemMapper
import com.melralin.common.ui.common.view.SplashTextView
import com.melralin.common.utils.AppDataUtil
import com.melralin.common.utils.DeviceUtil
import com.melralin.common.utils.EnvironmentUtil
import com.melralin.common_jvm.exception.Failure
import com.melralin.common_jvm.extension.nullable.defaultFalse
import com.melralin.common_jvm.extension.nullable.defaultTrue
import com.melralin.common_jvm.extension.nullable.defaultZero
import com.melralin.common_jvm.extension.string.toDateLong
import com.melralin.domain.entities.splash.StopStatusEntity
import com.melralin.navigation.LibrariesNavigator
import com.melralin.navigation.OfflineModeNavigator
import com.melralin.navigation.PlayStoreNavigator
import com.melralin.navigation.login.LoginManager
import com.melralin.navigation.login.LoginNavigator
import com.melralin.navigation.main.MainChildScreen
import com.melralin.navigation.main.MainNavigator
import com.melralin.splash.R
import com.melralin.splash.models.ApplicationInfo
import com.melralin.splash.models.ServerStatus
import com.melralin.splash.models.restore_history.HistoryRestoreTitle
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.firebase.messaging.FirebaseMessaging
import java.net.URLDecoder
import kotlin.system.exitProcess
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class SplashActivity : BaseActivity() {

    companion object {
        private const val TAG = "SplashActivity"
        /**
         * Chosen by getAppId and sent with server status follow-up calls; the plus variant uses
         * APP_ID_PLUS.
         */
        private const val APP_ID = "10021"
        private const val APP_ID_PLUS = "10022"
        private const val KEY_REFERRAL = "invitedby"
    }

    private val splashViewModel: SplashViewModel by viewModel()
    private val loginManager: LoginManager by inject()
    private val playStoreNavigator: PlayStoreNavigator by inject()
    private val librariesNavigator: LibrariesNavigator by inject()
    private val loginNavigator: LoginNavigator by inject()
    private val mainNavigator: MainNavigator by inject()
    private val offlineModeNavigator: OfflineModeNavigator by inject()
    private val analyticsLog: AnalyticsLog by inject()
    /**
     * Null until onCreate creates it; every read uses ?. with a default, so a read before creation
     * silently yields 0 or false.
     */
    private var sharePreference: BasePreference? = null
    /**
     * Bound to the main looper so the delayed navigation runnable runs on the UI thread; onDestroy
     * clears it.
     */
    private val splashHandler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        try {
            super.onCreate(savedInstanceState)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        Log.d(TAG, "SplashActivity onCreate")
        // When the task already has activities below this one and no data URI was given, finishing
        // here leaves the existing screen in front instead of stacking a second launch flow.
        if (!isTaskRoot && !isStartByDeepLink()) {
            finish()
            return
        }
        window?.setBackgroundDrawable(ColorDrawable(Color.WHITE))
        setContentView(R.layout.activity_splash)
        // Must be created before initEvent, initFCM and restoreHistoryProcess, which all read or
        // write it; otherwise the user id would read as 0.
        sharePreference = BasePreference(this, "login.dat")
        initEvent()
        val userId = sharePreference?.get("userno", 0L).defaultZero()
        librariesNavigator.registerSingular(this, userId)
        initFCM()
        restoreHistoryProcess()
        syncTokenNCheckServerStatus()
        analyticsLog.logEvent(AnalyticsLogBody("splash"))
    }

    private fun initFCM() {
        // On devices where DeviceUtil reports Huawei, push registration is skipped entirely.
        if (DeviceUtil.isHuaweiDevice()) return
        try {
            if (isGoogleServiceAvailable(this)) {
                // The listener fires asynchronously; the token is stored locally and handed to
                // librariesNavigator, and it is sent to the server only for a logged-in user
                // (userno above 0). Any exception thrown while setting this up is swallowed.
                FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        val pushToken = task.result
                        if (pushToken != null) {
                            sharePreference?.put(
                                "pushToken",
                                pushToken
                            )
                            librariesNavigator.setFcmDeviceToken(pushToken)
                        }
                        val userId = sharePreference?.get("userno", 0L).defaultZero()
                        if (userId > 0) {
                            splashViewModel.sendPushToken(pushToken, userId.toInt())
                        }
                    }
                }
            }
        } catch (e: Exception) {

        }
    }

    private fun isGoogleServiceAvailable(context: Context): Boolean {
        val googleAPI = GoogleApiAvailability.getInstance()
        val result = googleAPI.isGooglePlayServicesAvailable(context)
        return result == ConnectionResult.SUCCESS
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Replaces the stored intent so startMainActivity later reads the newest launch data.
        setIntent(intent)
    }

    override fun onDestroy() {
        splashHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    private fun isStartByDeepLink(): Boolean {
        return (intent != null && intent.data != null)
    }

    private fun restoreHistoryProcess() {
        val userId = sharePreference?.get("userno", 0L).defaultZero()
        // A fresh install has nothing to restore, so the flag is set at once. Otherwise a
        // logged-in user without the flag triggers a restore request, and a guest (userno 0) just
        // gets the flag.
        if (EnvironmentUtil.isFirstInstall(this)) {
            setRestoredHistory()
        } else {
            val isRestored =
                sharePreference?.get("preference_key_restore_history", false)
                    .defaultFalse()
            if (!isRestored) {
                if (userId > 0) {
                    splashViewModel.restoreHistories(userId)
                } else setRestoredHistory()
            }
        }
    }

    private fun setRestoredHistory() {
        sharePreference?.put("preference_key_restore_history", true)
    }

    private fun initEvent() {
        splashViewModel.failure.observe(this, handleError())
        splashViewModel.serverStatus.observe(this, handleServerStatus())
        splashViewModel.stopStatus.observe(this, handleStopStatus())
        splashViewModel.applicationInfo.observe(this, handleAppInfo())
        splashViewModel.restoredHistories.observe(this, handleRestoreHistory())
        // Records whether the push token upload succeeded.
        splashViewModel.pushTokenSuccessState.observe(this, {
            sharePreference?.put("pushTokenHasSent", it)
            Log.d("pushToken", "splash push token has saved $it")

        })
    }

    private fun handleRestoreHistory(): Observer<HistoryRestoreTitle?> {
        return Observer {
            // The flag is set only on a non-null result, so a failed restore leaves it unset and
            // the request repeats on the next launch.
            it?.let {
                setRestoredHistory()
            }
        }
    }

    private fun handleAppInfo(): Observer<ApplicationInfo?> {
        return Observer {
            it?.run {
                val currentAppVersion = EnvironmentUtil.getVersionCode(this@SplashActivity).toInt()
                // Example: with minimumVersion 100 and maximumVersion 130, version 130 or more
                // goes straight to main, 120 also goes to main because it is not below the
                // minimum, and 90 gets the forced update dialog.
                when {
                    currentAppVersion >= maximumVersion -> {
                        startMainActivity()
                    }
                    else -> {
                        val isForceUpdate = currentAppVersion < minimumVersion
                        if (!isForceUpdate) {
                            startMainActivity()
                        } else {
                            this@SplashActivity.showUpdateDialog(
                                isForceUpdate,
                                object : DialogPositiveCallback {
                                    override fun onPositiveClicked() {
                                        startUpdateApp()
                                    }
                                },
                                object : DialogNegativeCallback {
                                    override fun onNegativeCallback() {
                                        // For a forced update, declining closes every activity in
                                        // this task rather than continuing.
                                        if (isForceUpdate) {
                                            ActivityCompat.finishAffinity(this@SplashActivity)
                                        } else {
                                            startMainActivity()
                                        }
                                    }
                                }
                            )
                        }
                    }
                }
            }
        }
    }

    private fun handleError(): Observer<Failure?> {
        return Observer {
            // Any non-null failure shows the generic network dialog, since the default arguments
            // skip the offline branch.
            it?.let {
                showNetworkErrorDialog()
            }
        }
    }


    private fun handleStopStatus(): Observer<StopStatusEntity?> {
        return Observer {
            it?.let { stopStatus ->
                val open = stopStatus.open?.lowercase()
                if ("y".equals(open)) {
                    val stopView = findViewById<ImageView>(R.id.stop)
                    stopView.visibility = View.VISIBLE
                    Glide.with(this)
                        .asBitmap()
                        .load(stopStatus.imageUrl)
                        .centerCrop()
                        .into(stopView)
                    // Tapping the image opens forwardUrl with ACTION_VIEW in whatever app handles
                    // it.
                    stopView.setOnClickListener {
                        val i = Intent(Intent.ACTION_VIEW)
                        i.data = Uri.parse(stopStatus.forwardUrl)
                        startActivity(i)
                    }
                }
            }
        }
    }

    private fun handleServerStatus(): Observer<ServerStatus?> {
        return Observer {
            it?.let {
                val currentTimeMillis = System.currentTimeMillis()
                val start = it.startAt.toDateLong()
                val end = it.endAt.toDateLong()
                // The range is inclusive. Example: startAt 1000 ms, endAt 2000 ms, now 1500 ms
                // puts it inside the window, so the dialog is shown with end passed along.
                if (currentTimeMillis in start..end) {
                    val message = it.msg.ifEmpty {
                        resources.getString(R.string.message_maintenance)
                    }
                    showMaintenanceAlertDialog(
                        message,
                        end
                    )
                } else {
                    val userId =
                        sharePreference?.get("userno", 0L).defaultZero()
                    // A guest only needs the application info check; a logged-in user goes through
                    // changeToken.
                    if (userId == 0L) {
                        splashViewModel.checkApplicationInfo(getAppId())
                    } else {
                        splashViewModel.changeToken(userId, getAppId())
                    }
                }
            }
        }
    }

    private fun getAppId(): String {
        val isPlusApp = DeviceUtil.isPlusApp()
        return if (isPlusApp) APP_ID_PLUS else APP_ID
    }

    internal fun startUpdateApp() {
        val appUrl = EnvironmentUtil.getAppUrl()
        playStoreNavigator.openPlayStoreApp(this, appUrl)
        // The store is opened first; then all activities close and the process exits so nothing
        // from this run stays alive.
        ActivityCompat.finishAffinity(this)
        exitProcess(0)
    }

    private fun startSetting() {
        val intent = Intent(
            android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.parse("package:$packageName")
        ).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        startActivity(intent)
    }

    internal fun startMainActivity() {
        // Link sources are tried in order: the app-link target URL, then the intent's data URI,
        // then a clickAction string extra.
        val deepLink =
            if (AppLinks.getTargetUrlFromInboundIntent(this, intent) != null) {
                AppLinks.getTargetUrlFromInboundIntent(this, intent)
            } else if (intent.data != null) {
                intent.data
            } else intent.getStringExtra("clickAction")?.let { Uri.parse(it) }


        var deeplinkData = deepLink?.toString()?.takeIf {
            it.contains("lezhinth://")
        }?.let {
            Uri.parse(it.replace("lezhinth://", "melralin://"))
        } ?: deepLink

        // Unwrap the real deep link carried in the "_dl" parameter of sng.link URLs
        try {
            val url = deeplinkData.toString()
            if (url.contains("sng.link") && url.contains("_dl=")) {
                val splitPipes = url.split("_dl=")
                val splitLast = splitPipes[1]
                val split = splitLast.split("&")
                val link = split[0]
                val finalLink = URLDecoder.decode(link, "UTF-8")
                val realDeepLink = Uri.parse(finalLink)
                deeplinkData = realDeepLink
            }
        } catch (e: Exception) {
        }

        val isFirstLoginApp =
            sharePreference?.get("PREFERENCE_KEY_IS_FIRST_LOGIN", true)
                .defaultTrue()
        // Posting to the main dispatcher delays the work to a later main-loop pass, so isDestroyed
        // is checked before touching views.
        GlobalScope.launch(Dispatchers.Main) {
            if (isDestroyed) return@launch
            val remainTime = findViewById<SplashTextView>(R.id.txtSplashTitle).getRemainTime()
            val handler = splashHandler
            val runnable = Runnable { checkAndRetry(isFirstLoginApp, deeplinkData) }
            // The wait is whatever is left of the title animation, so navigation never cuts it
            // short; onDestroy removes this runnable if the activity goes away first.
            handler.postDelayed(runnable, remainTime)
        }
    }

    private fun checkAndRetry(isFirstLoginApp: Boolean, deeplinkData: Uri?) {
        handleReferralFlow(isFirstLoginApp, deeplinkData)
    }

    private fun handleReferralFlow(isFirstLoginApp: Boolean, deeplinkData: Uri?) {
        // PREFERENCE_KEY_IS_FIRST_LOGIN defaults to true, so with no stored value the onboarding
        // screen is opened.
        if (isFirstLoginApp) {
            loginNavigator.openOnBoardScreen(
                this,
                deepLinkUrl = deeplinkData.toString()
            )
        } else {
            // Extras from the launch intent are forwarded so the main screen sees the same
            // payload.
            mainNavigator.openMain(this, deeplinkData.toString(), MainChildScreen.HOME, intent.extras)
        }
        // Closes this activity and any below it in the task, so back does not return to the
        // splash.
        ActivityCompat.finishAffinity(this)
    }

    private fun syncTokenNCheckServerStatus() {
        val accessToken = AppDataUtil.getAccessToken()
        val loginType = AppDataUtil.loginType
        // The token and login type are copied into LoginManager before any server call is made.
        loginManager.setAccessToken(accessToken)
        loginManager.setLoginType(LoginTypeFromOldSystemMapper().map(loginType))
        // With no connection the check is skipped and the offline path is offered instead,
        // provided a token exists.
        if (DeviceUtil.isNetworkConnected(this)) {
            splashViewModel.checkServerStatus()
        } else {
            showNetworkErrorDialog(
                accessToken = accessToken,
                isNeedShowOffLineMode = true
            )
        }
    }

    private fun showNetworkErrorDialog(accessToken: String = "", isNeedShowOffLineMode: Boolean = false) {
        // The offline dialog appears only when both a stored access token exists and the caller
        // asked for it; every other case gets the retry dialog.
        if(!TextUtils.isEmpty(accessToken) && isNeedShowOffLineMode) {
            // Marks the title animation as finished before the offline dialog is shown.
            findViewById<SplashTextView>(R.id.txtSplashTitle).makeCompleted()
            showGoToOfflineAlertDialog(
                object : DialogPositiveCallback {
                    override fun onPositiveClicked() {
                        offlineModeNavigator.openOfflineMode(this@SplashActivity)
                    }
                }
            )
        } else {
            showAlertDialog(
                getString(R.string.network_not_available),
                getString(R.string.confirm),
                getString(R.string.reload),
                object : DialogPositiveCallback {
                    // Confirming closes the splash without further checks.
                    override fun onPositiveClicked() {
                        finish()
                    }
                },
                object : DialogNegativeCallback {
                    override fun onNegativeCallback() {
                        // Retrying starts the flow again from the server status check, and its
                        // result arrives through the same observers.
                        splashViewModel.checkServerStatus()
                    }
                }
            )
        }
    }

}
