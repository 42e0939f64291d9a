/*
 * Onboarding screen that reacts to login-related LiveData from LoginViewModel and routes the user
 * either to the main screen or to the login screen. onCreate reads the referral id and deep link
 * from the launch intent, then initEvent wires every observer before any result can arrive. A
 * device check or external login result leads to LoginViewModel.login, whose success sends any
 * stored push token and opens main, while its failure either shows an error dialog, opens the
 * kick-out dialog or offers a retry. Flags such as the kicked state and the sent push token are
 * kept in the "login.dat" BasePreference, and retries are counted in retryStep across dialogs.
 */
package com.melralin.login

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.melralin.comicobaselib.preference.BasePreference
import com.melralin.common.BaseActivity
import com.melralin.common.extension.DialogNegativeCallback
import com.melralin.common.extension.DialogPositiveCallback
import com.melralin.common.extension.applyStatusBar
import com.melralin.common.extension.showAlertDialog
import com.melralin.common.extension.showOKAlertDialog
import com.pridalio.comico.th.security.Aes128CryptUtil
import com.melralin.common.utils.AppDataUtil
import com.melralin.common.utils.DeviceUtil
import com.melralin.common_jvm.exception.Failure
import com.melralin.common_jvm.extension.nullable.defaultEmpty
import com.melralin.common_jvm.extension.nullable.defaultZero
import com.melralin.login.views.LoginViewModel
import com.melralin.navigation.login.KickOutDeviceFragmentProvider
import com.melralin.navigation.login.LoginManager
import com.melralin.navigation.login.LoginNavigator
import com.melralin.navigation.main.MainChildScreen
import com.melralin.navigation.main.MainNavigator
import com.facebook.appevents.AppEventsLogger

