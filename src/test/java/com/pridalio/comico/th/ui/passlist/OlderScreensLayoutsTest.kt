/*
 * Checks the older screens in four ways. Every listed layout inflates in AppTheme. Every class in
 * bindings binds with ButterKnife against its layout, through LayoutInflation.butterKnifeFailures
 * and this file's inflate. A few screens behave as expected on their own: the weekly filter's
 * reset, the pass list's edit mode, a link reaching the single-top main screen, event coins on
 * sign-in, the turning banner pager, and the share screen's cookie. Finally, three screens remove
 * their listeners from EventManager when destroyed; the tests that start MainActivity stop the
 * app's server first.
 */
package com.pridalio.comico.th.ui.passlist

import com.pridalio.comico.th.testing.FreshInstallApp
import org.robolectric.annotation.Config
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.facebook.drawee.backends.pipeline.Fresco
import com.melralin.coupon.CouponActivity
import com.melralin.testing.LayoutInflation
import com.pridalio.comico.th.R
import com.pridalio.comico.th.core.BaseVO
import com.pridalio.comico.th.core.Constant
import com.pridalio.comico.th.data.EventCoinConsumeVO
import com.pridalio.comico.th.data.FreeCoinConsumeVO
import com.pridalio.comico.th.data.UserStateVO
import com.pridalio.comico.th.manager.EventManager
import com.pridalio.comico.th.`object`.PassItemVO
import com.pridalio.comico.th.ui.activity.PackageDetailActivity
import com.pridalio.comico.th.ui.activity.share.ShareActivity
import com.pridalio.comico.th.ui.download.activity.ShowDownloadListActivity
import com.pridalio.comico.th.ui.main.MainActionSubTabView
import com.pridalio.comico.th.ui.main.MainActivity
import com.pridalio.comico.th.ui.main.MainPackageFragment
import com.pridalio.comico.th.ui.main.WeeklyFilterDialog
import com.pridalio.comico.th.ui.main.eventbus.MainWeeklyScreenFilterEventBus
import com.pridalio.comico.th.utils.ComicoUtil
import com.pridalio.comico.th.utils.OnInfinitePageChangeListener
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The layouts of the older screens (ui.main, notice, subscription, activity, adaptor, fragment, packages, rental,
 * passlist) inflate in the app theme, each ButterKnife-annotated screen, view and holder there binds against its
 * layout (a missing id or a view of the wrong class fails), and the pass list's edit mode (J: delete passes) tracks
 * the checked passes for the delete button. The download list, the sub tabs and the package list leave the app's event
 * manager when their screen goes. The share screen keeps a service's cookie under a key of its own install.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = FreshInstallApp::class)
class OlderScreensLayoutsTest {

