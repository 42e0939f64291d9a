/*
 * Drives the profile side drawer. It inflates a data-bound layout and wires click listeners that
 * either hand NavigateAction objects to navigateTo or open screens through injected navigators. It
 * observes LiveData from two view models to render user state, recharge progress and linked social
 * accounts. Linking runs in a fixed order: a row click checks the current state, a confirm dialog
 * calls linkAccount, a provider sign-in starts (a Facebook button callback, a Google or LINE
 * activity result, or an Apple web view seeded with cookies), and the returned token goes to
 * ProfileDetailInfoViewModel.linkAccount. onActivityResult routes each returned result by request
 * code, and requestData refreshes everything on every onResume.
 */
package com.melralin.profile.views

import android.accounts.Account
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.databinding.BindingAdapter
import androidx.lifecycle.lifecycleScope

import com.melralin.comicobaselib.preference.BasePreference
import com.melralin.common.BaseFragment
import com.melralin.common.BaseViewModel
import com.melralin.common.extension.DialogPositiveCallback
import com.melralin.common.extension.ToastDuration
import com.melralin.common.extension.gone
import com.melralin.common.extension.showAlertDialog
import com.melralin.common.extension.showOKAlertDialog
import com.melralin.common.extension.showToast
import com.melralin.common.extension.visible
import com.melralin.common.extension.loadImageWithCache
import com.melralin.common.extension.setOnClickListenerFastCheck
import com.melralin.common.navigation.NavigateAction
import com.melralin.common.toastSdk.logger.ToastLog
import com.melralin.common.utils.DeviceUtil
import com.melralin.common.widget.WebViewActivity
import com.melralin.common_jvm.extension.date.formatMinutesAndSeconds
import com.melralin.common_jvm.extension.nullable.defaultEmpty
import com.melralin.common_jvm.extension.nullable.defaultFalse
import com.melralin.common_jvm.utils.DoubleClickPrevent
import com.melralin.domain.entities.user.RechargeEntity
import com.melralin.domain.entities.user.RechargeStatus
import com.melralin.domain.entities.verify_age.VerifyAgeTypeEntity
import com.melralin.navigation.UtilsNavigator
import com.melralin.navigation.login.LoginManager
import com.melralin.navigation.login.LoginNavigator
import com.melralin.navigation.profile.ProfileNavigator
import com.melralin.profile.R
import com.melralin.profile.databinding.FragmentProfileDrawerBinding
import com.melralin.profile.model.UserInfo
import com.melralin.profile.viewmodel.ProfileDetailInfoViewModel
import com.melralin.profile.viewmodel.ProfileDrawerViewModel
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
import com.linecorp.linesdk.auth.LineLoginResult

import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

import kotlin.math.min

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Request codes for startActivityForResult that onActivityResult matches by equality, so each must
 * differ from the others, from 17701 used for the Apple web view, and from the Facebook SDK
 * callback request code offset.
 */
private const val REQUEST_USER_CHANGE_NAME = 200
private const val REQUEST_CHANGE_ACCOUNT = 201
/**
 * Google sign-in intent started by loginGoogle; its result carries the account used for the token
 * request.
 */
private const val RC_SIGN_IN = 9001
/**
 * LINE login intent started by loginLine; its result carries the LINE access token.
 */
private const val RC_SIGN_IN_LINE = 9002
/**
 * Consent intent from UserRecoverableAuthException; an OK result retries the token request with
 * accountGG.
 */
private const val RC_RECOVER_AUTH_GG = 9009

class ProfileDrawerFragment : BaseFragment() {

    /**
     * Tag for the ToastLog errors written in requestTokenAndLoginGG.
     */
    private val TAG = "ProfileDrawerFragment"

    /**
     * Actions handed to BaseFragment.navigateTo; each is a stateless singleton object, except
     * ExpiredNotiNavigateAction, which carries a delay.
     */
    object ProfileLinkAccountsNavigateAction : NavigateAction.ToAction()

    /**
     * delayTime is in milliseconds, computed in the userStateLiveData observer as the time from
     * now until five hours before the nearest coin expiry.
     */
    data class ExpiredNotiNavigateAction(val delayTime: Long) : NavigateAction.ToAction()

    object GiftNavigateAction : NavigateAction.ToAction()
    object CouponNavigateAction : NavigateAction.ToAction()
    object NoticeNavigateAction : NavigateAction.ToAction()
    object SettingNavigateAction : NavigateAction.ToAction()
    object FAQNavigateAction : NavigateAction.ToAction()
    object PrivacyNavigateAction : NavigateAction.ToAction()
    object TermsNavigateAction : NavigateAction.ToAction()
    object ProfileDetailNavigateAction : NavigateAction.ToAction()
    object LoginToProfileDetailNavigateAction : NavigateAction.ToAction()
    object LoginToTopUpNavigateAction : NavigateAction.ToAction()
    object HistoryCoinNavigateAction : NavigateAction.ToAction()
    object TopUpNavigateAction : NavigateAction.ToAction()
    /**
     * Sent from the recharge observer whenever rechargeEntity.showRewardEvent is true.
     */
    object ToastReceivedRechargeRewardNavigateAction : NavigateAction.ToAction()


