/*
 * Runs the sign-in screen. Each provider button starts that provider's flow, and the result comes
 * back either to a callback or to onActivityResult, where the request code picks the branch; the
 * provider token is then handed to the view model. The view model answers through the LiveData
 * observed in initEvent: an exchanged token starts the backend login, a successful login goes to
 * onLoggedIn, and a failure shows either the device dialog or an alert. An account with no
 * nickname is sent to the register screen, whose result comes back here and logs in again as a new
 * registration. The "login.dat" preferences keep the kicked flag, the first-login flag and the
 * push token between runs.
 */
package com.melralin.login

import android.accounts.Account
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.melralin.comicobaselib.preference.BasePreference
import com.melralin.common.BaseActivity
import com.melralin.common.extension.showOKAlertDialog
import com.melralin.common.toastSdk.logger.ToastLog
import com.melralin.common.utils.AppDataUtil
import com.melralin.common.utils.DeviceUtil
import com.melralin.common.widget.WebViewActivity
import com.melralin.common_jvm.exception.Failure
import com.melralin.login.databinding.ActivityLoginBinding
import com.melralin.login.models.UserState
import com.melralin.login.views.LoginViewModel
import com.melralin.navigation.UtilsNavigator
import com.melralin.navigation.login.KickOutDeviceFragmentProvider
import com.melralin.navigation.login.LoginManager
import com.melralin.navigation.login.LoginNavigator
import com.melralin.navigation.main.MainChildScreen
import com.melralin.navigation.main.MainNavigator
import com.melralin.navigation.profile.ProfileNavigator
import com.pridalio.comico.th.security.Aes128CryptUtil
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.FacebookSdk
import com.facebook.login.LoginResult
import com.google.android.gms.auth.GoogleAuthUtil
import com.google.android.gms.auth.UserRecoverableAuthException
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.linecorp.linesdk.LineApiResponseCode
import com.linecorp.linesdk.Scope
import com.linecorp.linesdk.auth.LineAuthenticationParams
import com.linecorp.linesdk.auth.LineLoginApi
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The sign-in screen. Facebook, Google, LINE and guest sign-ins are exchanged for a NEO-ID token
 * (LoginViewModel.neoIdLogin), the Apple web login answers with one; that token then logs in to the
 * backend. An account without a nickname completes its profile in RegisterActivity first.
 */
class LoginActivity : BaseActivity() {

    private lateinit var binding: ActivityLoginBinding

    private val mLoginViewModel: LoginViewModel by viewModel()
    private val loginManager: LoginManager by inject()
    private val loginNavigator: LoginNavigator by inject()
    private val mainNavigator: MainNavigator by inject()
    private val profileNavigator: ProfileNavigator by inject()
    private val utilsNavigator: UtilsNavigator by inject()
    private val kickOutDeviceFragmentProvider: KickOutDeviceFragmentProvider by inject()

    /**
     * Null until onCreate assigns it, and every use goes through ?., so a read before then gives
     * null and a write does nothing.
     */
    private var sharePreference: BasePreference? = null
    /**
     * Created in setupFB. onActivityResult forwards Facebook results to it, and only that
     * forwarding makes the FacebookCallback run.
     */
    private var callbackManager: CallbackManager? = null
    private var signInClient: GoogleSignInClient? = null
    /**
     * Kept from the Google sign-in result so that, after the consent screen returns under
     * RC_RECOVER_AUTH_GG, the token is asked for again for the same account.
     */
    private var accountGG: Account? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding must be assigned here, before setupFB, setupGG and initEvent, because all three
        // reach the views through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login)
        binding.viewModel = mLoginViewModel
        binding.lifecycleOwner = this
        sharePreference = BasePreference(this, "login.dat")

        // Close is offered only while changing account, and a device that was kicked out gets no
        // guest sign-in.
        binding.btnLoginClose.visibility =
            if (intent.getBooleanExtra(CHANGE_ACCOUNT, false)) View.VISIBLE else View.GONE
        // onLoggedIn clears KEY_IS_KICKED after any completed login, so the guest button comes
        // back the next time this screen is created.
        binding.btnLoginGuest.visibility =
            if (sharePreference?.get(KEY_IS_KICKED, false) == true) View.GONE else View.VISIBLE