    /**
     * Only layouts in this list are inflated by everyLayoutInflates; each is tried separately, so
     * one failure does not hide another.
     */
    private val layouts = listOf(
        R.layout.actionbar_custom, R.layout.activity_dialog_sns, R.layout.activity_for_you,
        R.layout.activity_link_sns, R.layout.activity_page_title_list, R.layout.activity_quick_pass_tutorial,
        R.layout.activity_user_profile, R.layout.adapter_all_genre_header, R.layout.adapter_ecomic_enovel_title,
        R.layout.adapter_ecomic_filter, R.layout.adapter_line_banner, R.layout.adapter_new_genre_header,
        R.layout.adapter_space_8dp, R.layout.blank_for_fragment, R.layout.coin_activity,
        R.layout.coin_history_activity, R.layout.coin_history_item, R.layout.coin_product_item,
        R.layout.coupon_activity, R.layout.coupon_banner_item, R.layout.coupon_banner_space,
        R.layout.custom_tab_support_label, R.layout.custom_tab_webtoon, R.layout.dashboard_activity,
        R.layout.dashboard_cell_layout, R.layout.dashboard_view_bar, R.layout.detail_articlelist_cell_layout,
        R.layout.detail_articlelist_novel_layout, R.layout.device_management_dialog,
        R.layout.device_management_item, R.layout.ecomic_enovel_expand_view_holder, R.layout.fragment_ecomic,
        R.layout.fragment_ecomic_detail_normal, R.layout.fragment_ecomic_detail_top50,
        R.layout.genre_page_list_fragment, R.layout.guest_user_setting_nickname_layout,
        R.layout.home_layout_top_banner, R.layout.item_title, R.layout.item_top50_title,
        R.layout.layout_choose_bank, R.layout.layout_main_banner_image, R.layout.list_genre, R.layout.main_activity,
        R.layout.main_bookshelf_fragment, R.layout.main_content_item, R.layout.main_event_page_cell_layout,
        R.layout.main_event_page_view, R.layout.main_page_book_fragment,
        R.layout.main_page_cell_layout, R.layout.main_page_list_fragment, R.layout.main_page_package_fragment,
        R.layout.main_page_purchased_fragment, R.layout.main_ranking_page_view,
        R.layout.main_recommend_page_grid_cell, R.layout.main_recommend_page_grid_title_cell,
        R.layout.main_recommend_page_grid_view, R.layout.main_recommend_page_view, R.layout.main_sub_menu_search,
        R.layout.main_sub_tab_text_box, R.layout.main_sub_tab_text_box_normal, R.layout.main_webcomic_fragment,
        R.layout.main_webnovel_fragment, R.layout.network_dialog_global, R.layout.new_coin_history_layout,
        R.layout.new_flow_coin_activity, R.layout.notice_webview_activity, R.layout.package_detail_activity,
        R.layout.package_item, R.layout.paysbuy_activity, R.layout.point_activity, R.layout.point_history_activity,
        R.layout.point_history_item, R.layout.pop_up_reward_referral, R.layout.popup_banner_activity,
        R.layout.popup_filters, R.layout.progress_dialog_layout, R.layout.quest_activity,
        R.layout.quick_tutorial_layout, R.layout.ranking_page_layout, R.layout.ranking_title_item_horizontal,
        R.layout.ranking_title_item_vertical, R.layout.search_activity, R.layout.section_list_item_header,
        R.layout.share_dialog_item, R.layout.share_dialog_layout, R.layout.share_layout,
        R.layout.sns_login_activity, R.layout.switch_banner_layout, R.layout.toon_search_activity,
        R.layout.tutorial_activity, R.layout.view_home_circle_indicator_item,
        R.layout.viewholder_coin_payment_gateway, R.layout.viewholder_coin_product_item,
        R.layout.guest_user_manager_device, R.layout.guest_user_profile_layout, R.layout.coin_lack_dialog,
        R.layout.fragment_toast, R.layout.banner_fragment, R.layout.home_banner_item,
        R.layout.emoticon_item_in_user_info, R.layout.dialog_user_emoticon_all_list, R.layout.package_purchase_dialog,
        R.layout.tutorial_image_layout, R.layout.dialog_special_bonus, R.layout.search_page_fragment,
        R.layout.quest_rule_item, R.layout.quest_group_fragment, R.layout.point_lack_dialog,
        R.layout.coin_history_fragment_layout, R.layout.new_coin_history_item, R.layout.recommend_content_list_layout,
        R.layout.guest_user_setting_layout, R.layout.item_chapter_packges, R.layout.package_detail_header_view,
        R.layout.package_list_layout, R.layout.package_item_view, R.layout.rental_detail_layout,
        R.layout.rental_detail_item, R.layout.pass_list_activity, R.layout.pass_list_fragment_layout,
        R.layout.item_pass_list, R.layout.activity_package_list
    )

