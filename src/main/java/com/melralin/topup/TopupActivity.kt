/*
 * Runs the top-up screen: it reads the launch extras, builds a pager of PaymentFragment pages
 * picked from the coupon box and device checks, shows the user's balance and ad-free state, and
 * passes activity results on to the pages. onCreate calls initData before setPageAdapter, because
 * the page set and the starting tab depend on the extras. It registers the user-state observer
 * before asking for the first state. The nested adapter sends purchase results, product reloads
 * and promotion lists to every page. shouldRefresh links updateUserState to the observer, and
 * finish sends the chapter index and purchase flag back when the screen was opened from a chapter.
 */
package com.melralin.topup

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Observer
import com.melralin.common.BaseActivity
import com.melralin.common.extension.DialogNegativeCallback
import com.melralin.common.extension.DialogPositiveCallback
import com.melralin.common.extension.showAlertDialog
import com.melralin.common.utils.DeviceUtil
import com.melralin.common_jvm.extension.nullable.defaultEmpty
import com.melralin.common_jvm.extension.nullable.defaultZero
import com.melralin.common_jvm.extension.number.format
import com.melralin.common_jvm.utils.DoubleClickPrevent
import com.melralin.domain.entities.topup.TopupItemEntity
import com.melralin.navigation.TopUpActionNavigator
import com.melralin.navigation.main.popup.PopupBannerGroup
import com.melralin.navigation.main.popup.PopupRequest
import com.melralin.popups.viewmodel.ShowPopupsSharedViewModel
import com.melralin.topup.databinding.ActivityTopupBinding
import com.melralin.topup.model.ScreenType
import com.melralin.topup.preference.BasePreference
import com.melralin.topup.viewmodel.UserStateViewModel
import com.melralin.topup.views.PaymentFragment
import com.google.firebase.analytics.FirebaseAnalytics
import java.text.SimpleDateFormat
import java.util.Locale
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class TopupActivity : BaseActivity() {
    val TAG = "TopupActivity"
    /**
     * Request code given to gotoUserProfileActivity; onActivityResult treats a result with this
     * code as a return from that screen and reloads products instead of forwarding the result to
     * the pages.
     */
    private val REQUEST_LOGIN = 10000
    /**
     * Page shown once the adapter is attached; initData sets it to 1 only when the subscription
     * extra is true and DeviceUtil.isHuaweiDevice() returns false.
     */
    private var initialPagerIndex: Int = 0
    private var basePreference: BasePreference? = null
    private lateinit var binding: ActivityTopupBinding
    private val doubleClickPrevent: DoubleClickPrevent = DoubleClickPrevent()
    /**
     * Written by updateUserState and read on every observer emission, so it stays in force until
     * the next updateUserState call.
     */
    private var shouldRefresh: Boolean = false
    private val userStateViewModel: UserStateViewModel by viewModel()
    /**
     * Empty means no coupon box; setPageAdapter picks its branch on this and refershProductList
     * passes it to each page.
     */
    var couponBoxId: String = ""

    var analytics: FirebaseAnalytics? = null
    private val showPopupsSharedViewModel by viewModel<ShowPopupsSharedViewModel>()
    var isPurchaseCoinSuccess = false
    /**
     * initData overwrites this with -1 when the chapter index extra is missing.
     */
    private var autoPurchaseChapterIndex: Int = 0
    private var isStartedFromChapter: Boolean = false

    companion object {
        const val ARG_COUPON_BOX_ID = "ARG_COUPON_BOX_ID"
        const val INTENT_KEY_CHAPTER_INDEX = "INTENT_KEY_CHAPTER_INDEX"
        const val INTENT_KEY_IS_STARTED_FROM_CHAPTER = "INTENT_KEY_IS_STARTED_FROM_CHAPTER"
        const val INTENT_KEY_IS_PURCHASE_COIN_SUCCESS = "INTENT_KEY_IS_PURCHASE_COIN_SUCCESS"
        const val INTENT_KEY_OPEN_SUBSCRIPTION = "OPEN_SUBSCRIPTION"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityTopupBinding.inflate(layoutInflater)
        setContentView(binding.root)

        analytics = FirebaseAnalytics.getInstance(this)

        // Must run before setPageAdapter, which reads couponBoxId and initialPagerIndex.
        initData()

        setPageAdapter()

        // The observer is registered before updateUserState(false) so the first state is caught;
        // false means that emission updates the header without reloading products.
        setUpdateUserState()

        updateUserState(false)

        showPopupsSharedViewModel.requestShowPopups(
            listOf(PopupRequest.PopupBanner(PopupBannerGroup.GROUP_TOPUP))
        )

        binding.backButton.setOnClickListener {
            // finish goes through doubleClickPrevent under the key backButtonClick, and the
            // overridden finish then sets the chapter result.
            doubleClickPrevent.checkAndRun("backButtonClick") { finish() }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A login return reloads products whatever the resultCode is; any other request code goes
        // to every page.
        if (requestCode == REQUEST_LOGIN) {
            refershProductList()
        } else if (binding.pager != null && binding.pager.adapter != null) {
            (binding.pager.adapter as TopupViewPageAdapter).onResultPurchase(requestCode, resultCode, data)
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Any new intent is treated as a purchase result with request code 2000 and RESULT_OK and
        // is forwarded to every page.
        if (binding.pager != null && binding.pager.adapter != null) {
            (binding.pager.adapter as TopupViewPageAdapter).onResultPurchase(2000, Activity.RESULT_OK, intent)
        }
    }

    override fun finish() {
        // The result is set before super.finish so the caller receives it, and only when the
        // activity was launched with INTENT_KEY_IS_STARTED_FROM_CHAPTER true.
        if (isStartedFromChapter) {
            val data = Intent()
            data.putExtra(INTENT_KEY_CHAPTER_INDEX, autoPurchaseChapterIndex)
            data.putExtra(INTENT_KEY_IS_PURCHASE_COIN_SUCCESS, isPurchaseCoinSuccess)
            setResult(Activity.RESULT_OK, data)
        }
        super.finish()
    }

    private fun setPageAdapter() {
        val adapter = TopupViewPageAdapter(supportFragmentManager);
        // Checks run in order: coupon box, then device flag, then plus app. Example: no coupon, no
        // device flag and not a plus app gives two pages, coin at index 0 and subscription at
        // index 1, with tabs visible; every other path gives one page with tabs hidden.
        if (!couponBoxId.isEmpty()) {
            // Coupon box
            binding.tabs.visibility = View.GONE
            if (DeviceUtil.isHuaweiDevice()) {
                // Huawei only
                adapter.addFragment(PaymentFragment.newInstance(ScreenType.SCREEN_HUAWEI, couponBoxId, analytics), "Huawei")
            } else {
                // Google only
                adapter.addFragment(PaymentFragment.newInstance(ScreenType.SCREEN_GOOGLE,
                        couponBoxId, analytics), getString(R.string.coin_tab))
            }
        } else if (DeviceUtil.isHuaweiDevice()) {
            // Huawei only
            binding.tabs.visibility = View.GONE
            adapter.addFragment(PaymentFragment.newInstance(ScreenType.SCREEN_HUAWEI,
                    couponBoxId, analytics), getString(R.string.coin_tab))
        } else {
            basePreference = BasePreference(this, "login.dat")
            if (DeviceUtil.isPlusApp()) {
                // Google only
                binding.tabs.visibility = View.GONE
                adapter.addFragment(PaymentFragment.newInstance(ScreenType.SCREEN_GOOGLE, analytics), getString(R.string.coin_tab))
            } else {
                // Google + Subscription
                binding.tabs.visibility = View.VISIBLE
                adapter.addFragment(PaymentFragment.newInstance(ScreenType.SCREEN_GOOGLE, analytics), getString(R.string.coin_tab))
                adapter.addFragment(PaymentFragment.newInstance(ScreenType.SCREEN_SUBSCRIBE, analytics), getString(R.string.subscription_tab))
            }
        }
        binding.pager.adapter = adapter
        // Tab titles come from getPageTitle, so they follow the addFragment titles in order.
        binding.tabs.setupWithViewPager(binding.pager, true)
        // Set after the adapter is attached, because the index is checked against the adapter's
        // page count.
        binding.pager.currentItem = initialPagerIndex

        // Replaces each tab with a custom view. The label is hidden on the first tab and shown on
        // the rest, so with two pages only the subscription tab shows it. The selected state is
        // copied over because the custom view is set after the tabs already exist.
        for (i in 0 until binding.tabs.tabCount) {
            val tab = binding.tabs.getTabAt(i)
            if (tab != null) {
                val tabView = LayoutInflater.from(this).inflate(R.layout.view_tab_layout, null)
                val titleView = tabView.findViewById<TextView>(R.id.tab_text_support_label)
                val labelView = tabView.findViewById<View>(R.id.tab_label)
                titleView.text = tab.text
                labelView.visibility = if (i == 0) View.GONE else View.VISIBLE
                tab.customView = tabView
                if (i == binding.tabs.selectedTabPosition) {
                    tab.customView?.isSelected = true
                }
            }
        }
    }

    /**
     * Does nothing until the pager has an adapter; it passes the current couponBoxId so the pages
     * reload for the same box.
     */
    fun refershProductList() {
        if (binding.pager != null && binding.pager.adapter != null) {
            (binding.pager.adapter as TopupViewPageAdapter).refreshProductItems(couponBoxId)
        }
    }

    fun updateUserState(needRefresh: Boolean) {
        // Stored before the request so the observer sees the new value when the state arrives.
        shouldRefresh = needRefresh
        userStateViewModel.getUserState()
    }

    private fun setUpdateUserState() {
        userStateViewModel.userStateLiveData.observe(this, Observer { userState ->
            val balance = userState.balance.defaultZero()
            binding.userStateTextView.text = "${balance.format()}"

            // The ad-free text is used only when noad is true and an expiry date exists, with the
            // date written day/month/year in the US locale; otherwise the fallback text is shown.
            if (userState.noad != null && userState.noad == true && userState.noadExpireDate != null) {
                val dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.US)
                binding.userStateNoAdTextView.text = "Ad Free ถึง (~${dateFormat.format(userState.noadExpireDate)})"
            } else {
                binding.userStateNoAdTextView.text = "เติม Coin เพื่อลบโฆษณา"
            }
            // Every emission sends the promotion list to each page, whether or not products are
            // reloaded.
            if (binding.pager != null && binding.pager.adapter != null) {
                (binding.pager.adapter as TopupViewPageAdapter).refreshPromotionItems(userState.promotionList)
            }
            if (shouldRefresh) {
                refershProductList()
            }
        })
    }

    fun initData() {
        intent?.let {
            // -1 when the extra is absent.
            autoPurchaseChapterIndex = it.getIntExtra(INTENT_KEY_CHAPTER_INDEX, -1)
            isStartedFromChapter = it.getBooleanExtra(INTENT_KEY_IS_STARTED_FROM_CHAPTER, false)
            // defaultEmpty turns a missing extra into an empty string, which setPageAdapter reads
            // as no coupon box.
            couponBoxId = intent?.getStringExtra(ARG_COUPON_BOX_ID).defaultEmpty()
            val isOpenSubscription = it.getBooleanExtra(INTENT_KEY_OPEN_SUBSCRIPTION, false)
            // The subscription page is only built outside the device-flag branch, so the request
            // is ignored there.
            if (isOpenSubscription && !DeviceUtil.isHuaweiDevice()) {
                initialPagerIndex = 1 // Open subscription tab
            }
        }
    }

    fun setLoading(isLoading: Boolean) {
        // Shows or hides the progress overlay; because of the safe call, nothing happens when
        // progressLayout is null.
        binding.progressLayout?.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    private fun showGuestAutoPurchaseDialog() {
        // Yes leaves the dialog with no action; No calls finish, which also sets the chapter
        // result when the screen was started from a chapter.
        showAlertDialog(
                getString(R.string.dialog_guest_auto_purchase_description),
                getString(R.string.dialog_guest_auto_purchase_yes),
                getString(R.string.dialog_guest_auto_purchase_no),
                object : DialogPositiveCallback {
                    override fun onPositiveClicked() {
                    }
                },
                object : DialogNegativeCallback {
                    override fun onNegativeCallback() {
                        finish()
                    }
                }
        )
    }

    private fun showLoginSuggestionDialog() {
        showAlertDialog(
                getString(R.string.guest_account_alert_buy_coin),
                getString(R.string.link_to_link_account),
                getString(R.string.confirm),
                object : DialogPositiveCallback {
                    override fun onPositiveClicked() {
                        // Uses REQUEST_LOGIN so that the return from the profile screen triggers
                        // refershProductList in onActivityResult.
                        inject<TopUpActionNavigator>().value.gotoUserProfileActivity(this@TopupActivity, REQUEST_LOGIN)
                    }
                },
                object : DialogNegativeCallback {
                    override fun onNegativeCallback() {

                    }
                })
    }

    /**
     * Keeps pages and titles in parallel lists in the order they were added, so index i in one
     * list matches index i in the other. The fan-out methods cast every page to PaymentFragment.
     */
    class TopupViewPageAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {

        private val fragmentList = ArrayList<Fragment>()
        private val fragmentTitleList = ArrayList<String>()

        override fun getItem(position: Int): Fragment {
            return fragmentList[position]
        }

        override fun getCount(): Int {
            return fragmentList.size
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return fragmentTitleList[position]
        }

        /**
         * Pages are added before the adapter is attached to the pager, as setPageAdapter does,
         * because getCount reads the list size.
         */
        fun addFragment(fragment: Fragment, title: String) {
            fragmentList.add(fragment)
            fragmentTitleList.add(title)
        }

        fun onResultPurchase(requestCode: Int, resultCode: Int, data: Intent?) {
            // Forwards the result to each page in order, whichever page is visible.
            for (fragment in fragmentList) {
                (fragment as PaymentFragment).onResultPurchase(requestCode, resultCode, data)
            }
        }

        fun refreshProductItems(couponBoxId: String) {
            for (fragment in fragmentList) {
                (fragment as PaymentFragment).refreshProductItems(couponBoxId)
            }
        }

        fun refreshPromotionItems(promotionList: List<TopupItemEntity>) {
            for (fragment in fragmentList) {
                (fragment as PaymentFragment).refreshPromotionItems(promotionList)
            }
        }

    }

}