        setupFB()
        setupGG()
        initEvent()
    }

    private fun initEvent() {
        // Each non-null value carries the exchanged token and its provider code, and both go to
        // the backend login; a null value is ignored.
        mLoginViewModel.neoIdLoginState.observe(this) {
            it?.run { mLoginViewModel.login(accessToken, snsCd) }
        }
        mLoginViewModel.loginSuccessState.observe(this) {
            it?.let { user -> onLoggedIn(user) }
        }
        // data.first is the token that was refused and data.second the Failure. A ServerError
        // shows its own errorMsg, or the network retry message when that is null; any other
        // Failure shows the network retry message.
        mLoginViewModel.loginErrorState.observe(this) { data ->
            val failure = data.second
            if (failure is Failure.ServerError && failure.errorCode == -4013) {
                // The device limit: the dialog lists the account's devices for the refused token.
                kickOutDeviceFragmentProvider.get(data.first).show(supportFragmentManager, "KICK_OUT_DEVICE")
            } else {
                showOKAlertDialog(
                    (failure as? Failure.ServerError)?.errorMsg ?: getString(R.string.network_error_retry_message),
                    getString(R.string.OK)
                )
            }
        }
        mLoginViewModel.pushTokenSuccessState.observe(this) {
            // Stores whatever value the view model reports under "pushTokenHasSent".
            sharePreference?.put("pushTokenHasSent", it)
        }

        binding.btnLoginClose.setOnClickListener { finish() }
        binding.btnLoginFacebook.setOnClickListener { loginFacebook() }
        binding.btnLoginGoogle.setOnClickListener { loginGoogle() }
        binding.btnLoginLine.setOnClickListener { loginLine() }
        binding.btnLoginApple.setOnClickListener { loginApple() }
        // Both Apple buttons start the same web flow.
        binding.btnLoginApple1.setOnClickListener { loginApple() }
        binding.btnLoginGuest.setOnClickListener { loginGuest() }
        binding.btnLoginTerms.setOnClickListener { profileNavigator.openTerms(this) }
        binding.btnLoginPrivacy.setOnClickListener { profileNavigator.openPrivacy(this) }
    }

    private fun onLoggedIn(user: UserState) {
        // The register screen gets the token and login type that LoginManager holds. The early
        // return leaves the flags and the push token untouched until the profile is done and the
        // login returns under REQUEST_REGISTER.
        if (user.nickName.isEmpty()) {
            loginNavigator.openRegisterScreen(
                this, REQUEST_REGISTER, true, loginManager.accessToken(), loginManager.loginType()
            )
            return
        }
        sharePreference?.put(KEY_IS_FIRST_LOGIN, false)
        sharePreference?.put(KEY_IS_KICKED, false)
        // The push token saved under "pushToken" is sent only when it is present and not empty,
        // together with the user's id.
        val pushToken = sharePreference?.get("pushToken", "")
        if (!pushToken.isNullOrEmpty()) {
            mLoginViewModel.sendPushToken(pushToken, user.id)
        }
        // The Uri that started this screen, if any, is passed on as a string, or null when there
        // is none.
        mainNavigator.openMainClearStack(this, intent.data?.toString(), MainChildScreen.HOME)
    }

    /**
     * This device's guest account is signed in again; the first one gets a new uid, kept for the
     * next time.
     */
    private fun loginGuest() {
        // The guest token is built only once and kept in AppDataUtil, so every later guest login
        // sends the same value. It is the device UUID, an underscore and the current time in
        // milliseconds, encrypted before it is stored.
        if (AppDataUtil.guestToken.isEmpty()) {
            val token = "${DeviceUtil.getUUID(this)}_${Calendar.getInstance().timeInMillis}"
            AppDataUtil.guestToken = Aes128CryptUtil.encryptAes("YOUR_AES_KEY_16B", token)
        }
        // A guest login passes no provider token, only the stored guestUid.
        mLoginViewModel.neoIdLogin(LoginManager.NEOID_SNSCD_GUEST, guestUid = AppDataUtil.guestToken)
    }

    private fun setupFB() {
        callbackManager = CallbackManager.Factory.create()
        // The manager was assigned on the line above, so the !! holds.
        binding.btnLoginFacebookLib.registerCallback(callbackManager!!, object : FacebookCallback<LoginResult> {
            override fun onSuccess(loginResult: LoginResult) {
                mLoginViewModel.neoIdLogin(LoginManager.NEOID_SNSCD_FACEBOOK, loginResult.accessToken.token)
            }

            // Cancel and error show nothing, and the screen stays as it was.
            override fun onCancel() {}

            override fun onError(exception: FacebookException) {}
        })
    }

    private fun loginFacebook() {
        // The hidden SDK button does the login; its result reaches the callback of setupFB.
        loginManager.disconnectFb()
        binding.btnLoginFacebookLib.performClick()
    }

    private fun setupGG() {
        // Without Google services the button is hidden and signInClient stays null, so loginGoogle
        // then does nothing.
        if (loginManager.googleServiceAvailable(this)) {
            val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestProfile()
                .build()
            signInClient = GoogleSignIn.getClient(this, gso)
        } else {
            binding.btnLoginGoogle.visibility = View.GONE
        }
    }

    private fun loginGoogle() {
        signInClient?.let { startActivityForResult(it.signInIntent, RC_SIGN_IN) }
    }

    /**
     * GoogleAuthUtil.getToken blocks, so it runs on the IO dispatcher.
     */
    private fun requestTokenAndLoginGG(account: Account?) {
        // A null account returns at once and no coroutine is started.
        account ?: return
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val token = GoogleAuthUtil.getToken(this@LoginActivity, account, SCOPE_GG)
                // The Google client is signed out both after a token is obtained and on failure,
                // so it does not stay signed in between attempts.
                signInClient?.signOut()
                mLoginViewModel.neoIdLogin(LoginManager.NEOID_SNSCD_GOOGLE, token)
            } catch (e: UserRecoverableAuthException) {
                // Google asks the user's consent; its answer comes back under RC_RECOVER_AUTH_GG.
                startActivityForResult(e.intent, RC_RECOVER_AUTH_GG)
            } catch (e: Exception) {
                signInClient?.signOut()
                // Any other failure is only logged; the user sees no message.
                ToastLog.e(TAG, "requestTokenAndLoginGG $e")
            }
        }
    }

    private fun loginLine() {
        val params = LineAuthenticationParams.Builder().scopes(listOf(Scope.PROFILE)).build()
        val channelId = utilsNavigator.getLineChanelId(this)
        // The login goes through the LINE app when it is available, and otherwise through the
        // SDK's login that does without the app's authentication; only the PROFILE scope is asked
        // for.
        val loginIntent = if (loginManager.lineServiceAvailable(this)) {
            LineLoginApi.getLoginIntent(this, channelId, params)
        } else {
            LineLoginApi.getLoginIntentWithoutLineAppAuth(this, channelId, params)
        }
        // The result comes back under RC_SIGN_IN_LINE.
        startActivityForResult(loginIntent, RC_SIGN_IN_LINE)
    }

    /**
     * Without the bind_apple cookie that linking sets, the web login answers with a NEO-ID token.
     */
    private fun loginApple() {
        // The web view loads the view model's appleLoginUrl; its result carries a "token" extra,
        // which is read under APPLE_REQUEST_CALL.
        startActivityForResult(
            WebViewActivity.newIntent(this, "appleLogin", mLoginViewModel.appleLoginUrl, hashMapOf()),
            APPLE_REQUEST_CALL
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Only a result whose code equals the SDK's callback offset is forwarded, and from
            // there it reaches the FacebookCallback registered in setupFB.
            FacebookSdk.getCallbackRequestCodeOffset() ->
                callbackManager?.onActivityResult(requestCode, resultCode, data)
            RC_SIGN_IN -> {
                val task = GoogleSignIn.getSignedInAccountFromIntent(data)
                // A failed or cancelled Google sign-in does nothing here.
                if (task.isSuccessful) {
                    accountGG = task.result?.account
                    requestTokenAndLoginGG(accountGG)
                }
            }
            // Any result other than RESULT_OK drops the retry, and no login happens.
            RC_RECOVER_AUTH_GG -> if (resultCode == Activity.RESULT_OK) requestTokenAndLoginGG(accountGG)
            RC_SIGN_IN_LINE -> {
                val result = LineLoginApi.getLoginResultFromIntent(data)
                val token = result.lineCredential?.accessToken?.tokenString
                // Both a SUCCESS code and a non-empty token are needed; a cancelled LINE login,
                // for example, logs nothing in.
                if (result.responseCode == LineApiResponseCode.SUCCESS && !token.isNullOrEmpty()) {
                    mLoginViewModel.neoIdLogin(LoginManager.NEOID_SNSCD_LINE, token)
                }
            }
            APPLE_REQUEST_CALL -> {
                val token = data?.getStringExtra("token")
                if (!token.isNullOrEmpty()) {
                    // The Apple token goes straight to the backend login; neoIdLogin is skipped.
                    mLoginViewModel.login(token, LoginManager.NEOID_SNSCD_APPLE)
                }
            }
            // RegisterActivity answers 9000 once the profile is saved; this login then counts as a
            // new registration.
            REQUEST_REGISTER -> if (resultCode == 9000 && data != null) {
                // A missing extra becomes an empty string through orEmpty.
                mLoginViewModel.login(
                    data.getStringExtra(RegisterActivity.ACCESS_TOKEN).orEmpty(),
                    data.getStringExtra(RegisterActivity.LOGIN_TYPE).orEmpty(),
                    newRegister = true
                )
            }
        }
    }

    /**
     * The request codes tell the activity results apart in onActivityResult. CHANGE_ACCOUNT is the
     * intent extra read in onCreate, and the KEY_ values are keys in login.dat.
     */
    companion object {
        private const val TAG = "LoginActivity"
        const val CHANGE_ACCOUNT = "CHANGE_ACCOUNT"
        private const val KEY_IS_KICKED = "PREFERENCE_KEY_IS_KICKED"
        private const val KEY_IS_FIRST_LOGIN = "PREFERENCE_KEY_IS_FIRST_LOGIN"
        /**
         * GoogleAuthUtil.getToken takes a scope as a string with the "oauth2:" prefix.
         */
        private const val SCOPE_GG = "oauth2:https://www.googleapis.com/auth/plus.login"
        private const val RC_SIGN_IN = 9001
        private const val RC_SIGN_IN_LINE = 9002
        private const val RC_RECOVER_AUTH_GG = 9009
        private const val REQUEST_REGISTER = 9010
        private const val APPLE_REQUEST_CALL = 17701
    }
}