    /** Class (under com.pridalio.comico.th.ui) to the layout its code binds it against. */
    private val bindings = listOf(
        "main.MainActivity" to R.layout.main_activity, "main.MainCustomActionBar" to R.layout.actionbar_custom,
        "main.MainListFragment" to R.layout.main_page_list_fragment,
        "main.MainEComicFragment" to R.layout.fragment_ecomic, "main.MainENovelFragment" to R.layout.fragment_ecomic,
        "main.MainBookShelfFragment" to R.layout.main_page_book_fragment,
        "main.MainNewContentFragment" to R.layout.main_content_item,
        "main.comic.MainWebComicFragment" to R.layout.main_webcomic_fragment,
        "main.novel.MainWebNovelFragment" to R.layout.main_webnovel_fragment,
        "main.MainBookShelfFavHistoryFragment" to R.layout.main_page_book_fragment,
        "main.bookshelf.MainBookshelfFragment" to R.layout.main_bookshelf_fragment,
        "main.MainPurchasedFragment" to R.layout.main_page_purchased_fragment,
        "main.RankingListFragment" to R.layout.main_ranking_page_view,
        "main.RecommendPageFragment" to R.layout.main_recommend_page_view,
        "main.EcomicDetailNormalFragment" to R.layout.fragment_ecomic_detail_normal,
        "main.EcomicDetailTop50Fragment" to R.layout.fragment_ecomic_detail_top50,
        "main.holder.NewGiftSectionHolder" to R.layout.home_layout_gift_section,
        "notice.WebViewActivity" to R.layout.notice_webview_activity,
        "activity.ChooseBankingActivity" to R.layout.layout_choose_bank, "activity.CoinActivity" to R.layout.coin_activity,
        "activity.DashboardWebActivity" to R.layout.blank_for_fragment,
        "activity.DialogSNSActivity" to R.layout.activity_dialog_sns, "activity.ForYouActivity" to R.layout.activity_for_you,
        "activity.NewCoinFlowActivity" to R.layout.new_flow_coin_activity,
        "activity.NewCoinHistoryActivity" to R.layout.new_coin_history_layout,
        "activity.PageTitleList" to R.layout.activity_page_title_list,
        "activity.RankingFragment" to R.layout.ranking_page_layout,
        "activity.ReferralRewardActivity" to R.layout.pop_up_reward_referral,
        "activity.ToonSearchActivity" to R.layout.toon_search_activity,
        "activity.linksns.LinkSNSActivity" to R.layout.activity_link_sns,
        "activity.popup.TutorialActivity" to R.layout.tutorial_activity,
        "adaptor.CoinListAdapter\$RecyclerViewHolder" to R.layout.viewholder_coin_product_item,
        "adaptor.CoinPaymentGateListAdapter\$RecyclerViewHolder" to R.layout.viewholder_coin_payment_gateway,
        "adaptor.DeviceListAdapter\$ViewHolder" to R.layout.device_management_item,
        "adaptor.RankingListAdapter\$ViewHolder" to R.layout.item_title,
        "adaptor.TitleListAdapter\$ViewHolder" to R.layout.item_title,
        "adaptor.TitleListAdapter\$ViewHolder" to R.layout.item_top50_title,
        "fragment.BannerFragment" to R.layout.banner_fragment,
        "fragment.CoinHistoryFragment" to R.layout.coin_history_fragment_layout,
        "fragment.CoinHistoryFragment\$CoinHistoryAdapter\$ViewHolder" to R.layout.new_coin_history_item,
        "fragment.RecommendContentFragment" to R.layout.recommend_content_list_layout,
        "fragment.RecommendContentFragment\$ContentListAdapter\$ViewHolder" to R.layout.item_title,
        "fragment.SearchPageFragment" to R.layout.search_page_fragment,
        "fragment.UserManagerFragment" to R.layout.guest_user_manager_device,
        "fragment.UserProfileFragment" to R.layout.guest_user_profile_layout,
        "fragment.UserSettingFragment" to R.layout.guest_user_setting_layout,
        "packages.PackageDetailActivity" to R.layout.package_detail_activity,
        "packages.PackageDetailActivity\$ListChapterAdapter\$ItemViewHolder" to R.layout.item_chapter_packges,
        "packages.PackageDetailActivity\$ListTitleAdapter\$ItemViewHolder" to R.layout.package_item,
        "packages.PackageDetailHeaderView" to R.layout.package_detail_header_view,
        "packages.PackageListAdapter\$ViewHolder" to R.layout.package_item_view,
        "packages.PackageListFragment" to R.layout.package_list_layout,
        "rental.RentalDetailActivity" to R.layout.rental_detail_layout,
        "rental.RentalDetailAdapter\$ItemViewHolder" to R.layout.rental_detail_item,
        "passlist.PassListActivity" to R.layout.pass_list_activity,
        "passlist.PassListFragment" to R.layout.pass_list_fragment_layout
    )

    private lateinit var context: ContextThemeWrapper