    /**
     * Assigned in onCreateView; any access before that throws
     * UninitializedPropertyAccessException, so initView must run only after inflation.
     */
    private lateinit var profileDrawerBinding: FragmentProfileDrawerBinding
    /**
     * Set only by setupGG when Google services are available; while it is null, loginGoogle does
     * nothing.
     */
    private var signInClient: GoogleSignInClient? = null
    /**
     * Created in setupFB and fed Facebook activity results from onActivityResult so the registered
     * FacebookCallback fires.
     */
    private var callbackManager: CallbackManager? = null
    /**
     * Google account from the RC_SIGN_IN result, kept so that a successful RC_RECOVER_AUTH_GG
     * consent can retry the token request with the same account.
     */
    private var accountGG: Account? = null
    /**
     * Backs the layout binding and is handed to the base class through getViewModel; the
     * detail-info model below handles linking and unlinking.
     */
    private val profileDrawerViewModel: ProfileDrawerViewModel by viewModel()
    override fun getViewModel(): BaseViewModel? = profileDrawerViewModel
    private val profileDetailInfoViewModel: ProfileDetailInfoViewModel by viewModel()

    /**
     * Debounces the FAQ and notice clicks, keyed by "goToFAQ" and "goToNotice".
     */
    private val doubleClickPrevent: DoubleClickPrevent = DoubleClickPrevent()
    /**
     * Koin dependencies resolved lazily on first use.
     */
    private val utilsNavigator: UtilsNavigator by inject()
    private val loginManager: LoginManager by inject()
    private val loginNavigator: LoginNavigator by inject()
    private val profileNavigator: ProfileNavigator by inject()

    companion object {
        fun newInstance() = ProfileDrawerFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates without attaching, as onCreateView requires, and binds to viewLifecycleOwner so
        // binding expressions observe LiveData only while the view exists.
        profileDrawerBinding = FragmentProfileDrawerBinding.inflate(inflater, container, false)
            .apply {
                lifecycleOwner = viewLifecycleOwner
                profileDrawerViewModel = this@ProfileDrawerFragment.profileDrawerViewModel
            }
        return profileDrawerBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs here because initView registers observers on viewLifecycleOwner, which exists only
        // once the view is created.
        initView()
    }

