/*
 * Lets the user link and unlink Facebook, Google, LINE and Apple accounts on their profile, and
 * offers delete-account and change-account actions. onCreateView binds the layout to
 * ProfileDetailInfoViewModel. onViewCreated then sets up the SDK hooks and LiveData observers
 * before loading the user state and the linked-account list. Tapping a row either confirms an
 * unlink, or shows a notice dialog whose confirm starts that provider's sign-in. Each sign-in
 * comes back through onActivityResult, routed by request code, and the token it yields goes to the
 * view model's linkAccount. callbackManager, signInClient and accountGG carry state from the
 * launch of a flow to its result, so initView must have run before any result arrives.
 */
package com.melralin.profile.views

import android.accounts.Account
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.databinding.BindingAdapter
import androidx.lifecycle.lifecycleScope
import com.melralin.common.BaseFragment
import com.melralin.common.BaseViewModel
import com.melralin.common.extension.DialogPositiveCallback
import com.melralin.common.extension.ToastDuration
import com.melralin.common.extension.dpToPx
import com.melralin.common.extension.gone
import com.melralin.common.extension.showAlertDialog
import com.melralin.common.extension.showOKAlertDialog
import com.melralin.common.extension.showToast
import com.melralin.common.extension.visible
import com.melralin.common.toastSdk.logger.ToastLog
import com.melralin.common.utils.DeviceUtil
import com.melralin.common.widget.WebViewActivity
import com.melralin.common_jvm.extension.nullable.defaultEmpty
import com.melralin.common_jvm.extension.nullable.defaultFalse
import com.melralin.navigation.UtilsNavigator
import com.melralin.navigation.login.LoginManager
import com.melralin.navigation.login.LoginNavigator
import com.melralin.navigation.profile.ProfileNavigator
import com.melralin.profile.R
import com.melralin.profile.databinding.FragmentProfleLinkAccountBinding
import com.melralin.profile.viewmodel.ProfileDetailInfoViewModel
import com.melralin.repository.users.LinkAccountExistFailure
import com.melralin.repository.users.UnlinkAccountLastOpenIDFailure
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.FacebookSdk
import com.facebook.login.LoginResult
import com.google.android.gms.auth.GoogleAuthException
import com.google.android.gms.auth.GoogleAuthUtil
import com.google.android.gms.auth.UserRecoverableAuthException
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.linecorp.linesdk.LineApiResponseCode
import com.linecorp.linesdk.Scope
import com.linecorp.linesdk.auth.LineAuthenticationParams
import com.linecorp.linesdk.auth.LineLoginApi
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class ProfileLinkAccountFragment : BaseFragment() {
    /**
     * Set only in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var profileLinkAccountBinding: FragmentProfleLinkAccountBinding
    /**
     * Tag passed to ToastLog.e for the Google token failures.
     */
    private val TAG = "ProfileLinkAccountFragment"
    /**
     * Koin view-model delegate; getViewModel returns this same instance to BaseFragment.
     */
    private val profileDetailInfoViewModel: ProfileDetailInfoViewModel by viewModel()
    private val loginManager: LoginManager by inject()
    private val utilsNavigator: UtilsNavigator by inject()
    private val profileNavigator: ProfileNavigator by inject()
    private val loginNavigator: LoginNavigator by inject()
    override fun getViewModel(): BaseViewModel {
        return profileDetailInfoViewModel
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToParent is false because the fragment returns the root itself; binding to
        // viewLifecycleOwner makes layout expressions follow the view's lifetime, not the
        // fragment's.
        profileLinkAccountBinding = FragmentProfleLinkAccountBinding.inflate(inflater, container, false).apply {
            viewModel = profileDetailInfoViewModel
            lifecycleOwner = this@ProfileLinkAccountFragment.viewLifecycleOwner
        }
        return profileLinkAccountBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView registers observers and click handlers first, so the results of requestData
        // have somewhere to go.
        initView()
        requestData()
    }

    /**
     * Runs again when the profile info screen opened for REQUEST_USER_CHANGE_NAME returns, so the
     * list reflects any change made there.
     */
    private fun requestData(){
        profileDetailInfoViewModel.getUserState()
        profileDetailInfoViewModel.getListLinkAccount()
    }
    fun initView() {
        // Huawei devices get their own footer text.
        profileLinkAccountBinding.txtLinkAccountInfoFooter.text = if (DeviceUtil.isHuaweiDevice()){
            getString(R.string.profile_link_account_info_huawei)
        }else{
            getString(R.string.profile_link_account_info)
        }

        // setupGG also hides the Google row when Google services are unavailable, and only then
        // leaves signInClient null.
        setupFB()
        setupGG()
        setupTW()
        // The root layout is shown only once link data has arrived.
        profileDetailInfoViewModel.linkAccountLiveData.observe(viewLifecycleOwner) { user ->
            profileLinkAccountBinding.layoutSNSAccount.setLinkAccountData(user)
            profileLinkAccountBinding.mRootLayoutLinkAccount.visible()
        }
        // A true value opens the profile info screen for result; the return is handled under
        // REQUEST_USER_CHANGE_NAME.
        profileDetailInfoViewModel.firstLinkLiveData.observe(viewLifecycleOwner){
            if (it){
                activity?.let {act ->
                    profileNavigator.openProfileInfoScreen(act, REQUEST_USER_CHANGE_NAME)
                }
            }
        }

        // An existing-link failure gets its own message; every other failure type falls back to
        // the generic unknown-error text.
        profileDetailInfoViewModel.linkAccountErrorLiveData.observe(viewLifecycleOwner){
            if (it is LinkAccountExistFailure){
                activity?.showOKAlertDialog(getString(R.string.msg_profile_link_account_alert_already_link), getString(
                    R.string.msg_profile_confirm))
            }else{
                activity?.showOKAlertDialog(getString(R.string.error_profile_un_know), getString(
                    R.string.msg_profile_confirm))
            }
        }
        // Refusing to remove the last remaining OpenID gets a specific message; other unlink
        // failures share the generic one.
        profileDetailInfoViewModel.unLinkAccountErrorLiveData.observe(viewLifecycleOwner){
            if (it is UnlinkAccountLastOpenIDFailure){
                activity?.showOKAlertDialog(getString(R.string.error_profile_cannot_unlink_last_openid), getString(
                    R.string.msg_profile_confirm))
            }else{
                activity?.showOKAlertDialog(getString(R.string.error_profile_un_know), getString(
                    R.string.msg_profile_confirm))
            }
        }

        profileDetailInfoViewModel.updateUserSuccessState.observe(viewLifecycleOwner) {
            // The value is a nullable Boolean, so null and false both show nothing.
            if (it != null && it) {
                showToast("Update user successful")
            }
        }
        profileDetailInfoViewModel.updateUserErrorState.observe(viewLifecycleOwner) {
            showToast("Update user err $it")
        }


        // Each provider row toggles: if linked, ask to unlink; otherwise ask to link. The string
        // keys must match the cases in linkAccount.
        profileLinkAccountBinding.layoutSNSAccount.layoutLinkFacebook.setOnClickListener {
            if (profileDetailInfoViewModel.linkedFacebook()){
                unLinkAccount("facebook")
            }else{
                checkLinkAccount("facebook")
            }
        }
        profileLinkAccountBinding.layoutSNSAccount.layoutLinkGoogle.setOnClickListener {
            if (profileDetailInfoViewModel.linkedGoogle()){
                unLinkAccount("google")
            }else{
                checkLinkAccount("google")
            }
        }
        profileLinkAccountBinding.layoutSNSAccount.layoutLinkLine.setOnClickListener {
            if (profileDetailInfoViewModel.linkedLine()){
                unLinkAccount("line")
            }else{
                checkLinkAccount("line")
            }
        }
        profileLinkAccountBinding.layoutSNSAccount.layoutLinkTwitter.setOnClickListener {
            if (profileDetailInfoViewModel.linkedTwitter()){
                unLinkAccount("twitter")
            }else{
                checkLinkAccount("twitter")
            }
        }
        profileLinkAccountBinding.btnProfileDetailInfoBack.setOnClickListener {
            navigateBack()
        }
        profileLinkAccountBinding.layoutSNSAccount.layoutLinkApple.setOnClickListener {
            // Apple uses the key "APPLE_ID", not a lower-case name like the other providers.
            if (profileDetailInfoViewModel.linkedApple()){
                unLinkAccount("APPLE_ID")
            }else{
                checkLinkAccount("APPLE_ID")
            }
        }
        profileLinkAccountBinding.txtProfileDeleteAccount.setOnClickListener {
            val intent = Intent(activity, ProfileDeleteAccountActivity::class.java)
            activity?.startActivity(intent)
        }
        // Opens the login screen and then finishes the host activity, so this fragment goes away
        // with it.
        profileLinkAccountBinding.txtProfileChangeAccount.setOnClickListener {
            activity?.let {
                loginNavigator.openLoginScreen(it, REQUEST_LOGIN, true)
                it.finish()
            }
        }
    }

    private fun checkLinkAccount(typeLink: String) {
        // Every link request starts from the CONFIRM_LINK dialog state; the provider is chosen
        // only after confirmation.
        showAlertLinkAccount(NoticeLinkAccountDialogBundle.FistLink.CONFIRM_LINK, typeLink)
    }

    private fun linkAccount(typeLink: String) {
        // The when has no else branch, so an unknown key starts no flow.
        when (typeLink) {
            "google" -> loginGoogle()
            "twitter" -> loginTwitter()
            "line" -> loginLine()
            "facebook" -> loginFacebook()
            "APPLE_ID" -> loginApple()
        }
    }

    private fun showAlertLinkAccount(
        stateShow: NoticeLinkAccountDialogBundle.FistLink,
        typeLink: String,
    ) {
        val noticeLinkAccountDialogFragment = NoticeLinkAccountDialogFragment.newInstance()
        val args = NoticeLinkAccountDialogBundle().createBundle(stateShow)
        noticeLinkAccountDialogFragment.arguments = args
        // The dialog cannot be dismissed by back or an outside tap; the only way forward is one of
        // its buttons.
        noticeLinkAccountDialogFragment.isCancelable = false
        noticeLinkAccountDialogFragment.setOnConfirmCallback {
            linkAccount(typeLink)
        }
        // If the fragment manager is null, no dialog is shown and nothing is linked.
        fragmentManager?.let {
            noticeLinkAccountDialogFragment.show(it, "NoticeLinkAccountDialogBundle")
        }
    }

    // Login LINE
    private fun loginLine() {
        // Requests only the PROFILE scope.
        val params = LineAuthenticationParams.Builder()
            .scopes(listOf(Scope.PROFILE)).build()
        activity?.let{
            val channelId = utilsNavigator.getLineChanelId(context = it)
            // Uses LINE app authentication when the login manager reports the LINE service
            // available, otherwise the flow without the app; both return under RC_SIGN_IN_LINE.
            val loginIntent =
                if (loginManager.lineServiceAvailable(it)) {
                    LineLoginApi.getLoginIntent(it, channelId, params)
                } else {
                    LineLoginApi.getLoginIntentWithoutLineAppAuth(it, channelId, params)
                }
            startActivityForResult(loginIntent, RC_SIGN_IN_LINE)
        }

    }

    private fun unLinkAccount(typeAccount: String){
        // Only the positive button acts, passing the current access token along with the provider
        // key; cancel has no callback.
        showAlertDialog(message = getString(R.string.msg_profile_link_account_alert_unlink_account),
            pBtnTitle = getString(R.string.msg_profile_confirm),
            nBtnTitle = getString(R.string.msg_profile_cancel), posButtonCallback = object : DialogPositiveCallback{
                override fun onPositiveClicked() {
                    profileDetailInfoViewModel.unLinkAccount(typeAccount, utilsNavigator.getAccessToken())
                }

            }, negButtonCallback = null)


    }

    // Login G+
    private fun loginGoogle() {
        // signInClient is null when Google services were unavailable, in which case nothing
        // starts.
        val account = signInClient?.signInIntent
        if (account != null) {
            startActivityForResult(account, RC_SIGN_IN)
        }
    }

    private fun loginTwitter() {

    }

    /**
     * Clears session cookies, then sets bind_apple=true on the Apple login URL and on a www2
     * variant of it, and opens that URL in WebViewActivity. The code it returns is handled under
     * APPLE_REQUEST_CALL.
     */
    private fun loginApple() {
        val urlAccessApple = loginManager.loginAppleUrl
        val cookieManager = CookieManager.getInstance()
        var authenUrlApple = urlAccessApple
        try {
            // Example: a URL of the form prefix + "www" + rest becomes prefix + "www2" + rest.
            // Without "www", authenUrlApple stays equal to the original and only one cookie is
            // set.
            if (urlAccessApple.contains("www")) {
                val urlAccessAppleParts = urlAccessApple.split("www")
                authenUrlApple = urlAccessAppleParts[0] + "www2" + urlAccessAppleParts[1]
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // From Lollipop on, uses removeSessionCookies and flush; older versions use
        // removeSessionCookie and CookieSyncManager.sync. Either way, the cookies are written
        // before the web view loads.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.removeSessionCookies(null)
            if (authenUrlApple != urlAccessApple) {
                cookieManager.setCookie(authenUrlApple, "bind_apple=true")
            }
            cookieManager.setCookie(urlAccessApple, "bind_apple=true")
            cookieManager.flush()
        } else {
            cookieManager.removeSessionCookie()
            if (authenUrlApple != urlAccessApple) {
                cookieManager.setCookie(authenUrlApple, "bind_apple=true")
            }
            cookieManager.setCookie(urlAccessApple, "bind_apple=true")
            CookieSyncManager.getInstance().sync()
        }
        startActivityForResult(
                WebViewActivity.newIntent(
                    requireContext(),
                    title = "appleLogin",
                    url = urlAccessApple,
                    headers = hashMapOf()
                ), APPLE_REQUEST_CALL
        )
    }

    // Login Facebook
    private fun loginFacebook() {
        // Disconnects any current Facebook session, then triggers the bound Facebook login button.
        // Its result returns via onActivityResult to the callback registered in setupFB.
        loginManager.disconnectFb()
        profileLinkAccountBinding.layoutSNSAccount.btnProfileLoginFacebook.performClick()
    }

    // Setup SDK FB
    private var callbackManager: CallbackManager? = null
    private fun setupFB() {
        this.callbackManager = CallbackManager.Factory.create()
        // The !! holds because callbackManager is assigned on the line above. A null token becomes
        // empty and is then dropped by linkAccountFacebook; cancel and error do nothing.
        profileLinkAccountBinding.layoutSNSAccount.btnProfileLoginFacebook.registerCallback(
                callbackManager!!,
                object : FacebookCallback<LoginResult> {
                    override fun onSuccess(loginResult: LoginResult) {
                        val accessToken = loginResult.accessToken
                        linkAccountFacebook(accessToken?.token.defaultEmpty())
                    }

                    override fun onCancel() {
                    }

                    override fun onError(exception: FacebookException) {
                    }
                })
    }

    private fun linkAccountFacebook(accessToken: String) {
        // An empty token starts no link request; the third argument is always an empty string
        // here.
        if (accessToken.isNotEmpty()) {
            profileDetailInfoViewModel.linkAccount("facebook", accessToken, "")
        }
    }

    private var signInClient: GoogleSignInClient? = null
    /**
     * Keeps the Google account across the recovery round trip so RC_RECOVER_AUTH_GG can retry with
     * it.
     */
    private var accountGG: Account? = null
    private fun setupGG() {
        // Needs both a live activity and available Google services; otherwise the Google row is
        // hidden.
        if (activity != null && loginManager.googleServiceAvailable(activity as Context)) {
            profileLinkAccountBinding.layoutSNSAccount.layoutLinkGoogle.visible()
            val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestEmail()
                    .requestProfile()
                    .build()
            signInClient = activity?.let { GoogleSignIn.getClient(it, gso) }
        } else {
            profileLinkAccountBinding.layoutSNSAccount.layoutLinkGoogle.gone()
        }
    }

    /**
     * The "oauth2:" prefix is the scope form GoogleAuthUtil.getToken accepts.
     */
    private val SCOPE = "oauth2:https://www.googleapis.com/auth/plus.login"
    private fun requestTokenAndLoginGG(account: Account?) {
        if (account != null) {
            // getToken is a blocking call, so it runs on Dispatchers.IO; the view lifecycle scope
            // cancels the job when the view is destroyed.
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                try {
                    if (context != null) {
                        val token: String = GoogleAuthUtil.getToken(requireContext(), account, SCOPE)

                        // Strips every "|isLink" marker, so "abc|isLink" becomes "abc"; a token
                        // without one passes through unchanged.
                        val finalToken = if (token.contains("|isLink")) {
                            token.replace("|isLink", "").defaultEmpty()
                        } else {
                            token.defaultEmpty()
                        }
                        // Signs the client out before linking, once the token has been obtained.
                        signInClient?.signOut()
                        profileDetailInfoViewModel.linkAccount("google", finalToken, "")
                    }
                } catch (e: UserRecoverableAuthException) {
                    // Start the user recoverable action using the intent returned by
                    // getIntent()
                    ToastLog.e(TAG, "requestTokenAndLoginGG $e")
                    // The recovery screen returns under RC_RECOVER_AUTH_GG, and onActivityResult
                    // then retries with the account saved in accountGG unless the user cancelled.
                    val recoveryIntent = e.intent
                    startActivityForResult(recoveryIntent, RC_RECOVER_AUTH_GG)
                } catch (e: IOException) {
                    // On network failure, signs out and shows the retry toast; auth failures below
                    // show the default error toast instead.
                    signInClient?.signOut()
                    showToast(R.string.network_error_retry_message, Gravity.BOTTOM, duration = ToastDuration.SHORT)
                    ToastLog.e(TAG, "requestTokenAndLoginGG $e")
                } catch (e: GoogleAuthException) {
                    signInClient?.signOut()
                    showToast(R.string.error_default, Gravity.BOTTOM, duration = ToastDuration.SHORT)
                    ToastLog.e(TAG, "requestTokenAndLoginGG $e")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Facebook results arrive under the SDK's callback request code offset, not one of this
        // class's constants.
        if (requestCode == FacebookSdk.getCallbackRequestCodeOffset()) {
            callbackManager?.onActivityResult(requestCode, resultCode, data)
        } else if (requestCode == RC_SIGN_IN) {
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            // A failed or cancelled Google sign-in is ignored; task.result is read only after
            // success.
            if (task.isSuccessful.defaultFalse()) {
                val account = task.result?.account
                accountGG = account
                requestTokenAndLoginGG(account)
            }
        } else if (requestCode == RC_SIGN_IN_LINE) {
            val result = LineLoginApi.getLoginResultFromIntent(data)
            // Only SUCCESS leads to a link; every other LINE response code is ignored.
            when (result.responseCode) {
                LineApiResponseCode.SUCCESS -> {
                    val lineAccessToken =
                        result.lineCredential?.accessToken?.tokenString.defaultEmpty()
                    // Same "|isLink" stripping as the Google token.
                    val finalLineAccessToken = if (lineAccessToken.contains("|isLink")) {
                        lineAccessToken.replace("|isLink", "").defaultEmpty()
                    } else {
                        lineAccessToken.defaultEmpty()
                    }
                    profileDetailInfoViewModel.linkAccount("line", finalLineAccessToken, "")
                }
                else -> {
                }
            }
        } else if (requestCode == REQUEST_USER_CHANGE_NAME) {

            requestData()
        } else if (requestCode == RC_RECOVER_AUTH_GG) {
            // The retry runs only if the recovery screen returns RESULT_OK, reusing accountGG.
            if (resultCode == Activity.RESULT_OK) {
                requestTokenAndLoginGG(accountGG)
            }
        } else if (requestCode == APPLE_REQUEST_CALL) {
            try {
                // If the "appleCode" extra is missing, !! throws; the catch then prints it and
                // nothing is linked.
                val appleToken = data?.getStringExtra("appleCode")!!
                profileDetailInfoViewModel.getAppleToken(appleToken)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun setupTW() {

    }

    /**
     * Static binding adapters usable from layouts through the "selected" and "linkedStatus"
     * attributes.
     */
    object Binding {
        @JvmStatic
        @BindingAdapter("selected")
        fun setSelected(imageView: ImageView, item: Boolean) {
            // Sets the selected state, so a selector drawable can swap the image.
            imageView.isSelected = item
        }
        @JvmStatic
        @BindingAdapter("linkedStatus")
        fun setSelected(view: View, item: Boolean) {
            // Hidden views take no space (GONE), so the margin applies only while the view is
            // linked and visible.
            view.visibility = if (item) View.VISIBLE else View.GONE
            (view.layoutParams as LinearLayout.LayoutParams).apply {
                // Sets a 12dp right margin when linked and 0 otherwise. The cast requires the
                // view's parent to be a LinearLayout, or it throws ClassCastException.
                setMargins(0,0, if (item) 12.dpToPx else 0, 0)
                // Reassigning layoutParams makes the margin change take effect.
                view.layoutParams = this
            }

        }
    }

    /**
     * Request codes must differ from one another so onActivityResult can route each result to its
     * own branch.
     */
    companion object {
        private const val RC_SIGN_IN = 9001
        private const val RC_SIGN_IN_LINE = 9002
        private const val RC_RECOVER_AUTH_GG = 9009
        private const val REQUEST_USER_CHANGE_NAME = 200
        private const val REQUEST_LOGIN = 1005
        private const val APPLE_REQUEST_CALL = 17701

        /**
         * Takes no arguments; all data is loaded by requestData after the view is created.
         */
        fun newInstance(): ProfileLinkAccountFragment {
            return ProfileLinkAccountFragment()
        }
    }
}