    @Before
    fun theme() {
        // Runs before every test, so Fresco is initialised ahead of any inflation or screen a test
        // builds.
        Fresco.initialize(RuntimeEnvironment.getApplication())
        // The same AppTheme wrapper as in the event layouts test, shared by inflate and the
        // failure messages.
        context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
    }

    /** package_detail_activity hosts a view that needs its activity: it inflates there, as setContentView does. */
    private val host by lazy {
        // Built but not created: get() returns the activity instance, which serves only as a
        // themed context for inflating; lazy, so it is built only when package_detail_activity is
        // inflated.
        Robolectric.buildActivity(PackageDetailActivity::class.java).get().apply { setTheme(R.style.AppTheme) }
    }

    /**
     * package_detail_activity alone inflates in the activity context with no parent; every other
     * layout inflates under a throwaway FrameLayout in the themed wrapper.
     */
    private fun inflate(id: Int) = if (id == R.layout.package_detail_activity) {
        LayoutInflater.from(host).inflate(id, null)
    } else {
        LayoutInflater.from(context).inflate(id, FrameLayout(context), false)
    }

    @Test
    fun everyLayoutInflates() {
        // Throwable is caught so errors as well as exceptions are recorded. The message names the
        // innermost cause: generateSequence follows cause until it is null and last() takes the
        // deepest, so an InflateException wrapping another error reports that error.
        val failures = layouts.mapNotNull { id ->
            try {
                inflate(id); null
            } catch (e: Throwable) {
                "${context.resources.getResourceEntryName(id)}: ${generateSequence(e) { it.cause }.last()}"
            }
        }
        // An empty list means every layout inflated; otherwise the message lists each failing name
        // with its cause.
        assertEquals(emptyList<String>(), failures)
    }

    @Test
    fun everyAnnotatedClassBindsToItsLayout() {
        // The helper receives the package root, the class-to-layout pairs and inflate, so
        // package_detail_activity gets its activity context there too; an empty result means every
        // pair bound.
        assertEquals(emptyList<String>(), LayoutInflation.butterKnifeFailures("com.pridalio.comico.th.ui", bindings, ::inflate))
    }

    /** Reset in the weekly list's filter tells the list of each content type (comic, novel, book) to drop its sort and filter. */
    @Test
    fun resetInTheWeeklyFilterTellsTheListOfEachContentType() {
        // A plain Activity is enough to host WeeklyFilterDialog.
        val activity = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        val resets = mutableListOf<Int>()
        // The receiver records the fragmentType of each onResetFilter it gets; onFilter is
        // ignored.
        val receiver = MainWeeklyScreenFilterEventBus.Receiver()
        receiver.subscribeFilterEvent(object : MainWeeklyScreenFilterEventBus.FilterEvent {
            override fun onFilter(fragmentType: Int) {}
            override fun onResetFilter(fragmentType: Int) { resets += fragmentType }
        })
        // Each of the three types opens its own dialog and clicks reset, so 100, 101 and 102 must
        // each arrive once, in that order.
        for (type in listOf(100, 101, 102)) {
            WeeklyFilterDialog(activity, type).apply { show() }.findViewById<View>(R.id.bt_reset)!!.performClick()
        }
        // Unsubscribed before the assertion, so the receiver is released even when the assertion
        // fails.
        receiver.unsubscribe()
        assertEquals(listOf(100, 101, 102), resets)
    }

    @Test
    fun editModeFollowsTheCheckedPasses() {
        val activity = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        // Passes with ids 1 and 2; the adapter also receives the count text, the select-all box
        // and the delete button that it updates.
        val passes = arrayListOf(pass(1), pass(2))
        val count = TextView(activity)
        val all = CheckBox(activity)
        val delete = TextView(activity)
        val adapter = PassListAdapter(activity, passes, count, all, delete)

        // Selecting all makes isCheckedConfrim list both ids in order and enables delete; clearing
        // empties the list and disables delete again.
        adapter.setSelectAll(true)
        assertEquals(listOf(1, 2), adapter.isCheckedConfrim)
        assertTrue(delete.isEnabled)

        adapter.setSelectAll(false)
        assertTrue(adapter.isCheckedConfrim.isEmpty())
        assertFalse(delete.isEnabled)
    }