    /**
     * Wires every listener and observer against the current view; each call adds another set of
     * observers, so it belongs once per view creation.
     */
    fun initView() {
        // load cut off view frame
        updateCutOffSystemBarView()

        // setting version name
        profileDrawerBinding.txtDrawerVersion.text = getString(
            R.string.msg_profile_app_version_name,
            activity?.let { DeviceUtil.getVersionName(it) })

        // setupFB must run before any Facebook link click, because loginFacebook clicks the SDK
        // button whose callback is registered here; setupGG hides the Google row when services are
        // missing.
        setupFB()
        setupGG()
        setupTW()

        // Terms and privacy open only while the fragment is attached to an activity; otherwise the
        // click does nothing.
        profileDrawerBinding.txtDrawerTerms.setOnClickListener {
            activity?.apply {
                profileNavigator.openTerms(this)
            }
        }

        profileDrawerBinding.txtDrawerPrivacy.setOnClickListener {
            activity?.apply {
                profileNavigator.openPrivacy(this)
            }
        }

        profileDrawerBinding.linearProfileGift.setOnClickListener {
            navigateTo(GiftNavigateAction)
        }

        profileDrawerBinding.linearProfileCoupon.setOnClickListener {
            navigateTo(CouponNavigateAction)
        }

        profileDrawerBinding.linearProfileSetting.setOnClickListener {
            navigateTo(SettingNavigateAction)
        }

        // Both the FAQ and notice clicks go through doubleClickPrevent with their own keys, so a
        // quick second tap does not navigate twice.
        profileDrawerBinding.linearProfileFAQ.setOnClickListener {
            doubleClickPrevent.checkAndRun("goToFAQ") {
                navigateTo(FAQNavigateAction)
            }
        }

        // defaultFalse treats missing user state as not a guest, so before the first user state
        // arrives the avatar opens the profile detail; a known guest is sent to account linking
        // instead, and the coin history and top-up clicks below follow the same rule.
        profileDrawerBinding.llAvatar.setOnClickListener {
            if (profileDrawerViewModel.userStateLiveData.value?.isGuest.defaultFalse()) {
                navigateTo(ProfileLinkAccountsNavigateAction)
            } else {
                navigateTo(ProfileDetailNavigateAction)
            }
        }

        profileDrawerBinding.profileHistoryCoin.setOnClickListener {
            if (profileDrawerViewModel.userStateLiveData.value?.isGuest.defaultFalse()) {
                navigateTo(ProfileLinkAccountsNavigateAction)
            } else {
                navigateTo(HistoryCoinNavigateAction)
            }
        }

        profileDrawerBinding.profileChargeCoin.setOnClickListener {
            if (profileDrawerViewModel.userStateLiveData.value?.isGuest.defaultFalse()) {
                navigateTo(ProfileLinkAccountsNavigateAction)
            } else {
                navigateTo(TopUpNavigateAction)
            }
        }

        // Shows the auto-recharge dialog from the view model's current rechargeModel, with the
        // recharge period formatted as minutes and seconds.
        profileDrawerBinding.imgProfileRechargeNotice.setOnClickListener {
            val rechargeEntity = profileDrawerViewModel.rechargeModel.rechargeEntity
            showAutoRechargeNotice(
                rechargeEntity.rechargeTrigger,
                rechargeEntity.rechargeReceive,
                rechargeEntity.rechargePeriod.formatMinutesAndSeconds(),
                rechargeEntity.speedUp
            )
        }

        profileDrawerBinding.linearProfileNotice.setOnClickListener {
            doubleClickPrevent.checkAndRun("goToNotice") {
                navigateTo(NoticeNavigateAction)
            }
        }

        // Re-renders the avatar, the expiry reminder, the link state and the recharge fetch on
        // each user-state emission.
        profileDrawerViewModel.userStateLiveData.observe(viewLifecycleOwner) {
            profileDrawerBinding.profileAvatar.loadImageWithCache(it.avatar)
            // Returns the earlier of the two parsed expiry times, or 0 when neither parses.
            val nearlyExpireDate = getNearExpireDate(
                it.rewardCoinExpiredDateFromAPI,
                it.nearlyExpireDateFromAPI
            )
            if (nearlyExpireDate != 0L) {
                val now = Calendar.getInstance().timeInMillis
                // Example: with expiry at now plus 10 h, delayTime is 5 h and the 7 h check leaves
                // 3 h, so a reminder is scheduled 5 h out; at now plus 6 h, delayTime is 1 h but
                // the 7 h check is negative, so nothing is scheduled.
                val delayTime = nearlyExpireDate - TimeUnit.HOURS.toMillis(5) - now
                val after7h = (nearlyExpireDate - TimeUnit.HOURS.toMillis(7) - now) > 0
                if (delayTime > 0 && after7h) {
                    navigateTo(ExpiredNotiNavigateAction(delayTime))
                }
            }
            // Only linked (non-guest) users fetch recharge data, keyed by their reward coins and
            // the device UUID.
            val isLinked = !it.isGuest
            if (isLinked) {
                activity?.apply {
                    profileDrawerViewModel.getRecharge(it.rewardCoin, DeviceUtil.getUUID(this))
                }
            }

            // A one-argument setter on the included link-account binding, distinct from the
            // three-attribute Binding.setHidenIfNotLinked adapter.
            profileDrawerBinding.layoutLinkAccount.setHidenIfNotLinked(isLinked)
            profileDrawerBinding.txtGuestChangeAccount.isVisible = !isLinked
            profileDrawerBinding.txtSectionLinked.isVisible = isLinked

            // After linked
            profileDrawerBinding.layoutLinkAccount.root.isVisible = !isLinked
            // Guests see the guest hint with white icons and arrows, linked users the linked hint
            // with black ones; the paired isVisible lines keep exactly one of each pair shown.
            profileDrawerBinding.linkedHintTextView.text =
                resources.getString(if (isLinked) R.string.drawer_account_linked else R.string.drawer_account_linked_guest)
            profileDrawerBinding.linkedDrawableBlack.isVisible = isLinked
            profileDrawerBinding.linkedDrawableWhite.isVisible = !isLinked
            profileDrawerBinding.linkedArrowBlack.isVisible = isLinked
            profileDrawerBinding.linkedArrowWhite.isVisible = !isLinked

            // The colours are applied only while a context is attached: black text on white for
            // linked users, white text on a blue background for guests.
            context?.let { ctx ->
                val linkedTextColor =
                    ContextCompat.getColor(
                        ctx,
                        if (isLinked) android.R.color.black else android.R.color.white
                    )
                profileDrawerBinding.linkedHintTextView.setTextColor(linkedTextColor)
                val linkedBackgroundColor =
                    if (isLinked) Color.WHITE else Color.parseColor("#4a90e2")
                profileDrawerBinding.linearAccountLinked.setBackgroundColor(linkedBackgroundColor)
            }
        }

        // An empty subject hides the whole recharge section; otherwise the section is rebuilt from
        // the entity on each emission.
        profileDrawerViewModel.rechargeLiveData.observe(viewLifecycleOwner) {
            when (it.rechargeEntity.subject.isEmpty()) {
                true -> {
                    profileDrawerBinding.linearProfileRecharge.gone()
                }
                false -> {
                    profileDrawerBinding.linearProfileRecharge.visible()
                    // Picks the progress drawable and speed-up icon before the text and progress
                    // are filled in.
                    setRechargeLayout(speedUp = it.rechargeEntity.speedUp)
                    //let say: Receive total 810RC
                    val notice =
                        (it.rechargeEntity.rechargeReceive.toString() + " RC").let { content ->
                            getString(
                                R.string.msg_profile_recharge_notice,
                                content,
                                it.rechargeEntity.rechargePeriod.toString()
                            ).let { text ->
                                SpannableString(text).apply {
                                    // Example: rechargeReceive 810 gives content "810 RC"; indexOf
                                    // finds it in the formatted string and colours those six
                                    // characters; if the string lacks that exact text, indexOf
                                    // returns -1 and no span is added.
                                    val startContent = text.indexOf(content)
                                    if (startContent != -1) {
                                        setSpan(
                                            ForegroundColorSpan(
                                                ContextCompat.getColor(
                                                    profileDrawerBinding.txtProfileRechargeAmount.context,
                                                    R.color.c_3c9aff
                                                )
                                            ),
                                            startContent,
                                            startContent + content.length,
                                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                        )
                                    }
                                }
                            }
                        }

                    profileDrawerBinding.txtProfileRechargeAmount.text = notice

                    if (it.rechargeEntity.showRewardEvent) {
                        navigateTo(ToastReceivedRechargeRewardNavigateAction)
                    }

                    // DEFAULT shows zero progress and the full period, PROGRESS computes progress
                    // from the start and end dates, LOCK shows zero with the cannot-recharge text,
                    // and any other status leaves the layout unchanged.
                    when (it.rechargeEntity.rechargeStatus) {
                        RechargeStatus.DEFAULT -> {
                            updateRechargeLayoutDefault(it.rechargeEntity.rechargePeriod)
                        }
                        RechargeStatus.PROGRESS -> {
                            updateRechargeLayoutProgress(
                                it.rechargeEntity,
                                profileDrawerViewModel.getProfileCurrentReward()
                            )
                        }
                        RechargeStatus.LOCK -> {
                            updateRechargeLayoutLock()
                        }
                        else -> {
                            // ignore
                        }
                    }
                }
            }
        }


        // A true reset reloads user state, whose observer then calls getRecharge again for linked
        // users, so recharge data refreshes through that chain.
        profileDrawerViewModel.resetRechargeLiveData.observe(viewLifecycleOwner) {
            if (it) {
                profileDrawerViewModel.getUserState()
            }
        }
        //Link account
        profileDrawerViewModel.linkAccountLiveData.observe(viewLifecycleOwner) {
            // Both view models publish link-account data into the same included layout, and the
            // latest emission from either one wins.
            profileDrawerBinding.layoutLinkAccount.setLinkAccountData(it)
        }

        //Link and Unlink account
        profileDrawerBinding.linearAccountLinked.setOnClickListenerFastCheck {
            // Opens link-account management for both guests and linked users.
            navigateTo(ProfileLinkAccountsNavigateAction)
        }

        // Each provider row toggles: if already linked it asks to unlink, otherwise it asks to
        // link. The type strings must match the branches in linkAccount exactly, including the
        // uppercase "APPLE_ID".
        profileDrawerBinding.layoutLinkAccount.layoutLinkFacebook.setOnClickListener {
            if (profileDetailInfoViewModel.linkedFacebook()) {
                unLinkAccount("facebook")
            } else {
                checkLinkAccount("facebook")
            }

        }

        profileDrawerBinding.layoutLinkAccount.layoutLinkGoogle.setOnClickListener {
            if (profileDetailInfoViewModel.linkedGoogle()) {
                unLinkAccount("google")
            } else {
                checkLinkAccount("google")
            }

        }

        profileDrawerBinding.layoutLinkAccount.layoutLinkLine.setOnClickListener {
            if (profileDetailInfoViewModel.linkedLine()) {
                unLinkAccount("line")
            } else {
                checkLinkAccount("line")
            }
        }

        profileDrawerBinding.layoutLinkAccount.layoutLinkApple.setOnClickListener {
            if (profileDetailInfoViewModel.linkedApple()) {
                unLinkAccount("APPLE_ID")
            } else {
                checkLinkAccount("APPLE_ID")
            }
        }

        profileDrawerBinding.layoutLinkAccount.layoutLinkTwitter.setOnClickListener {
            if (profileDetailInfoViewModel.linkedTwitter()) {
                unLinkAccount("twitter")
            } else {
                checkLinkAccount("twitter")
            }
        }

        profileDetailInfoViewModel.linkAccountLiveData.observe(viewLifecycleOwner) {
            profileDrawerBinding.layoutLinkAccount.setLinkAccountData(it)
        }

        // LinkAccountExistFailure means the provider account is already linked elsewhere; any
        // other failure gets the generic unknown-error dialog.
        profileDetailInfoViewModel.linkAccountErrorLiveData.observe(viewLifecycleOwner) {
            if (it is LinkAccountExistFailure) {
                activity?.apply {
                    showOKAlertDialog(
                        getString(R.string.msg_profile_link_account_alert_already_link),
                        getString(R.string.msg_profile_confirm)
                    )
                }
            } else {
                activity?.apply {
                    showOKAlertDialog(
                        getString(R.string.error_profile_un_know),
                        getString(R.string.msg_profile_confirm)
                    )
                }
            }
        }

        // UnlinkAccountLastOpenIDFailure is the server-side counterpart of the isLastLinked check
        // in unLinkAccount; other failures show the generic error.
        profileDetailInfoViewModel.unLinkAccountErrorLiveData.observe(viewLifecycleOwner) {
            if (it is UnlinkAccountLastOpenIDFailure) {
                activity?.apply {
                    showOKAlertDialog(
                        getString(R.string.error_profile_cannot_unlink_last_openid),
                        getString(R.string.msg_profile_confirm)
                    )
                }
            } else {
                activity?.apply {
                    showOKAlertDialog(
                        getString(R.string.error_profile_un_know),
                        getString(R.string.msg_profile_confirm)
                    )
                }
            }
        }
        // After a first link, opens the profile info screen; its result under
        // REQUEST_USER_CHANGE_NAME triggers requestData.
        profileDetailInfoViewModel.firstLinkLiveData.observe(viewLifecycleOwner) {
            if (it) {
                activity?.apply {
                    profileNavigator.openProfileInfoScreen(this, REQUEST_USER_CHANGE_NAME)
                }
            }
        }
        //Guest change account
        profileDrawerBinding.txtGuestChangeAccount.setOnClickListenerFastCheck {
            // Opens the login screen for a guest to switch accounts, under REQUEST_CHANGE_ACCOUNT.
            activity?.apply {
                loginNavigator.openLoginScreen(this, REQUEST_CHANGE_ACCOUNT, true)
            }
        }

        // Stores the three notification switches in the "notification" preference file under the
        // keys CHAPTER, REMINDER and BENEFIT; when the fragment is detached, prefs is null and
        // nothing is stored.
        profileDrawerViewModel.notificationLiveData.observe(viewLifecycleOwner) {
            val prefs = context?.let { preferenceCtx ->
                BasePreference(
                    preferenceCtx,
                    "notification"
                )
            }
            prefs?.put("CHAPTER", it.chapterUpdateStatus)
            prefs?.put("REMINDER", it.rcReminderStatus)
            prefs?.put("BENEFIT", it.benefitPromotionStatus)
        }
    }

