/*
 * Tracks the foreground activity and how many activities are started through an activity lifecycle
 * callback, and on each resume decides whether to refresh the login session or to check the user's
 * device first. Resuming the splash, login or register screen, or having no access token, goes
 * straight to checkStatusLoginInfo. Any other resume runs checkUserDevice, which calls a use case
 * off the main thread and then either refreshes login or forces a logout dialog. Login refresh
 * runs only after a process change or a return from the background. An expired token leads to
 * dialogs that can start a guest re-login through requestLogin, which is retried up to a limit.
 */
package com.pridalio.comico

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import com.melralin.comicobaselib.preference.BasePreference
import com.melralin.common.BaseActivity
import com.melralin.common.extension.DialogPositiveCallback
import com.melralin.common.extension.ToastDuration
import com.melralin.common.extension.showOKAlertDialog
import com.melralin.common.extension.showToast
import com.melralin.common.utils.AppDataUtil
import com.melralin.domain.usecases.base.UseCaseParams
import com.melralin.domain.usecases.user.CheckUserDeviceUseCase
import com.melralin.login.LoginActivity
import com.melralin.login.RegisterActivity
import com.melralin.navigation.ApplicationProvider
import com.melralin.navigation.login.LoginNavigator
import com.melralin.navigation.main.MainChildScreen
import com.melralin.navigation.main.MainNavigator
import com.melralin.splash.views.splash.SplashActivity
import com.pridalio.comico.th.R
import com.pridalio.comico.th.core.EventListener
import com.pridalio.comico.th.manager.RequestManager
import com.pridalio.comico.th.ui.activity.DialogSNSActivity
import com.pridalio.comico.th.ui.download.realm.RealmController
import com.pridalio.comico.th.utils.DebugLog
import com.pridalio.comico.th.utils.FileUtils
import com.pridalio.comico.th.utils.PopupUtil
import com.pridalio.comico.th.utils.ToastUtil
import com.pridalio.comico.th.utils.Utils
import org.json.JSONObject
import org.koin.core.KoinComponent
import org.koin.core.inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ApplicationProviderImpl : ApplicationProvider, KoinComponent {
    /**
     * Set when the user accepts the guest re-login dialog. The next successful login clears it and
     * shows the login toast.
     */
    private var isRelogin = false
    /**
     * Counts activities that are started but not yet stopped. When it drops to zero on a stop that
     * is not a configuration change, the app counts as backgrounded.
     */
    private var activityReferences = 0
    private var isActivityChangingConfigurations = false

    /**
     * Counts consecutive failed guest logins and resets to 0 on success. With a limit of 3, the
     * first three failures each retry, and the fourth shows the cannot-retry dialog.
     */
    private var numberRetry = 0

    private val MAX_TIME_RETRY_DOWNLOAD = 3

    // Set when the app goes to the background; the login info is refreshed on the next resume
    private var isNeedRequestInfoLogin = false

    /**
     * Set inside checkStatusLoginInfo when the stored process id differs from the current one, and
     * cleared at the end of that call, so it only lasts for one call.
     */
    private var isCheckUpdate = false

    /**
     * Set on resume and cleared on pause, so it is null between those events and while the app is
     * in the background. Every reader must handle null.
     */
    private var topActivityInternal: Activity? = null
    override val topActivity: Activity? get() = topActivityInternal

    /**
     * Holds the running device check so that overlapping resumes do not start a second one.
     */
    private var jobCheckUserDevice: Job? = null

    private val activityLifecycleCallBacks = object : Application.ActivityLifecycleCallbacks {

        override fun onActivityPaused(activity: Activity) {
            topActivityInternal = null
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityStarted(activity: Activity) {
            activityReferences++
        }

        override fun onActivityStopped(activity: Activity) {
            // Read before the decrement so that a rotation, which stops and restarts the activity,
            // is not taken as leaving the app.
            isActivityChangingConfigurations = activity.isChangingConfigurations
            activityReferences--
            if (activityReferences == 0 && !isActivityChangingConfigurations) {
                isNeedRequestInfoLogin = true
            }

            // Stores the current process id on every stop. checkStatusLoginInfo compares against
            // it to notice that the app now runs in a different process.
            val pid = android.os.Process.myPid()
            Utils.setLastProcessId(pid)
            DebugLog.d("processId : $pid")

        }

        override fun onActivityResumed(activity: Activity) {
            topActivityInternal = activity
            val accessToken: String = AppDataUtil.getAccessToken()
            // These screens, or a missing token, skip the device check. Every other screen checks
            // the device first and refreshes login only when the check allows it.
            if (activity is SplashActivity
                || activity is LoginActivity
                || accessToken.isEmpty()
                || activity is RegisterActivity
            ) {
                checkStatusLoginInfo(activity)
            } else {
                checkUserDevice()
            }
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }
    override val activityLifecycleCallback: Application.ActivityLifecycleCallbacks get() = activityLifecycleCallBacks

    fun checkStatusLoginInfo(activity: Activity) {
        val lastProccessId = Utils.getLastProccessId()
        DebugLog.d("processId : $lastProccessId")

        // Example: a stored id of 1234 and a current id of 5678 means a new process, so the
        // refresh runs and 5678 is stored.
        if (lastProccessId != android.os.Process.myPid()) {
            isCheckUpdate = true

            val newPid = android.os.Process.myPid()
            Utils.setLastProcessId(newPid)
        }

        if (isCheckUpdate || isNeedRequestInfoLogin) {
            // Cleared before the login request, so another resume while it runs does not start the
            // refresh again.
            isNeedRequestInfoLogin = false

            val accessToken = AppDataUtil.getAccessToken()
            if (!TextUtils.isEmpty(accessToken)) {
                // From the splash screen the full login completion runs through doCompleteLogin.
                // Other screens only store the returned token.
                setLoginInfo(accessToken, activity is SplashActivity, activity)
            }

            val realmController = RealmController.getInstance()
            if (realmController != null) realmController.checkExpireDate()
        }

        isCheckUpdate = false
    }

    /**
     * Sends the token through Utils.setLogin and handles the result. context must be an Activity,
     * because onError casts it.
     */
    fun setLoginInfo(accessToken: String?, isFromSplash: Boolean, context: Context) {
        Utils.setLogin(accessToken, object : EventListener.EventGetLoginResultListener() {
            override fun onComplete(accessToken: String, result: JSONObject) {
                if (isFromSplash) {
                    Utils.doCompleteLogin(context, result, accessToken)
                } else {
                    Utils.setsAccessToken(accessToken)
                }

                if (isRelogin) {
                    isRelogin = false
                    ToastUtil.showLong(context, R.string.toast_login)
                }
            }

            override fun onError(code: Int, msg: String) {
                val activity: Activity = context as Activity
                // -1004 (expired token) gives a guest with a known user state a yes/cancel dialog
                // offering re-login, and everyone else an OK dialog that logs out. -1009 and -1000
                // show a service error, then log out. Other codes are ignored, and no dialog is
                // shown while the activity is finishing.
                when (code) {
                    -1004 -> if (!activity.isFinishing) {
                        if (Utils.isLoginGuest() && RequestManager.instance.userState != null) {
                            val message = context.getString(R.string.message_expire_token_guest_user)
                            // Fills the message's format placeholder with the guest's nickname.
                            val finalMsg = String.format(
                                message,
                                RequestManager.instance.userState.nickname
                            )
                            PopupUtil.getDialog(
                                context, finalMsg, context.getString(com.melralin.home.R.string.yes),
                                context.getString(com.melralin.home.R.string.cancel),
                                DialogInterface.OnClickListener { dialog, which ->
                                    isRelogin = true
                                    requestLogin(context)
                                },
                                DialogInterface.OnClickListener { dialog, which -> PopupUtil.logout(context) })
                        } else {
                            PopupUtil.getDialogOK(
                                context,
                                R.string.message_expire_token,
                                DialogInterface.OnClickListener { dialog, which -> PopupUtil.logout(context) })
                        }
                    }
                    -1009, -1000 -> if (!activity.isFinishing) {
                        PopupUtil.getDialogOK(
                            context,
                            R.string.service_error_msg,
                            DialogInterface.OnClickListener { dialog, which -> PopupUtil.logout(context) })
                    }
                    else -> {
                    }
                }
            }
        })
    }

    /**
     * Receives the result of the guest login started by requestLogin. On success it continues into
     * setLoginInfo with the returned token for the current top activity.
     */
    private val BaseListener: EventListener.BaseListener<String> =
        object : EventListener.BaseListener<String>() {
            override fun onComplete(snsToken: String) {
                numberRetry = 0
                val activity = topActivityInternal
                if (activity != null) {
                    setLoginInfo(snsToken, activity is SplashActivity, activity)
                }
            }

            override fun onError(code: Int, msg: String) {
                // Increments even when there is no top activity, in which case nothing retries and
                // no dialog appears.
                numberRetry++
                topActivityInternal?.let { activity ->
                    if (numberRetry <= MAX_TIME_RETRY_DOWNLOAD) {
                        requestLogin(activity)
                        // Returning here keeps a retry from also showing the final dialog.
                        return
                    }
                    PopupUtil.getDialog(
                        topActivityInternal,
                        R.string.message_cannot_retry_login,
                        R.string.finish, DialogInterface.OnClickListener { dialog, which ->
                            if (!activity.isFinishing && !isAppInLockTaskMode) {
                                // Closes every activity in the task, unless the activity is
                                // already finishing or the app is in lock task mode.
                                activity.finishAffinity()
                            }
                        })
                }
            }
        }

    /**
     * Shows a processing toast and builds guest login parameters from the stored guest SNS token,
     * with the "|isLink" marker removed. It caches the token only if no cache exists, sets the
     * login type to "GU", then logs in with BaseListener.
     */
    fun requestLogin(context: Context) {
        ToastUtil.showLong(context, R.string.processing_login)
        val params = HashMap<String, String>()
        params["snsCd"] = "guest"
        var token = Utils.getGuestSNSToken()
        if (token.contains("|isLink")) token = token.replace("|isLink", "")
        params["snsToken"] = token
        val writeToCache =
            FileUtils.readFileFromExternalStorage(DialogSNSActivity.CACHE_SNS_TOKEN_DIR, "Configuration", true)
        if (TextUtils.isEmpty(writeToCache)) {
            // The cached value is read again from Utils rather than taken from the edited token,
            // so any "|isLink" marker stays in the cache.
            FileUtils.writeStringToExternalStorage(
                context,
                DialogSNSActivity.CACHE_SNS_TOKEN_DIR,
                "Configuration", Utils.getGuestSNSToken(), true
            )
        }
        Utils.setLoginType("GU")
        Utils.setLogin(params, BaseListener)
    }

    val isAppInLockTaskMode: Boolean
        get() {
            // Returns false when there is no top activity. API 23 and above compare
            // lockTaskModeState, API 21–22 use the older boolean, and lower versions return false.
            val activity = topActivity ?: return false

            val am = activity.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

            return if (Build.VERSION.SDK_INT >= 23) {
                am.lockTaskModeState != ActivityManager.LOCK_TASK_MODE_NONE
            } else if (Build.VERSION.SDK_INT >= 21) {
                am.isInLockTaskMode
            } else {
                false
            }
        }

    private fun checkUserDevice() {
        // Does nothing while a previous check is still running.
        if (jobCheckUserDevice?.isActive == true) return

        val checkUserDevice: CheckUserDeviceUseCase by inject()
        // Runs on Main so the result can drive UI, with the use case itself on IO. GlobalScope
        // ties the job to no single activity.
        jobCheckUserDevice = GlobalScope.launch(Dispatchers.Main) {
            val result = withContext(Dispatchers.IO) {
                checkUserDevice.execute(UseCaseParams.Empty)
            }
            // Read after the check finishes, so this may be a different activity from the one that
            // triggered it, or null.
            val currentTopActivity = topActivity
            result.either({ error ->
                if (currentTopActivity != null) {
                    // If the device check fails, the normal login refresh runs instead.
                    checkStatusLoginInfo(currentTopActivity)
                }
            }, {
                if (currentTopActivity == null || currentTopActivity.isFinishing) return@either
                // A false result means the device is not accepted. A screen that is not a
                // BaseActivity first opens the main home screen with a cleared stack, and then the
                // logout dialog is shown on the same activity reference.
                if (!it) {
                    if (currentTopActivity !is BaseActivity) {
                        val mainNavigator: MainNavigator by inject()
                        mainNavigator.openMainClearStack(
                            currentTopActivity,
                            "",
                            MainChildScreen.HOME
                        )
                    }
                    showDialogLogout(currentTopActivity)
                } else {
                    checkStatusLoginInfo(currentTopActivity)
                }
            })
        }
    }

    fun showDialogLogout(context: Activity) {
        // Clears the "pushTokenHasSent" flag in login.dat before the dialog appears. On OK, the
        // access token is cleared, a toast is shown and the login screen opens.
        BasePreference(context, "login.dat").put("pushTokenHasSent", "")
        val title = context.getString(com.melralin.main.R.string.device_man_need_register)
        val okString = context.getString(com.melralin.main.R.string.OK)
        context.showOKAlertDialog(title, okString, false, object : DialogPositiveCallback {
            override fun onPositiveClicked() {
                Utils.setsAccessToken("")
                context.showToast(
                    context.getString(com.melralin.main.R.string.toast_logout),
                    ToastDuration.SHORT
                )
                val loginNavigator: LoginNavigator by inject() // Lazy injected
                loginNavigator.openLoginScreen(context, 0, false, 0L)
            }
        })
    }
}