    /**
     * A minimal pass: an id and a name built from it, such as "title 1".
     */
    private fun pass(id: Int) = PassItemVO().apply { this.id = id; name = "title $id" }

    /** A link that reaches the older main screen while it runs (it is single-top) opens what it names. */
    @Test
    fun aLinkThatReachesTheRunningMainScreenOpensWhatItNames() {
        // without the stand-in, whose home ranking answer this older screen can't read, its calls fail and are let be
        (RuntimeEnvironment.getApplication() as FreshInstallApp).server.stop()
        // Created without an extra, so whatever it starts at first comes from the screen itself.
        val main = Robolectric.buildActivity(MainActivity::class.java).create().start().resume()
        val started = { generateSequence { shadowOf(main.get()).nextStartedActivity }.map { it.component?.className }.toList() }
        // Drains the activities the screen started on its own, so the next call sees only what the
        // link started.
        started()
        // newIntent hands the intent to the running activity, as a single-top screen receives it,
        // with the link under EXTRA_DEEP_LINK_URL.
        main.newIntent(Intent(main.get(), MainActivity::class.java).putExtra(MainActivity.EXTRA_DEEP_LINK_URL, "melralin://coupon"))
        assertTrue(CouponActivity::class.java.name in started())
    }

    /** On sign-in the older main screen keeps the event-coin balance as the user's event coins, apart from the free coins. */
    @Test
    fun onSignInTheMainScreenKeepsTheEventCoinsApartFromTheFreeCoins() {
        (RuntimeEnvironment.getApplication() as FreshInstallApp).server.stop()
        // BaseVO.mUserStateVO is static, so the previous value is saved here and restored in
        // finally, leaving later tests unaffected even when an assertion fails.
        val main = Robolectric.buildActivity(MainActivity::class.java).create().start().resume().get()
        val before = BaseVO.mUserStateVO
        BaseVO.mUserStateVO = UserStateVO().apply {
            eventCoinConsume = EventCoinConsumeVO().apply { balance = 5 }
            freeCoinComsume = FreeCoinConsumeVO().apply { balance = 20 }
        }
        try {
            // A "login" event with a null payload makes the screen read the user state: balances 5
            // and 20 must land separately in currentEventCoin and currentCoin, not as 25 in one of
            // them.
            main.onListener("login", null)
            assertEquals(5L, Constant.currentEventCoin)
            assertEquals(20L, Constant.currentCoin)
        } finally {
            BaseVO.mUserStateVO = before
        }
    }