import java.util.Calendar

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class OnBoardingActivity : BaseActivity() {

    /**
     * Zero means no referral; a positive value triggers the referral dialog and is forwarded when
     * the close button opens the login screen.
     */
    private var referralUserID = 0L
    /**
     * Counts accepted retry taps for the current activity instance; it is only ever increased.
     */
    private var retryStep = 0
    /**
     * Created in onCreate before initEvent, so the observers that read or write it find it set.
     */
    private var sharePreference: BasePreference? = null

    private val TAG = this::class.java.name
    /**
     * With the increment happening before the check, a non-guest user gets two login retries and
     * the third tap goes to the login screen (steps 1 and 2 are below 3, step 3 is not).
     */
    private val maxRetrStep = 3

    private val loginManager: LoginManager by inject()
    private val loginNavigator: LoginNavigator by inject()
    private val mainNavigator: MainNavigator by inject()
    val mLoginViewModel: LoginViewModel by viewModel()

    private val kickOutDeviceFragmentProvider: KickOutDeviceFragmentProvider by inject()

    private var deepLinkUrl = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The tutorial flag is reset to false on every creation of this screen.
        setContentView(R.layout.activity_on_boarding_new)
        sharePreference = BasePreference(this, "login.dat")
        sharePreference?.put("viewTotorial", false)
        referralUserID = intent.extras?.getLong(REFERRAL_USER_ID, 0L).defaultZero()
        deepLinkUrl = intent.extras?.getString(DEEP_LINK_URL).defaultEmpty()
        Log.d(TAG, "referralUserID = $referralUserID")

        this.applyStatusBar(this)

        initEvent()

        // Only a positive referral id shows the dialog, so the default 0 from a missing extra
        // shows nothing.
        if (referralUserID > 0) {
            showOKAlertDialog(
                "You installed from referral of user $referralUserID",
                "OK",
                null
            )
        }
        // POST_NOTIFICATIONS only exists as a runtime permission from API 33, so older versions
        // skip the request entirely.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.POST_NOTIFICATIONS
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                    101
                )
            }
        }
    }

    private fun handleResult() {
        // A data URI on the launching intent takes precedence over the DEEP_LINK_URL extra; the
        // main screen opens on HOME with the back stack cleared.
        mainNavigator.openMainClearStack(
            this,
            intent.data?.toString() ?: deepLinkUrl,
            MainChildScreen.HOME
        )
    }

    private fun initEvent() {
        mLoginViewModel.checkDeviceState.observe(this) {
            // A null value means this device was kicked out, so the stored flag is true exactly
            // when no credentials came back.
            sharePreference?.put("PREFERENCE_KEY_IS_KICKED", it == null)
            if (it != null) {
                // The pair holds the token and login type to log in with; the result arrives in
                // loginSuccessState or loginErrorState.
                mLoginViewModel.login(it.first!!, it.second)
            } else {
                this.showOKAlertDialog(
                    getString(R.string.device_kicked_out),
                    getString(R.string.OK),
                    object : DialogPositiveCallback {
                        override fun onPositiveClicked() {
                            moveToLoginScreen()
                        }
                    }
                )
            }
        }

        mLoginViewModel.neoIdLoginState.observe(this) {
            it?.run {
                // The external login result's access token and type code are exchanged for an app
                // login through the same path as the device check.
                mLoginViewModel.login(it.accessToken, it.snsCd)
            }
        }

        mLoginViewModel.loginSuccessState.observe(this) {
            it?.let { data ->
                Log.d(TAG, "loginSuccessState opening Main")

                val pushToken: String? = sharePreference?.get("pushToken", "")
                val pushTokenSent: String? = sharePreference?.get("pushTokenHasSent", "")
                // The push token is sent only when one is stored; navigation to main proceeds
                // without waiting for that call.
                if (!pushToken.isNullOrEmpty()) {
                    mLoginViewModel.sendPushToken(
                        pushToken,
                        data.id
                    )
                    Log.d(
                        "pushToken",
                        "onboarding sending push token $pushTokenSent $pushToken ${data.id}"
                    )
                }


                handleResult()
            }
        }

        mLoginViewModel.pushTokenSuccessState.observe(this) {
            // Saves the value returned for the push token call under the same key that the success
            // observer logs as already sent.
            sharePreference?.put("pushTokenHasSent", it)
            Log.d("pushToken", "onboarding push token has saved $it")
        }

        mLoginViewModel.pushTokenErrorState.observe(this) {

        }

        mLoginViewModel.loginErrorState.observe(this) { data ->
            Log.d(TAG, "failure $data")
            // The pair carries the login request data in first and the Failure in second.
            when (data.second) {
                is Failure.ServerError -> {
                    val code = (data.second as Failure.ServerError).errorCode
                    // -1004 sends the user back to the login screen after a dialog, -4013 opens
                    // the kick-out dialog, and any other server code offers a retry.
                    when (code) {
                        -1004 -> {
                            Log.d(TAG, "login_existed_with_invalid_token_error show")
                            this.showOKAlertDialog(
                                getString(R.string.login_existed_with_invalid_token_error),
                                getString(R.string.OK),
                                object : DialogPositiveCallback {
                                    override fun onPositiveClicked() {
                                        moveToLoginScreen()
                                    }
                                }
                            )
                        }
                        -4013 -> {
                            Log.d(TAG, "kickOutDeviceDialog show")
                            // The kick-out dialog is built from the first element of the error
                            // pair.
                            val dialog = kickOutDeviceFragmentProvider.get(data.first!!)
                            dialog.show(supportFragmentManager, "KICK_OUT_DEVICE")
                        }
                        else -> {
                            retryLoginFlow()
                        }
                    }
                }
                is Failure.NetworkError -> {
                    retryLoginFlow()
                }
                else -> {
                    // Failures that are neither server nor network errors only show a dialog and
                    // leave the user on this screen.
                    this.showOKAlertDialog(
                        "Fatal error",
                        getString(R.string.OK)
                    )
                }
            }
        }

        // Logged each time initEvent runs, which is once per onCreate.
        AppEventsLogger.newLogger(this, getString(R.string.facebook_app_id)).logEvent("Activation")

        findViewById<View>(R.id.btnOnBoardingClose).setOnClickListener {
            moveToLoginScreen(referralUserId = referralUserID)
        }
    }

    private fun retryLoginFlow() {
        val loginType = AppDataUtil.loginType
        // A login type of "guest" or an empty one is treated as a guest session for the retry.
        showRetryDialog(loginType == "guest" || loginType.isEmpty())
    }

    private fun showRetryDialog(isGuest: Boolean) {
        this.showAlertDialog(
            getString(R.string.network_error_retry_message),
            getString(R.string.reload_accept),
            getString(R.string.reload_cancel),
            posButtonCallback = object : DialogPositiveCallback {
                override fun onPositiveClicked() {
                    retryStep += 1
                    // Guest retries re-run the guest login with the stored guest token and do not
                    // compare retryStep with maxRetrStep.
                    if (isGuest) {
                        val oldGuestToken = AppDataUtil.guestToken
                        mLoginViewModel.neoIdLogin("guest", "", oldGuestToken)
                    } else {
                        if (retryStep < maxRetrStep) {
                            val accessToken = AppDataUtil.getAccessToken()
                            val loginType = AppDataUtil.loginType

                            mLoginViewModel.login(accessToken, loginType)
                        } else {
                            moveToLoginScreen()
                        }
                    }
                }
            },
            negButtonCallback = object : DialogNegativeCallback {
                override fun onNegativeCallback() {

                }
            })
    }

    private fun createOrRecoverGuestAccount() {
        Log.d(TAG, "createOrRecoverGuestAccount")
        val oldGuestToken = AppDataUtil.guestToken
        // A stored guest token is offered for recovery; declining sends the user to the login
        // screen with the referral id.
        if (!oldGuestToken.isNullOrEmpty()) {
            Log.d(TAG, "recover guest")
            this.showAlertDialog(
                getString(R.string.login_existed_account),
                getString(R.string.OK),
                getString(R.string.NOT),
                posButtonCallback = object :
                    DialogPositiveCallback {
                    override fun onPositiveClicked() {
                        mLoginViewModel.neoIdLogin("guest", "", oldGuestToken)
                    }
                },
                negButtonCallback = object : DialogNegativeCallback {
                    override fun onNegativeCallback() {
                        moveToLoginScreen(referralUserId = referralUserID)
                    }
                })
        } else {
            Log.d(TAG, "create new guest")
            // The new token joins the device UUID and the current time in milliseconds with an
            // underscore, then is encrypted before use.
            val token = "${DeviceUtil.getUUID(this@OnBoardingActivity)}_${Calendar.getInstance().timeInMillis}"
            val newGuestToken = Aes128CryptUtil.encryptAes("YOUR_AES_KEY_16B", token)
            // Stored before logging in so later guest retries read the same token from
            // AppDataUtil.
            AppDataUtil.guestToken = newGuestToken
            mLoginViewModel.neoIdLogin("guest", "", newGuestToken)
        }
    }

    // Back navigation is disabled on this screen.
    override fun onBackPressed() {

    }

    private fun moveToLoginScreen(referralUserId: Long = 0) {
        Log.d(TAG, "moveToLoginScreen")
        loginNavigator.openLoginScreen(this, referralUserId = referralUserId, deepLinkUrl = deepLinkUrl)
        // finishAffinity closes this activity together with those below it in the task, so the
        // login screen cannot navigate back here.
        this.finishAffinity()
    }

    companion object {
        const val REFERRAL_USER_ID = "REFERRAL_USER_ID"
        const val DEEP_LINK_URL = "DEEP_LINK_URL"
    }
}