    /**
     * Sizes the spacer view to the top system window inset so drawer content starts below the
     * status bar; a zero inset leaves the height as it is, and the listener is attached only on
     * API 20 and above.
     */
    private fun updateCutOffSystemBarView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
            @Suppress("DEPRECATION")
            profileDrawerBinding.viewFixCutOffSystemBar.setOnApplyWindowInsetsListener { _, insets ->
                val insetsTop = insets.systemWindowInsetTop

                if (insetsTop != 0) {
                    profileDrawerBinding.viewFixCutOffSystemBar.layoutParams.height = insetsTop
                }

                // Returns the insets unchanged.
                return@setOnApplyWindowInsetsListener insets
            }
        }
    }

    /**
     * Parses both expiry strings with a fixed-offset pattern in Locale.US. Rules: both empty or
     * null gives 0, one present gives that one, and both present gives the earlier. Example: event
     * 1000 and free 500 gives 500; event 0 and free 500 gives 500. A parse failure in either
     * string throws, so the catch returns 0 for both.
     */
    @SuppressLint("SimpleDateFormat")
    private fun getNearExpireDate(
        expiredateEventCoin: String?,
        expireDateFreeCoin: String?
    ): Long {
        try {
            val eventCoinExpireDate: Date? = SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ssZZZZZ",
                Locale.US
            ).run {
                if (expiredateEventCoin != null && expiredateEventCoin.isNotEmpty())
                    parse(
                        expiredateEventCoin
                    ) else null
            }
            // The elvis default turns a missing date into 0, which the when below reads as
            // "absent".
            val timeExpireCoinEvent = eventCoinExpireDate?.time ?: 0
            val freeCoinExpireDate: Date? = SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ssZZZZZ",
                Locale.US
            ).run {
                if (expireDateFreeCoin != null && expireDateFreeCoin.isNotEmpty()) parse(
                    expireDateFreeCoin
                ) else null
            }
            val timeExpireCoinFree = freeCoinExpireDate?.time ?: 0
            return when {
                timeExpireCoinEvent == 0L -> timeExpireCoinFree
                timeExpireCoinFree == 0L -> timeExpireCoinEvent
                else -> min(timeExpireCoinEvent, timeExpireCoinFree)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return 0
        }
    }

    /**
     * Shows a non-cancelable recharge dialog; its click listener refreshes all drawer data, then
     * reloads user state once more after 1000 ms through a Handler on the current thread's Looper.
     */
    private fun showAutoRechargeNotice(
        triggerRewardCoin: Int,
        totalRewardCoin: Int,
        remainTime: String,
        isSpeedUp: Boolean
    ) {
        val dialog: RechargeNoticeDialogFragment =
            RechargeNoticeDialogFragment.newInstance(
                triggerRewardCoin,
                totalRewardCoin,
                remainTime,
                isSpeedUp
            )
        dialog.isCancelable = false
        dialog.listener = View.OnClickListener {
            requestData()
            Handler().postDelayed(
                {
                    profileDrawerViewModel.getUserState()
                },
                1000
            )
        }
        dialog.show(
            childFragmentManager,
            "RechargeNoticeDialogFragment"
        )
    }

    /**
     * Leaves the layout untouched when either date is missing; otherwise it fills the progress and
     * remaining time, then passes the current reward coins to the view model.
     */
    private fun updateRechargeLayoutProgress(rechargeEntity: RechargeEntity, rewardCoin: Int) {
        val endDate = rechargeEntity.rechargeEnd
        val startDate = rechargeEntity.rechargeStart
        if (endDate == null || startDate == null) return
        updateRechargeLayoutProcess(endDate, startDate)
        profileDrawerViewModel.updateRechargeProcess(rewardCoin)
    }

    /**
     * Locked recharge shows an empty bar and the cannot-recharge message.
     */
    private fun updateRechargeLayoutLock() {
        profileDrawerBinding.progressProfileRecharge.progress = 0
        profileDrawerBinding.txtUserRechargeContent.text = getString(
            R.string.msg_profile_recharge_can_not
        )
    }

    /**
     * Before a recharge starts, the bar is empty and the text shows the whole period as minutes
     * and seconds.
     */
    private fun updateRechargeLayoutDefault(rechargePeriod: Int) {
        profileDrawerBinding.progressProfileRecharge.progress = 0
        profileDrawerBinding.txtUserRechargeContent.text =
            getString(
                R.string.msg_profile_recharge_content,
                rechargePeriod.formatMinutesAndSeconds()
            )
    }

    /**
     * The bar gets the view model's percentage between the start and end dates, and the text gets
     * the remaining time until endDate.
     */
    private fun updateRechargeLayoutProcess(endDate: Date, startDate: Date) {
        profileDrawerBinding.progressProfileRecharge.progress =
            profileDrawerViewModel.getRechargePercent(endDate, startDate)
        profileDrawerBinding.txtUserRechargeContent.text =
            getString(
                R.string.msg_profile_recharge_content,
                profileDrawerViewModel.formatRemainDateTime(endDate)
            )
    }

    /**
     * Speed-up swaps in the speed-up progress drawable and shows its icon; otherwise the normal
     * drawable is used and the icon is hidden.
     */
    private fun setRechargeLayout(speedUp: Boolean) {
        if (speedUp) {
            profileDrawerBinding.progressProfileRecharge.progressDrawable =
                ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.bg_charge_pass_progress_speed_up,
                    null
                )
            profileDrawerBinding.speedUpIcon.isVisible = true
        } else {
            profileDrawerBinding.progressProfileRecharge.progressDrawable =
                ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.bg_charge_pass_progress,
                    null
                )
            profileDrawerBinding.speedUpIcon.isVisible = false
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from any screen opened here refreshes the drawer.
        requestData()
    }

    /**
     * Reloads user state, the linked-account list, gift availability and coupons; user state in
     * turn drives the recharge request.
     */
    fun requestData() {
        profileDrawerViewModel.getUserState()
        profileDrawerViewModel.getListLinkAccount() //Linked Account
        profileDrawerViewModel.checkNewGift()
        profileDrawerViewModel.checkCoupon()
    }

    /**
     * A guest with no link sees the FIRST_LINK wording and anyone else sees CONFIRM_LINK; both
     * lead to the same linkAccount call after confirmation.
     */
    private fun checkLinkAccount(typeLink: String) {
        if (profileDetailInfoViewModel.isGuestNotLink()) {
            showAlertLinkAccount(NoticeLinkAccountDialogBundle.FistLink.FIRST_LINK, typeLink)
        } else {
            showAlertLinkAccount(NoticeLinkAccountDialogBundle.FistLink.CONFIRM_LINK, typeLink)
        }
    }

    /**
     * Starts the sign-in flow for the given provider string; an unknown string does nothing.
     */
    private fun linkAccount(type: String) {
        when (type) {
            "facebook" -> loginFacebook()
            "google" -> loginGoogle()
            "line" -> loginLine()
            "twitter" -> loginTwitter()
            "APPLE_ID" -> loginApple()
        }
    }

    /**
     * Seeds a "bind_apple=true" cookie for the Apple login page and opens it in WebViewActivity.
     * If the URL contains "www", a second URL with "www2" in that place also gets the cookie, so a
     * URL of the form A + "www" + B also yields A + "www2" + B.
     */
    private fun loginApple() {
        val urlLoginApple = loginManager.loginAppleUrl
        val cookieManager: CookieManager = CookieManager.getInstance()
        var urlLoginAppleWww2 = urlLoginApple
        try {
            if (urlLoginApple.contains("www")) {
                val urlLoginAppleParts = urlLoginApple.split("www")
                urlLoginAppleWww2 = urlLoginAppleParts[0] + "www2" + urlLoginAppleParts[1]
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Session cookies are cleared before the flag is set; API 21 and above use
        // removeSessionCookies and flush, older versions use the CookieSyncManager path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.removeSessionCookies(null)
            if(urlLoginAppleWww2 != urlLoginApple){
                cookieManager.setCookie(urlLoginAppleWww2, "bind_apple=true")
            }
            cookieManager.setCookie(urlLoginApple, "bind_apple=true")
            cookieManager.flush()
        } else {
            cookieManager.removeSessionCookie()

            if(urlLoginAppleWww2 != urlLoginApple){
                cookieManager.setCookie(urlLoginAppleWww2, "bind_apple=true")
            }
            cookieManager.setCookie(urlLoginApple, "bind_apple=true")
            CookieSyncManager.getInstance().sync()

        }
        // No extra headers are passed to the web view.
        val map: HashMap<String, String> = HashMap()
        val webviewIntent = WebViewActivity.newIntent(
            requireContext(),
            "appleLogin",
            urlLoginApple,
            map
        )
        // The result returns under 17701, where onActivityResult reads the "appleCode" extra.
        startActivityForResult(webviewIntent, 17701)
    }

    /**
     * Shows a non-cancelable confirm dialog; only its confirm callback starts linkAccount for the
     * chosen provider. When fragmentManager is null, the dialog is never shown.
     */
    private fun showAlertLinkAccount(
        fistLink: NoticeLinkAccountDialogBundle.FistLink,
        typeLink: String
    ) {
        val dialog = NoticeLinkAccountDialogFragment.newInstance().apply {
            arguments = NoticeLinkAccountDialogBundle().createBundle(fistLink)
        }
        dialog.isCancelable = false
        dialog.setOnConfirmCallback {
            linkAccount(typeLink)
        }
        fragmentManager?.let { fm ->
            dialog.show(fm, "NoticeLinkAccountDialogBundle")
        }
    }

    /**
     * Requests the profile scope; it uses app-based LINE login when loginManager reports the LINE
     * service available, otherwise the login intent that does not use the LINE app. Without an
     * activity, no intent is built and nothing starts.
     */
    private fun loginLine() {
        val scopes = listOf(Scope.PROFILE)
        val lineAuthParams = LineAuthenticationParams.Builder()
            .scopes(scopes)
            .build()
        val loginIntent: Intent? = activity?.let { context ->
            val lineChannelId = utilsNavigator.getLineChanelId(context)
            if (loginManager.lineServiceAvailable(context)) {
                LineLoginApi.getLoginIntent(context, lineChannelId, lineAuthParams)
            } else {
                LineLoginApi.getLoginIntentWithoutLineAppAuth(
                    context,
                    lineChannelId,
                    lineAuthParams
                )
            }
        }
        loginIntent?.apply {
            startActivityForResult(loginIntent, RC_SIGN_IN_LINE)
        }
    }

    private fun loginTwitter() {
    }

    /**
     * When only one account is linked, it shows an error and sends nothing; otherwise it asks for
     * confirmation, then unlinks with the access token from utilsNavigator.
     */
    private fun unLinkAccount(typeAccount: String) {
        if (profileDetailInfoViewModel.isLastLinked()) {
            activity?.apply {
                showOKAlertDialog(
                    getString(R.string.error_profile_cannot_unlink_last_openid),
                    getString(R.string.msg_profile_confirm)
                )
            }
        } else {
            showAlertDialog(
                getString(R.string.msg_profile_link_account_alert_unlink_account),
                getString(R.string.msg_profile_confirm),
                getString(R.string.msg_profile_confirm),
                object : DialogPositiveCallback {
                    override fun onPositiveClicked() {
                        profileDetailInfoViewModel.unLinkAccount(
                            typeAccount,
                            utilsNavigator.getAccessToken()
                        )
                    }

                },
                null
            )
        }

    }

    /**
     * Does nothing when setupGG left the client null or when it yields no intent; the result comes
     * back as RC_SIGN_IN.
     */
    private fun loginGoogle() {
        signInClient?.apply {
            val signInIntent = this.signInIntent ?: return
            startActivityForResult(signInIntent, RC_SIGN_IN)
        }
    }

    /**
     * Calls loginManager.disconnectFb, then clicks the Facebook SDK login button so the callback
     * registered in setupFB receives the result.
     */
    private fun loginFacebook() {
        loginManager.disconnectFb()
        profileDrawerBinding.layoutLinkAccount.btnProfileLoginFacebook.performClick()
    }

    /**
     * A success callback passes the access token to linkAccountFacebook; cancel and error are
     * ignored. The SDK result reaches this callback only because onActivityResult forwards it to
     * callbackManager.
     */
    private fun setupFB() {
        callbackManager = CallbackManager.Factory.create()
        profileDrawerBinding.layoutLinkAccount.btnProfileLoginFacebook.registerCallback(
            this.callbackManager!!,
            object : FacebookCallback<LoginResult> {
                override fun onSuccess(loginResult: LoginResult) {
                    linkAccountFacebook(loginResult.accessToken.token.defaultEmpty())
                }

                override fun onCancel() {}

                override fun onError(exception: FacebookException) {}
            })
    }

    /**
     * An empty token is dropped rather than sent; the third argument is always an empty string for
     * Facebook.
     */
    private fun linkAccountFacebook(token: String) {
        if (token.isNotEmpty()) {
            profileDetailInfoViewModel.linkAccount("facebook", token, "")
        }

    }

    /**
     * Shows the Google row and builds a client requesting email and profile only when Google
     * services are available; otherwise it hides the row and leaves signInClient null.
     */
    private fun setupGG() {
        if (activity?.let { loginManager.googleServiceAvailable(it) }.defaultFalse()) {
            profileDrawerBinding.layoutLinkAccount.layoutLinkGoogle.visible()
            val gso =
                GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestEmail()
                    .requestProfile()
                    .build()
            signInClient = activity?.let { GoogleSignIn.getClient(it, gso) }
        } else {
            profileDrawerBinding.layoutLinkAccount.layoutLinkGoogle.gone()
        }
    }

    private fun setupTW() {
    }

    /**
     * Runs on Dispatchers.IO within the view lifecycle scope, because GoogleAuthUtil.getToken
     * blocks; the job is cancelled when the view is destroyed. Example: "abc|isLink" becomes "abc"
     * before linking. After success, the Google client is signed out, then the token is sent to
     * linkAccount.
     */
    private fun requestTokenAndLoginGG(result: Account?) {
        if (result != null) {
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                try {
                    if (context != null) {
                        val account = result
                        val authCode = GoogleAuthUtil.getToken(
                            requireContext(),
                            account,
                            "oauth2:https://www.googleapis.com/auth/plus.login"
                        )
                        val finalToken = if (authCode.contains("|isLink")) {
                            authCode.replace("|isLink", "").defaultEmpty()
                        } else
                            authCode.defaultEmpty()
                        signInClient?.signOut()
                        profileDetailInfoViewModel.linkAccount("google", finalToken, "")
                    }
                } catch (e: UserRecoverableAuthException) {
                    ToastLog.e(TAG, "requestTokenAndLoginGG $e")
                    // The recovery intent asks the user for consent. An OK result
                    // (RC_RECOVER_AUTH_GG) retries with the stored accountGG.
                    val intent = e.intent
                    startActivityForResult(intent, RC_RECOVER_AUTH_GG)
                } catch (e: IOException) {
                    signInClient?.signOut()
                    showToast(
                        R.string.network_error_retry_message,
                        80,
                        ToastDuration.SHORT
                    )
                    ToastLog.e(TAG, "requestTokenAndLoginGG $e")
                } catch (e: GoogleAuthException) {
                    signInClient?.signOut()
                    showToast(
                        R.string.error_default,
                        80,
                        ToastDuration.SHORT
                    )
                    ToastLog.e(TAG, "requestTokenAndLoginGG $e")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

    }

    /**
     * Dispatches each returned result by request code: Facebook, Google sign-in, LINE, profile
     * info, Google consent and the Apple web view.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The Facebook SDK reports under its callback request code offset; callbackManager
        // forwards the result to the registered FacebookCallback.
        if (requestCode == FacebookSdk.getCallbackRequestCodeOffset()) {
            callbackManager?.onActivityResult(requestCode, resultCode, data)
        } else if (requestCode == RC_SIGN_IN) {
            // Only a successful task continues; cancelled or failed Google sign-ins are ignored.
            // The account is stored before the token request so a later consent result can retry
            // it.
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            if (task.isSuccessful.defaultFalse()) {
                val account = task.result?.account
                accountGG = account
                requestTokenAndLoginGG(account)
            }
        } else if (requestCode == RC_SIGN_IN_LINE) {
            // On SUCCESS, the LINE token gets the same "|isLink" stripping as the Google token;
            // every other response code is ignored.
            val result: LineLoginResult = LineLoginApi.getLoginResultFromIntent(data)
            when (result.responseCode) {
                LineApiResponseCode.SUCCESS -> {
                    val token = result.lineCredential?.accessToken?.tokenString.defaultEmpty().let {
                        if (it.contains("|isLink")) {
                            it.replace("|isLink", "").defaultEmpty()
                        } else
                            it.defaultEmpty()
                    }
                    profileDetailInfoViewModel.linkAccount("line", token, "")
                }
                else -> {
                }
            }
        } else if (requestCode == REQUEST_USER_CHANGE_NAME) {
            requestData()
        } else if (requestCode == RC_RECOVER_AUTH_GG) {
            // Retries the Google token request only when the user granted consent.
            if (resultCode == Activity.RESULT_OK) {
                requestTokenAndLoginGG(accountGG)
            }
        } else if (requestCode == 17701) {

            // Sends the "appleCode" extra to getAppleToken; a missing extra makes the !! throw,
            // which the catch prints, so nothing is linked.
            try {
                val appleToken = data?.getStringExtra("appleCode")
                profileDetailInfoViewModel.getAppleToken(appleToken!!)

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    object Binding {
        @JvmStatic
        @BindingAdapter("adultLabel")
        fun setAdultLabelAvatar(labelView: AppCompatImageView, userInfo: UserInfo?) {
            // The label is visible only for PASS; a null userInfo or any other type hides it.
            if (userInfo?.verifyAgeTypeEntity == VerifyAgeTypeEntity.PASS)
                labelView.visible()
            else {
                labelView.gone()
            }
        }

        /**
         * Order matters: a Huawei hide comes first, then hiding when not linked, then the Twitter
         * row, which ends up gone in every branch, and otherwise the view is shown. Example:
         * hidenIfNotLinked true with isLinked false hides the view. With requireAll left at its
         * default, data binding applies this adapter only when all three attributes are set, so
         * the Kotlin default matters only to direct calls.
         */
        @JvmStatic
        @BindingAdapter("hidenIfNotLinked", "isLinked", "hidenIfHuawei")
        fun setHidenIfNotLinked(
            view: View,
            hidenIfNotLinked: Boolean,
            isLinked: Boolean,
            hidenIfHuawei: Boolean = false
        ) {
            val isHuaweiDevice = DeviceUtil.isHuaweiDevice()
            when {
                hidenIfHuawei.and(isHuaweiDevice) -> view.gone()
                hidenIfNotLinked.and(isLinked.not()) -> view.gone()
                view.id == R.id.layoutLinkTwitter -> view.gone()
                else -> view.visible()
            }
        }

        /**
         * A positive balance shows the count followed by the expiry message for nearlyExpireDate;
         * zero or below hides the view. Example: 30 gives "30 " plus the formatted message.
         */
        @JvmStatic
        @BindingAdapter("coinExpired")
        fun setCoinExpired(textView: TextView, userInfo: UserInfo) {
            if (userInfo.nearlyExpireBalance > 0) {
                textView.visible()
                textView.text = userInfo.nearlyExpireBalance.toString() + " " + textView.resources.getString(
                    R.string.msg_profile_coin_expired,
                    userInfo.nearlyExpireDate
                )
            } else {
                textView.gone()
            }
        }

        /**
         * The same as coinExpired, but for reward coins and their expiry date.
         */
        @JvmStatic
        @BindingAdapter("rewardCoinExpired")
        fun setRewardCoinExpired(textView: TextView, userInfo: UserInfo) {
            if (userInfo.rewardCoinNearExpired > 0) {
                textView.visible()
                textView.text = userInfo.rewardCoinNearExpired.toString() + " " + textView.resources.getString(
                    R.string.msg_profile_coin_expired,
                    userInfo.rewardCoinExpiredDate
                )
            } else {
                textView.gone()
            }
        }
    }
}