    /** The main screens' banner pager turns round at its ends, but a short drag forward on the first banner springs back. */
    @Test
    fun aShortDragForwardOnTheFirstBannerSpringsBackToIt() {
        val activity = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        val pager = ViewPager(activity)
        // Five bare views; the adapter adds each to the container and removes it again.
        pager.adapter = object : PagerAdapter() {
            override fun getCount() = 5
            override fun isViewFromObject(view: View, item: Any) = view === item
            override fun instantiateItem(container: ViewGroup, position: Int) = View(activity).also { container.addView(it) }
            override fun destroyItem(container: ViewGroup, position: Int, item: Any) = container.removeView(item as View)
        }
        // OnInfinitePageChangeListener is what turns the pager round at its ends.
        pager.addOnPageChangeListener(OnInfinitePageChangeListener(pager))
        // Set as content so the pager is measured and laid out before the first touch.
        activity.setContentView(pager)
        val looper = shadowOf(Looper.getMainLooper())
        looper.idle()

        // a slow drag of 60 px to the left, let go, and the frames that settle it
        val down = SystemClock.uptimeMillis()
        // Down at x=200, moves to 180 and 140, up at 140: a 60 px drag to the left, with 300 ms of
        // idle after each event so the fling velocity stays low.
        for ((action, x) in listOf(MotionEvent.ACTION_DOWN to 200f, MotionEvent.ACTION_MOVE to 180f, MotionEvent.ACTION_MOVE to 140f, MotionEvent.ACTION_UP to 140f)) {
            pager.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, 100f, 0))
            looper.idleFor(Duration.ofMillis(300))
        }
        // Sixty frames of 16 ms, about one second, let the settling scroll finish before the page
        // is read.
        repeat(60) { pager.computeScroll(); looper.idleFor(Duration.ofMillis(16)) }
        // Still page 0: the short forward drag neither moved on to page 1 nor turned round to the
        // last page.
        assertEquals(0, pager.currentItem)
    }

    /** The listeners that the app's event manager holds for [type]. */
    private fun listeners(type: String): List<*> =
        (EventManager::class.java.getDeclaredField("listenerMap").apply { isAccessible = true }.get(EventManager.instance) as Map<*, *>)[type] as List<*>? ?: emptyList<Any>()

    @Test
    fun theDownloadListLeavesTheEventManagerWithItsScreen() {
        // setup() places the download list fragment in its container, and it must be registered
        // for "login" while the screen lives.
        val screen = Robolectric.buildActivity(ShowDownloadListActivity::class.java).setup()
        val list = screen.get().supportFragmentManager.findFragmentById(R.id.download_list_container)!!
        assertTrue(list in listeners("login"))
        // Taking the screen through pause, stop and destroy must leave the fragment in neither the
        // login nor the logout list.
        screen.pause().stop().destroy()
        assertFalse(list in listeners("login"))
        assertFalse(list in listeners("logout"))
    }

    @Test
    fun theSubTabsLeaveTheEventManagerWithTheirScreen() {
        val screen = Robolectric.buildActivity(android.app.Activity::class.java).setup()
        // The sub tab view is set as the content of a plain Activity, so its listeners come and go
        // with that activity's window.
        val tabs = MainActionSubTabView(screen.get())
        screen.get().setContentView(tabs)
        screen.pause().stop().destroy()
        assertFalse(tabs in listeners("neweventshow"))
        assertFalse(tabs in listeners("neweventhide"))
    }

    @Test
    fun thePackageListLeavesTheEventManagerWithItsScreen() {
        // The theme is set before setup so the fragment's layout inflates with AppTheme.
        val screen = Robolectric.buildActivity(FragmentActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.setup()
        val packages = MainPackageFragment()
        // commitNow adds the fragment at once, so it is fully attached before the screen is
        // destroyed.
        screen.get().supportFragmentManager.beginTransaction().add(android.R.id.content, packages).commitNow()
        screen.pause().stop().destroy()
        assertFalse(packages in listeners("responsepackage"))
    }

    /** A Facebook share's cookie, stored once the service's share form loads, differs between two installs; each reads its own back. */
    @Test
    fun theShareScreenKeepsItsCookieUnderAKeyOfItsOwnInstall() {
        val app = RuntimeEnvironment.getApplication()
        val cookies = CookieManager.getInstance()
        // Each call builds and sets up a new ShareActivity from the Facebook share intent that
        // ComicoUtil makes.
        val share = { Robolectric.buildActivity(ShareActivity::class.java, ComicoUtil.makeFacebookLocalIntent(app, "https://example.com/titles/1", "", "Title", "")).setup().get() }
        // stored sets a Facebook cookie, opens a share screen, reports the share form as loaded
        // through the WebView's client, and returns what the screen saved under facebook_cookie in
        // comic_share.
        val stored = {
            cookies.setCookie("https://m.facebook.com/", "c_user=1")
            val webView = share().findViewById<WebView>(R.id.share_wb)
            shadowOf(webView).webViewClient.onPageFinished(webView, "https://m.facebook.com/sharer.php?u=1")
            app.getSharedPreferences("comic_share", Context.MODE_PRIVATE).getString("facebook_cookie", null)
        }
        // The value stored by the first install.
        val first = stored()
        // the app's data cleared, as a reinstall leaves it
        app.dataDir.resolve("shared_prefs").list()!!.forEach { app.deleteSharedPreferences(it.removeSuffix(".xml")) }
        // After the clear, the same cookie is stored as a different value, since the second
        // install has a key of its own.
        assertNotEquals(first, stored())

        // With every cookie removed, a new share screen alone must restore c_user=1 for the feed
        // dialog's URL from what it stored.
        cookies.removeAllCookies(null)
        share()
        assertEquals("c_user=1", cookies.getCookie("https://www.facebook.com/dialog/feed"))
    }
}
