/*
 * Hosts the app's main screen: a bottom TabLayout built from a list of ItemPage entries, a header
 * menu, a profile drawer, and a content frame whose fragment is swapped by changeChildScreen.
 * onCreate restores the plus-mode switch, registers push and ad services, and builds the drawer
 * and tabs. It then either sends the user to login when the access token is empty, or resolves the
 * launch deep link and opens the child screen carried by the intent. Child fragments send
 * navigation requests through onNavigateTo, which routes them to navigators, screen changes or
 * background work. The public changeChildScreen keeps the hosted fragment, the selected tab, the
 * shared itemType LiveData the header observes, and the popup banner requests in step.
 */
package com.melralin.main

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.melralin.bookshelf.navigation.BookshelfEComicChapterNavigateAction
import com.melralin.bookshelf.navigation.BookshelfENovelChapterNavigateAction
import com.melralin.bookshelf.navigation.BookshelfWebComicChapterNavigateAction
import com.melralin.bookshelf.navigation.BookshelfWebNovelChapterNavigateAction
import com.melralin.bookshelf.views.tabs.download.BookshelfDownloadFragment
import com.melralin.bookshelf.views.tabs.history.list.BookshelfHistoryListFragment
import com.melralin.comic_novel.comic.views.ecomic.EComicFragment
import com.melralin.comic_novel.comic.views.ecomic.EComicRankingFragment
import com.melralin.comic_novel.comic.views.ecomic.EComicSectionFragment
import com.melralin.comic_novel.comic.views.sale.SaleTitleFragment
import com.melralin.comic_novel.comic.views.webcomic.WebComicCompletedFragment
import com.melralin.comic_novel.comic.views.webcomic.WebComicFragment
import com.melralin.comic_novel.comic.views.webcomic.WebComicRankingFragment
import com.melralin.comic_novel.comic.views.webcomic.WebComicWeekFragment
import com.melralin.comic_novel.novel.views.enovel.ENovelRankingFragment
import com.melralin.comic_novel.novel.views.enovel.ENovelSectionFragment
import com.melralin.comic_novel.novel.views.webnovel.WebNovelCompletedFragment
import com.melralin.comic_novel.novel.views.webnovel.WebNovelRankingFragment
import com.melralin.comic_novel.novel.views.webnovel.WebNovelWeekFragment
import com.melralin.comicobaselib.preference.BasePreference
import com.melralin.common.BaseActivity
import com.melralin.common.BaseFragment
import com.melralin.common.bus.HomeBadgeNewBus
import com.melralin.common.enums.TargetType
import com.melralin.common.extension.ToastDuration
import com.melralin.common.extension.addToBackStackFragment
import com.melralin.common.extension.dpToPx
import com.melralin.common.extension.gone
import com.melralin.common.extension.replaceFragment
import com.melralin.common.extension.showToast
import com.melralin.common.extension.visible
import com.melralin.common.navigation.NavigateAction
import com.melralin.common.utils.AppDataUtil
import com.melralin.common.utils.DeviceUtil
import com.melralin.common_jvm.extension.nullable.defaultEmpty
import com.melralin.common_jvm.extension.nullable.defaultFalse
import com.melralin.common_jvm.extension.nullable.defaultZero
import com.melralin.domain.entities.TitleLevel
import com.melralin.gift_list.views.GiftListFragment
import com.melralin.gift_list.views.GiftTitleListFragment
import com.melralin.home.views.HomeFragment
import com.melralin.home.views.PremiumGachaFragment
import com.melralin.main.databinding.ActivityMainBinding
import com.melralin.main.mapper.ItemTypeMainChildScreenMapper
import com.melralin.main.mapper.MainChildScreenItemTypeMapper
import com.melralin.main.viewmodel.MainHeaderSharedViewModel
import com.melralin.main.viewmodel.MainViewModel
import com.melralin.main.views.ItemTypeListener
import com.melralin.main.views.MainPageAdapter
import com.melralin.navigation.ChapterDetailNavigator
import com.melralin.navigation.ChapterNavigator
import com.melralin.navigation.CoinNavigator
import com.melralin.navigation.CouponNavigator
import com.melralin.navigation.DashboardWebNavigator
import com.melralin.navigation.FAQNavigator
import com.melralin.navigation.ForYouNavigator
import com.melralin.navigation.GiftListNavigator
import com.melralin.navigation.LibrariesNavigator
import com.melralin.navigation.NewReleaseNavigator
import com.melralin.navigation.PackageNavigator
import com.melralin.navigation.SearchNavigator
import com.melralin.navigation.SettingNavigator
import com.melralin.navigation.StoryNavigator
import com.melralin.navigation.Top50Navigator
import com.melralin.navigation.UtilsNavigator
import com.melralin.navigation.login.LoginManager
import com.melralin.navigation.login.LoginNavigator
import com.melralin.navigation.main.ItemType
import com.melralin.navigation.main.MainBookShelfFragmentProvider
import com.melralin.navigation.main.MainChildScreen
import com.melralin.navigation.main.MainChildScreen.*
import com.melralin.navigation.main.MainComicType
import com.melralin.navigation.main.MainHomeFragmentProvider
import com.melralin.navigation.main.MainNavigationShareViewModel
import com.melralin.navigation.main.MainNavigator
import com.melralin.navigation.main.MainNovelType
import com.melralin.navigation.main.MainProfileFragmentProvider
import com.melralin.navigation.main.MainSearchFragmentProvider
import com.melralin.navigation.main.comic.MainComicFragmentProvider
import com.melralin.navigation.main.comic.MainWeekItemTab
import com.melralin.navigation.main.novel.MainNovelFragmentProvider
import com.melralin.navigation.main.popup.PopupBannerGroup
import com.melralin.navigation.main.popup.PopupRequest
import com.melralin.navigation.profile.HistoryNavigator
import com.melralin.navigation.profile.ProfileInfoNavigator
import com.melralin.navigation.profile.ProfileNavigator
import com.melralin.navigation.push.PushNavigator
import com.melralin.navigation.scheme.InternalSchemeManager
import com.melralin.navigation.scheme.SchemeManager
import com.melralin.navigation.title_detail.TitleContentType
import com.melralin.navigation.topup.TopUpNavigator
import com.melralin.navigation.topup.UnconsumeCheckerNavigator
import com.melralin.popups.PopupsFragment
import com.melralin.popups.newgift.view.EventGiftFragment
import com.melralin.popups.newgift.view.ExpireGiftFragment
import com.melralin.popups.newgift.view.FreeGiftFragment
import com.melralin.popups.recharge.RechargeEventFragment
import com.melralin.popups.viewmodel.ShowPopupsSharedViewModel
import com.melralin.profile.views.ProfileDrawerFragment
import com.melralin.stories.views.VideoChapterViewActivity
import com.google.android.material.tabs.TabLayout
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Implements StartChildScreenFromDeepLink, so other components holding a reference to this
 * activity can hand it a deep-link string to process through the scheme manager.
 */
class MainActivity : BaseActivity(), MainNavigator.StartChildScreenFromDeepLink {

    /**
     * Intent builders and readers for the two extras this activity understands: a deep-link URL
     * and the MainChildScreen to open first.
     */
    companion object {
        val TAG = "MainActivity"

        /**
         * FLAG_ACTIVITY_CLEAR_TOP removes any activities stacked above an existing MainActivity in
         * the task. Whether that instance receives onNewIntent or is recreated depends on its
         * launch mode.
         */
        fun newIntent(context: Context, deepLinkUrl: String?, mainChildScreen: MainChildScreen?): Intent {
            return Intent(context, MainActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                putExtra(EXTRA_DEEP_LINK_URL, deepLinkUrl)
                // MainChildScreen is stored as a Serializable extra and read back by
                // getChildScreen. A null value here makes getChildScreen fall back to HOME.
                putExtra(EXTRA_CHILD_SCREEN, mainChildScreen)
            }
        }

        /**
         * NEW_TASK plus CLEAR_TASK discards every activity in the target task before starting this
         * one. This lets the intent be started from a non-activity context and leaves MainActivity
         * as the task's only activity.
         */
        fun newIntentClearTaskNewTask(context: Context, deepLinkUrl: String?, mainChildScreen: MainChildScreen?): Intent {
            return Intent(context, MainActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                putExtra(EXTRA_DEEP_LINK_URL, deepLinkUrl)
                putExtra(EXTRA_CHILD_SCREEN, mainChildScreen)
            }
        }

        fun getDeepLinkUrl(mainActivity: MainActivity): String? {
            return getDeepLinkUrl(mainActivity.intent)
        }
        /**
         * Returns null when the intent is null, has no extras bundle, or lacks the key, so callers
         * treat every one of those cases as "no deep link".
         */
        fun getDeepLinkUrl(intent:Intent?): String? = intent?.extras?.getString(EXTRA_DEEP_LINK_URL)

        fun getChildScreen(mainActivity: MainActivity): MainChildScreen {
            // The safe cast means a missing extra, a null extra or a value of another type all
            // yield HOME, so this never returns null.
            return (mainActivity.intent.extras?.getSerializable(EXTRA_CHILD_SCREEN) as? MainChildScreen) ?: MainChildScreen.HOME
        }

        /**
         * Both keys are private, so only the helpers in this companion write or read these extras.
         */
        private const val EXTRA_DEEP_LINK_URL = "deep_link_url"
        private const val EXTRA_CHILD_SCREEN = "mainChildScreen"
        /**
         * Request code compared in onActivityResult to recognise results that should open the
         * premium gacha screen. It is public so the launching screen can reuse it.
         */
        const val gachaResultCode = 130013
    }

    /**
     * Processes deep-link strings from push notices, the clipboard, banners, onNewIntent and
     * startInitScreen. Its processing can start other screens or call back into changeChildScreen.
     */
    private val schemeManager: SchemeManager by inject()

    /**
     * Activity-scoped popup view model. handleShowPopupsWhenChangeTab, showPopupRanking and
     * showPopupWeek send it lists of PopupRequest to display.
     */
    private val showPopupsSharedViewModel: ShowPopupsSharedViewModel by viewModel()
    private val mainHeaderSharedViewModel: MainHeaderSharedViewModel by viewModel()
    /**
     * Its itemType LiveData is written by changeChildScreen and the header callbacks, and is
     * observed in onCreate to push the current ItemType into the header menu.
     */
    private val mainNavigationShareViewModel: MainNavigationShareViewModel by viewModel()

    /**
     * Assigned first thing in onCreate. Every binding access, including the drawer and header
     * callbacks, depends on that assignment having run, otherwise
     * UninitializedPropertyAccessException is thrown.
     */
    private lateinit var activityMainBinding: ActivityMainBinding
    private val itemTypeMainChildScreenMapper: ItemTypeMainChildScreenMapper by inject()
    private val searchNavigator: SearchNavigator by inject()
    private val profileDrawerFragmentProvider: MainProfileFragmentProvider by inject()
    private val profileNavigator: ProfileNavigator by inject()
    private val historyNavigator: HistoryNavigator by inject()
    private val topUpNavigator: TopUpNavigator by inject()
    private val coinNavigator: CoinNavigator by inject()
    private val loginNavigator: LoginNavigator by inject()
    private val profileInfoNavigator: ProfileInfoNavigator by inject()
    private val chapterNavigator: ChapterNavigator by inject()
    private val packageNavigator: PackageNavigator by inject()
    private val settingNavigator: SettingNavigator by inject()
    private val giftListNavigator: GiftListNavigator by inject()

    private val couponNavigator: CouponNavigator by inject()
    private val chapterDetailNavigator: ChapterDetailNavigator by inject()
    private val top50Navigator: Top50Navigator by inject()
    private val newReleaseNavigator: NewReleaseNavigator by inject()
    private val forYouNavigator: ForYouNavigator by inject()
    private val unconsumeCheckerNavigator: UnconsumeCheckerNavigator by inject()
    private val pushNavigator: PushNavigator by inject()
    private val librariesNavigator: LibrariesNavigator by inject()
    private val dashboardWebNavigator: DashboardWebNavigator by inject()
    private val faqNavigator: FAQNavigator by inject()
    private val mainHomeFragmentProvider: MainHomeFragmentProvider by inject()
    private val mainComicFragmentProvider: MainComicFragmentProvider by inject()
    private val mainNovelFragmentProvider: MainNovelFragmentProvider by inject()
    private val mainSearchFragmentProvider: MainSearchFragmentProvider by inject()
    private val mainBookShelfFragmentProvider: MainBookShelfFragmentProvider by inject()
    private val mainChildScreenItemTypeMapper: MainChildScreenItemTypeMapper by inject()

    private val internalSchemeManager: InternalSchemeManager by inject()

    /**
     * Rebuilt by initTabItems. A page's position in this list is the TabLayout tab position and
     * the Int stored in the tab view's tag, so the two must stay in the same order.
     */
    private val tabs: MutableList<MainPageAdapter.ItemPage> = mutableListOf()

    private val mainViewModel: MainViewModel by viewModel()

    /**
     * The screen most recently passed to the private changeChildScreen. changePage reads it to
     * know whether the gift screen is being left.
     */
    private var currentScreen : MainChildScreen? = null

    private val storyNavigator : StoryNavigator by inject()
    /**
     * Time in milliseconds of the last "press back again" toast. Starting at 0 means the first
     * back press always shows the toast instead of finishing.
     */
    private var backKeyPressedTime: Long = 0L
    /**
     * Set by startInitScreen when a non-home launch link is present. requestClipboard consumes it
     * once: the next clipboard link found is discarded rather than processed, and the clipboard is
     * still cleared.
     */
    var hasDeepLink:Boolean = false

    /**
     * The receiver is created with this activity's lifecycle as a Koin parameter, so the
     * subscription made in onCreate is tied to that lifecycle.
     */
    private val homeBadgeNewBus: HomeBadgeNewBus.Receiver by inject {
        parametersOf(lifecycle)
    }
    private val homeBadgeSender: HomeBadgeNewBus.Sender by inject()

    /**
     * Preference store over the "login.dat" file, created in onCreate. It is nullable, so reads go
     * through ?. with defaultFalse or defaultZero supplying values when it is null.
     */
    private var sharePreference : BasePreference? = null
    /**
     * Last tab chosen, written both by selectInitTab and by the tab click listener before it calls
     * changePage.
     */
    private var currentTab : ItemType? = null
    private val loginManager : LoginManager by inject()
    private val utilsNavigator: UtilsNavigator by inject()

    /**
     * Runs the unconsumed-purchase check every time the activity becomes visible again, not only
     * on first creation.
     */
    override fun onStart() {
        super.onStart()
        unconsumeCheckerNavigator.check(this)
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must come before every other step below, since nearly all of them touch
        // activityMainBinding.
        activityMainBinding = DataBindingUtil.setContentView(this, R.layout.activity_main)

        VideoChapterViewActivity.initPlayers(this.application)

        sharePreference = BasePreference(this, "login.dat")
        // Whenever changeChildScreen or a header callback sets itemType, the header menu receives
        // the new value, keeping its state in step with the hosted screen.
        mainNavigationShareViewModel.itemType.observe(this, Observer {
            activityMainBinding.headerMenu.setItemType(it)
        })

        // Only in the plus app build: the stored "switchOnM" flag seeds the switch. A guest always
        // has the flag overwritten to false first, so the switch never starts checked for a guest.
        if(DeviceUtil.isPlusApp()){
            var isPlusByUserNo : Boolean = sharePreference?.get("switchOnM",false).defaultFalse()
            if (loginManager.isGuest){
                sharePreference?.put("switchOnM",false)
                isPlusByUserNo = false
            }
            activityMainBinding.headerMenu.plusSwitch.isChecked = isPlusByUserNo
            activityMainBinding.headerMenu.plusSwitch.visibility = View.VISIBLE
            // Setting isChecked back to false inside this listener re-enters it with isChecked
            // false, so that second call runs the else branch: it stores false, turns the device
            // switch off, resets the token and reloads HOME, while openLinkAccount is called from
            // the first call.
            activityMainBinding.headerMenu.plusSwitch.setOnCheckedChangeListener { buttonView, isChecked ->

                if(isChecked && loginManager.isGuest){
                    activityMainBinding.headerMenu.plusSwitch.isChecked = false
                    openLinkAccount()
                }else{
                    // A non-guest toggle persists the choice, passes it to DeviceUtil, resets the
                    // access token and then reloads the HOME screen through the public
                    // changeChildScreen, which also reselects the home tab.
                    sharePreference?.put("switchOnM",isChecked)
                    DeviceUtil.setSwitch(isChecked)
                    utilsNavigator.resetAccessToken()
                    changeChildScreen(MainChildScreen.HOME)
                }
            }
        }


        // Registers the device-specific analytics only when DeviceUtil reports a matching device.
        if(DeviceUtil.isHuaweiDevice()){
            librariesNavigator.registerHuaweiAnalytic()
        }
        // A user number of 0, whether stored or the default, means handlePush skips push-token
        // registration.
        val userId : Long = sharePreference?.get("userno",0L).defaultZero()

        // Launched in lifecycleScope, so the ad registration is bound to this activity and
        // cancelled if the activity is destroyed.
        lifecycleScope.launch {
            librariesNavigator.registerAdManagement(this@MainActivity)
        }
        // handlePush runs before initView. If it opens the drawer for an expired local push, the
        // ProfileDrawerFragment has not been added yet, so requestUpdateSettingInfo finds nothing
        // to refresh at that point.
        handlePush(userId)

        initView()

        val accessToken = AppDataUtil.getAccessToken()
        Log.e("Mira", "accessToken is ${if (accessToken.isEmpty()) "empty" else "present"}")
        // With no access token the login screen is opened and finishAffinity closes this activity
        // along with the ones below it that share its affinity. startInitScreen is skipped in that
        // case.
        if (accessToken.isEmpty()){
            loginNavigator.openLoginScreen(this, 0, false, 0L)
            finishAffinity()
        }else {
            startInitScreen()
        }

        // The badge bus reports whether something new exists. true shows the new-gift dot in the
        // header and false hides it.
        homeBadgeNewBus.subscribeHomeBadgeUpdate {
            if (it) {
                activityMainBinding.headerMenu.viewNewGift.visible()
            } else {
                activityMainBinding.headerMenu.viewNewGift.gone()
            }
        }
    }


    /**
     * Reads the push flags from the launch intent. An expired local push wins and opens the
     * drawer. A server push only acts when it is a notice with a non-empty URL. Token registration
     * is independent of both flags.
     */
    private fun handlePush(userID: Long) {
        val isPush = intent.getBooleanExtra("nni_push", false)
        // 푸시 알림 표출부분 localpush 처리
        val isExpiredLocal = intent.getBooleanExtra("nni_push_expired_local", false)
        if (isExpiredLocal) {
            showDrawerSetting()
        } else if (isPush) {
            // 푸시 알림 표출부분 server push 처리
            val isNotice = intent.getBooleanExtra("NOTIFICATION_NOTICE", false)
            // defaultEmpty turns a missing URL into an empty string, so the isNotEmpty check below
            // rejects it.
            val noticeUrl = getIntent().getStringExtra("NOTIFICATION_NOTICE_URL").defaultEmpty()

            if (isNotice && noticeUrl.isNotEmpty()) {
                schemeManager.process(this, noticeUrl)
            }
        }

        // Only a positive user number is sent to the server-side token registration.
        if (userID > 0) {
            pushNavigator.registerTokenByServer(this, userID)
        }

    }

    private fun initView() {

        // The provider's result is cast to BaseFragment for replaceFragment. A provider returning
        // any other type would throw ClassCastException here.
        val drawerFragment = profileDrawerFragmentProvider.get()
        replaceFragment(drawerFragment as BaseFragment, R.id.vgProfileDrawer)

        // The intent's child screen is mapped to an ItemType so the Comic and Bookshelf tabs can
        // start with the sub-type that screen asks for.
        val tab = getChildScreen(this)
        initTabItems(mainChildScreenItemTypeMapper.map(tab))

        // Must follow initTabItems, because initTabLayout creates one TabLayout tab per entry in
        // tabs.
        initTabLayout()

        this.activityMainBinding.headerMenu.setListener(object : ItemTypeListener {

            override fun onHeaderClick(currentItemType: ItemType, isWTitle : Boolean) {
                // A plain header click only publishes the item type; it does not swap the fragment
                // or change the selected tab.
                mainNavigationShareViewModel.itemType.value = currentItemType
            }

            // Picks the e-book variant matching the current item type: a Novel item opens E_NOVEL,
            // anything else E_COMIC. The private overload only swaps the fragment, so this
            // callback publishes itemType itself and leaves tab selection and popups untouched.
            override fun onEComicClick(itemType: ItemType) {
                if (itemType is ItemType.Novel) {
                    mainNavigationShareViewModel.itemType.value = ItemType.Novel(MainNovelType.EMainNovel(null))
                    this@MainActivity.changeChildScreen(MainChildScreen.E_NOVEL, false)
                } else {
                    mainNavigationShareViewModel.itemType.value = ItemType.Comic(MainComicType.EMainComic(null))
                    this@MainActivity.changeChildScreen(MainChildScreen.E_COMIC, false)
                }
            }

            // Same pattern as onEComicClick for the web variants: Novel opens WEB_NOVEL, anything
            // else WEB_COMIC, again without tab reselection or popup requests.
            override fun onWebComicClick(itemType: ItemType) {
                if (itemType is ItemType.Novel) {
                    mainNavigationShareViewModel.itemType.value = ItemType.Novel(MainNovelType.WebMainNovel(null))
                    this@MainActivity.changeChildScreen(MainChildScreen.WEB_NOVEL, false)
                } else {
                    mainNavigationShareViewModel.itemType.value = ItemType.Comic(MainComicType.WebMainComic(null))
                    this@MainActivity.changeChildScreen(MainChildScreen.WEB_COMIC, false)
                }
            }

            // Publishes the Sale comic type and swaps in the sale fragment through the
            // fragment-only overload.
            override fun onSaleClick() {
                mainNavigationShareViewModel.itemType.value = ItemType.Comic(MainComicType.Sale)
                this@MainActivity.changeChildScreen(MainChildScreen.SALE, false)
            }

            override fun onWalletClick() {
                topUpNavigator.openTopUp(this@MainActivity)
            }

            override fun onSearchClick() {
                this@MainActivity.searchNavigator.goToSearch(this@MainActivity)
            }
            // Goes through the public changeChildScreen, so the mapped tab is selected, itemType
            // published and any popups requested, unlike the e-book and web callbacks above.
            override fun onHomeSearchClick() {
                this@MainActivity.changeChildScreen(MainChildScreen.SHORTCUT)
            }
        })
        this.activityMainBinding.drawerLayout.addDrawerListener(object : DrawerLayout.DrawerListener {
            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {

            }

            override fun onDrawerOpened(drawerView: View) {
            }

            override fun onDrawerClosed(drawerView: View) {
            }

            override fun onDrawerStateChanged(newState: Int) {

            }
        })

        // Opens the profile drawer. giftMenuListener triggers the same path by calling
        // performClick on this view.
        activityMainBinding.headerMenu.vgHome.setOnClickListener {
            showDrawerSetting()
        }

        // The user state is refreshed in onResume through getUserState. Each update formats the
        // nickname into the bookshelf title string.
        mainViewModel.getUserStateLiveData().observe(this){
            this.activityMainBinding.headerMenu.tvBookShelfTitle.text = resources.getString(
                R.string.title_bookshelf,it.nickName
            )
        }
    }

    /**
     * Both steps run on every resume, so the user state and a copied deep link are re-checked
     * whenever the user returns to this screen.
     */
    override fun onResume() {
        super.onResume()
        mainViewModel.getUserState()
        requestClipboard()

    }


    /**
     * The read is posted to the decor view's message queue, so it runs after the current resume
     * pass rather than inside onResume.
     */
    private fun requestClipboard(){
        this.window.decorView.post {
           try {
               val clipBoard =
                   this@MainActivity.application.applicationContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
               if (clipBoard != null && clipBoard.hasPrimaryClip()) {
                   // primaryClip is read again with !! after hasPrimaryClip. Only the first item's
                   // text is examined, and a non-text clip gives null text, which the checks below
                   // reject.
                   if (clipBoard.primaryClip!!.itemCount > 0) {
                       val text = clipBoard.primaryClip!!.getItemAt(0).text
                       if (text != null && text.isNotEmpty() && text.contains("melralin://")) {
                           val message = text.split("melralin:")
                           for (msg in message) {
                               if (msg.startsWith("//")) {
                                   // A pending launch deep link suppresses exactly one clipboard
                                   // link: the flag is cleared and this link is dropped.
                                   if (this.hasDeepLink) {
                                       this.hasDeepLink = false
                                   } else {
                                       this.schemeManager.process(this,"melralin:$msg")
                                   }
                                   // Replacing the clip with empty text stops the same link from
                                   // being processed again on the next resume.
                                   clipBoard.setPrimaryClip(ClipData.newPlainText("", ""))
                                   return@post
                               }
                           }
                       }
                       // Reached only if the first block did not return. Pieces found after the
                       // second prefix are rewritten with the "melralin:" prefix, so they go
                       // through the same scheme handling as the first form.
                       if (text != null && text.isNotEmpty() && text.contains("lezhinth://")) {
                           val message = text.split("lezhinth:")
                           for (msg in message) {
                               if (msg.startsWith("//")) {
                                   if (this.hasDeepLink) {
                                       this.hasDeepLink = false
                                   } else {
                                       this.schemeManager.process(this,"melralin:$msg")
                                   }
                                   clipBoard.setPrimaryClip(ClipData.newPlainText("", ""))
                                   return@post
                               }
                           }
                       }
                   }
               }
           }catch (e : Exception){
               e.printStackTrace()
           }
        }
    }

    /**
     * Scans only the activity's top-level fragments, refreshes the first ProfileDrawerFragment
     * found, and the return inside the inline forEach exits the whole function.
     */
    private fun requestUpdateSettingInfo(){
        val fragmentList = supportFragmentManager.fragments
        fragmentList.forEach {
            if (it is ProfileDrawerFragment){
                it.requestData()
                return
            }
        }
    }

    /**
     * Records the tab as current and selects it. The isShowHomePopup argument does not change what
     * happens here.
     */
    private fun selectInitTab(initType: ItemType, isShowHomePopup: Boolean){
        this.currentTab = initType
        selectTab(initType)
    }

    private fun selectTab(type: ItemType) {
        // Matches by class, not by equality. ItemType.Comic(EMainComic) therefore selects the
        // comic tab even when that tab holds WebMainComic. A type with no tab gives -1, getTabAt
        // returns null and nothing is selected.
        val index = tabs.indexOfFirst { it.itemType::class == type::class }
        selectTab(index)
    }

    private fun selectTab(index: Int) {
        // select() fires the OnTabSelectedListener registered in initTabLayout, which only updates
        // header visibility. It does not call changePage, so no fragment is replaced here.
        val tab = this.activityMainBinding.tlMain.getTabAt(index)
        tab?.select()
    }

    /**
     * Builds five pages in fixed order, at positions 0 to 4: Home, comic, Shortcut, Gift,
     * bookshelf. Clearing first makes repeated calls safe.
     */
    private fun initTabItems(initType: ItemType) {
        this.tabs.clear()

        this.tabs.add(MainPageAdapter.ItemPage(
            getString(R.string.main_tab_home),
            R.drawable.gnb_hom_icon,
            ItemType.Home
        ))

        // Keeps the requested comic sub-type when the initial type is a Comic. Otherwise the comic
        // tab starts as WebMainComic with no week tab.
        val comicType: ItemType.Comic = if (initType is ItemType.Comic) {
            initType
        } else {
            ItemType.Comic(MainComicType.WebMainComic(null))
        }

        val novelType: ItemType.Novel = if (initType is ItemType.Novel) {
            initType
        } else {
            ItemType.Novel(MainNovelType.WebMainNovel(null))
        }

        // Same for the bookshelf: a Bookshelf initial type is kept, otherwise Bookshelf(null).
        val bookshelfType: ItemType.Bookshelf = if (initType is ItemType.Bookshelf) {
            initType
        } else {
            ItemType.Bookshelf(null)
        }

        this.tabs.add(MainPageAdapter.ItemPage(
            getString(R.string.main_tab_comic),
            R.drawable.gnb_webtoon_icon,
            comicType
        ))
        this.tabs.add(MainPageAdapter.ItemPage(
            getString(R.string.main_tab_novel),
            R.drawable.gnb_shortcut_icon,
            ItemType.Shortcut
        ))
        this.tabs.add(MainPageAdapter.ItemPage(
            getString(R.string.main_tab_search),
            R.drawable.gnb_search_icon,
            ItemType.Gift
        ))
        this.tabs.add(MainPageAdapter.ItemPage(
            getString(R.string.main_tab_bookshelf),
            R.drawable.gnb_myb_icon,
            bookshelfType
        ))
    }

    private fun initTabLayout() {
        // Clearing existing tabs first lets the layout be rebuilt from tabs without duplicates.
        this.activityMainBinding.tlMain.removeAllTabs()
        // Click handler attached to each custom tab view. It reads the position back from the
        // view's tag, and a non-Int tag is treated as position 0.
        val listener = View.OnClickListener { view ->
            val index = view.tag

            val tabIndex = if (index is Int) {
                index
            } else {
                null
            }.defaultZero()
            // Tapping a different, valid tab updates currentTab, selects it and swaps the page.
            // Tapping the selected home tab scrolls home to the top. Tapping any other selected
            // tab does nothing.
            if (this.activityMainBinding.tlMain.selectedTabPosition != tabIndex) {
                if (this.tabs.indices.contains(tabIndex)) {
                    this.currentTab = this.tabs[tabIndex].itemType
                    selectTab(tabIndex)
                    this.currentTab?.let {
                        changePage(it)
                    }
                }
            } else if (tabIndex == 0){
                scrollHomepageToTop()
            }
        }
        for ((index, page) in this.tabs.withIndex()) {
            val tab: TabLayout.Tab = this.activityMainBinding.tlMain.newTab()
            with(tab) {
                val context = this@MainActivity
                // Inflated without a parent. TabLayout gives the custom view its layout params
                // when setCustomView attaches it.
                val tabView = LayoutInflater.from(context).inflate(R.layout.item_tab_main, null, false)
                val txtTabHomeTitle: TextView = tabView.findViewById(R.id.txtTabHomeTitle)
                with(txtTabHomeTitle) {
                    this.text = page.title
                }
                val imgTabHomeIcon: AppCompatImageView = tabView.findViewById(R.id.imgTabHomeIcon)
                with(imgTabHomeIcon) {
                    val drawable: Drawable? = ContextCompat.getDrawable(context, page.iconResId)
                    // Drawable.setTintList exists from API 21. The selector colour list lets the
                    // icon colour follow the tab's selected state.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && drawable != null) {
                        drawable.setTintList(ContextCompat.getColorStateList(context, R.color.selector_tab_main))
                    }
                    setImageDrawable(drawable)
                    tabView.setOnClickListener(listener)
                    // The tag links the view back to its position in tabs, which the click
                    // listener relies on.
                    tabView.tag = index

                    setCustomView(tabView)
                }
            }
            this.activityMainBinding.tlMain.addTab(tab)
        }
        // Runs for both user clicks and programmatic select(). tabs[tab.position] assumes the
        // TabLayout tabs and the tabs list have the same length and order.
        this.activityMainBinding.tlMain.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    val page: MainPageAdapter.ItemPage? = this@MainActivity.tabs[tab.position]
                    page?.let { selectedPage ->
                        when (val itemType = selectedPage.itemType) {
                            // Home shows the wallet and search buttons. The plus header appears
                            // only in the plus app build.
                            ItemType.Home -> { // home
                                this@MainActivity.activityMainBinding.headerMenu.vgWallet.visible()
                                this@MainActivity.activityMainBinding.headerMenu.vgSearch.visible()

                                if (DeviceUtil.isPlusApp()){
                                    this@MainActivity.activityMainBinding.headerMenu.headerPlus.visible()
                                }else{
                                    this@MainActivity.activityMainBinding.headerMenu.headerPlus.gone()
                                }
                            }
                            is ItemType.Comic -> { // comic
                                this@MainActivity.activityMainBinding.headerMenu.vgWallet.visible()
                                this@MainActivity.activityMainBinding.headerMenu.vgSearch.gone()

                                this@MainActivity.activityMainBinding.headerMenu.headerPlus.gone()
                            }
                            is ItemType.Novel -> { // novel
                                this@MainActivity.activityMainBinding.headerMenu.vgWallet.visible()
                                this@MainActivity.activityMainBinding.headerMenu.vgSearch.gone()

                                this@MainActivity.activityMainBinding.headerMenu.headerPlus.gone()
                            }
                            // Search, Gift, Shortcut and Bookshelf hide all three header groups.
                            ItemType.Search -> { // search
                                this@MainActivity.activityMainBinding.headerMenu.vgWallet.gone()
                                this@MainActivity.activityMainBinding.headerMenu.vgSearch.gone()

                                this@MainActivity.activityMainBinding.headerMenu.headerPlus.gone()
                            }
                            ItemType.Gift -> { // gift
                                this@MainActivity.activityMainBinding.headerMenu.vgWallet.gone()
                                this@MainActivity.activityMainBinding.headerMenu.vgSearch.gone()

                                this@MainActivity.activityMainBinding.headerMenu.headerPlus.gone()

                            }
                            ItemType.Shortcut ->{
                                this@MainActivity.activityMainBinding.headerMenu.vgWallet.gone()
                                this@MainActivity.activityMainBinding.headerMenu.vgSearch.gone()

                                this@MainActivity.activityMainBinding.headerMenu.headerPlus.gone()
                            }
                            is ItemType.Bookshelf -> { // bookshelf
                                this@MainActivity.activityMainBinding.headerMenu.vgWallet.gone()
                                this@MainActivity.activityMainBinding.headerMenu.vgSearch.gone()

                                this@MainActivity.activityMainBinding.headerMenu.headerPlus.gone()
                            }
                        }
                    }
                }
            }
        })
    }

    /**
     * Converts a tab's ItemType into a child screen via the fragment-only overload. Tab selection
     * has already been done by the caller, and no popups are requested on this path.
     */
    private fun changePage(itemType: ItemType) {
        // reset gift menu layout
        this.currentScreen?.let {
            // Leaving the gift screen for any other type hides the gift title through its
            // navigator.
            if (it == MainChildScreen.GIFTS && itemType!= ItemType.Gift){
                giftListNavigator.hideTitle()
            }
        }

        // Comic and Novel are resolved by their sub-type. Example: Comic(WebMainComic(null)) maps
        // to WEB_COMIC and Novel(EMainNovel(null)) maps to E_NOVEL.
        when (itemType) {
            ItemType.Gift -> changeChildScreen(MainChildScreen.GIFTS)
            ItemType.Home -> changeChildScreen(MainChildScreen.HOME)
            ItemType.Search -> changeChildScreen(MainChildScreen.SEARCH)
            ItemType.Shortcut -> changeChildScreen(MainChildScreen.SHORTCUT)
            is ItemType.Bookshelf -> changeChildScreen(MainChildScreen.BOOK_SHELF)
            is ItemType.Comic -> when (itemType.mainComicType) {
                is MainComicType.EMainComic -> changeChildScreen(MainChildScreen.E_COMIC)
                is MainComicType.WebMainComic -> changeChildScreen(MainChildScreen.WEB_COMIC)
                MainComicType.Sale -> changeChildScreen(MainChildScreen.SALE)
            }
            is ItemType.Novel -> when (itemType.mainNovelType) {
                is MainNovelType.EMainNovel -> changeChildScreen(MainChildScreen.E_NOVEL)
                is MainNovelType.WebMainNovel -> changeChildScreen(MainChildScreen.WEB_NOVEL)
            }

        }

        // Posted to the main looper, so the margin change runs after the current message finishes.
        // The gift screen gets a 0 dp top margin and every other screen gets 44 dp. The cast
        // requires frameMain to sit in a CoordinatorLayout.
        Handler(Looper.getMainLooper()).post {
            this@MainActivity.activityMainBinding.apply {
                if (itemType is ItemType.Gift){
                    val params = this@MainActivity.activityMainBinding.frameMain.layoutParams as CoordinatorLayout.LayoutParams
                    params.topMargin = 0.dpToPx
                }else{
                    val params = this@MainActivity.activityMainBinding.frameMain.layoutParams as CoordinatorLayout.LayoutParams
                    params.topMargin = 44.dpToPx
                }
            }

        }
    }

    /**
     * Branches are tested top to bottom and only the first match runs. Drawer actions without data
     * are compared by equality, data-carrying actions by type, and an action matching no branch is
     * ignored.
     */
    override fun onNavigateTo(action: NavigateAction.ToAction) {
        when {
            // Each drawer menu action closes the drawer before opening its target screen.
            action == ProfileDrawerFragment.GiftNavigateAction -> {
                hideDrawerSetting()
                openGiftListActivity()
            }
            action == ProfileDrawerFragment.CouponNavigateAction -> {
                // Opening coupons also clears the coupon badge through the badge bus.
                homeBadgeSender.sendIsNew(false, HomeBadgeNewBus.HomeBadgeType.COUPON)
                hideDrawerSetting()
                openCouponActivity()
            }
            action == ProfileDrawerFragment.NoticeNavigateAction -> {
                hideDrawerSetting()
                openNoticeActivity()
            }
            action == ProfileDrawerFragment.SettingNavigateAction -> {
                hideDrawerSetting()
                openSettingActivity()
            }
            action == ProfileDrawerFragment.FAQNavigateAction -> {
                hideDrawerSetting()
                openFAQActivity()
            }
            action == ProfileDrawerFragment.PrivacyNavigateAction -> {
                hideDrawerSetting()
                openPrivacy()
            }
            action == ProfileDrawerFragment.TermsNavigateAction -> {
                hideDrawerSetting()
                openTerms()
            }
            action == ProfileDrawerFragment.ProfileDetailNavigateAction -> {
                hideDrawerSetting()
                openProfileInfo()
            }
            action == ProfileDrawerFragment.LoginToProfileDetailNavigateAction -> {
                hideDrawerSetting()
                openLoginToProfileDetail()
            }
            action == ProfileDrawerFragment.HistoryCoinNavigateAction -> {
                hideDrawerSetting()
                openHistoryCoinActivity()
            }
            action == ProfileDrawerFragment.TopUpNavigateAction -> {
                hideDrawerSetting()
                openTopUpActivity()
            }
            // The link-account action can come from the drawer or from HomeFragment, and unlike
            // the other drawer actions it leaves the drawer as it is.
            action == ProfileDrawerFragment.ProfileLinkAccountsNavigateAction || action == HomeFragment.ProfileLinkAccountsNavigateAction -> {
                openLinkAccount()

            }
            action == ProfileDrawerFragment.LoginToTopUpNavigateAction -> {
                hideDrawerSetting()
                openLoginToTopUpCoin()
            }
            // The reward toast is shown, and the reward reset, only while the drawer is open.
            // Otherwise the action has no effect.
            action == ProfileDrawerFragment.ToastReceivedRechargeRewardNavigateAction -> {
                if (isShowDrawerSetting()) {
                    mainViewModel.resetRechargeReward()
                    showToast(R.string.msg_user_recharge_received, ToastDuration.LONG)
                }
            }
            // Unique work named "expired_gift" with REPLACE: a newer request cancels a pending
            // one. Example: a delay of 3600000 schedules ExpiredNotiWorker about an hour later,
            // and a second action before then restarts the countdown.
            action is ProfileDrawerFragment.ExpiredNotiNavigateAction -> {
                WorkManager.getInstance(this)
                    .beginUniqueWork(
                        "expired_gift",
                        ExistingWorkPolicy.REPLACE,
                        OneTimeWorkRequest.Builder(ExpiredNotiWorker::class.java)
                            .setInitialDelay(action.delayTime, TimeUnit.MILLISECONDS)
                            .build()
                    )
                    .enqueue()
            }
            // Chapter actions from list fragments open the title's chapter list, with the content
            // type fixed by which fragment sent the action.
            action is WebComicRankingFragment.ChapterNavigateAction -> {
                chapterNavigator.openChapterActivity(this, action.titleId, TitleContentType.WEB_COMIC)
            }
            action is WebComicWeekFragment.ChapterNavigateAction -> {
                chapterNavigator.openChapterActivity(this, action.titleId, TitleContentType.WEB_COMIC)

            }
            action is WebComicCompletedFragment.ChapterNavigateAction -> {
                chapterNavigator.openChapterActivity(this, action.titleId, TitleContentType.WEB_COMIC)
            }
            action is EComicRankingFragment.ChapterNavigateAction -> {
                chapterNavigator.openChapterActivity(this, action.titleId, TitleContentType.E_COMIC)
            }
            action is EComicSectionFragment.ChapterNavigateAction -> {
                chapterNavigator.openChapterActivity(this, action.titleId, TitleContentType.E_COMIC)
            }
            // Sale titles use their level: VOLUME opens as E_COMIC, and every other level opens as
            // WEB_COMIC.
            action is SaleTitleFragment.ChapterNavigateAction -> {
                when(action.titleLevel){
                    TitleLevel.VOLUME -> chapterNavigator.openChapterActivity(this, action.titleId, TitleContentType.E_COMIC)
                    else -> chapterNavigator.openChapterActivity(this, action.titleId, TitleContentType.WEB_COMIC)
                }
            }
            action is WebNovelRankingFragment.ChapterNavigateAction -> {
                chapterNavigator.openChapterActivity(this, action.titleId, TitleContentType.WEB_NOVEL)
            }
            action is WebNovelWeekFragment.ChapterNavigateAction -> {
                chapterNavigator.openChapterActivity(this, action.titleId, TitleContentType.WEB_NOVEL)

            }
            action is WebNovelCompletedFragment.ChapterNavigateAction -> {
                chapterNavigator.openChapterActivity(this, action.titleId, TitleContentType.WEB_NOVEL)

            }
            action is ENovelRankingFragment.ChapterNavigateAction -> {
                chapterNavigator.openChapterActivity(this, action.titleId,TitleContentType.E_NOVEL)

            }
            action is ENovelSectionFragment.ChapterNavigateAction -> {
                chapterNavigator.openChapterActivity(this, action.titleId,TitleContentType.E_NOVEL)
            }
            // Banner-style actions carry a target, URLs and an optional parameter. They are
            // resolved by onWeeklyBannerClick with the content type of the sending fragment.
            action is ENovelSectionFragment.DeeplinkNavigateAction -> {
                onWeeklyBannerClick(action.target,action.targetUrl,action.linkUrl,action.optionalParam,TitleContentType.E_NOVEL)
            }
            action is BookshelfWebComicChapterNavigateAction -> {
                chapterNavigator.openChapterActivity(this, action.titleId, TitleContentType.WEB_COMIC)
            }
            action is BookshelfEComicChapterNavigateAction -> {
                chapterNavigator.openChapterActivity(this, action.titleId,TitleContentType.E_COMIC)

            }
            action is BookshelfWebNovelChapterNavigateAction -> {
                chapterNavigator.openChapterActivity(this, action.titleId, TitleContentType.WEB_NOVEL)

            }
            action is BookshelfENovelChapterNavigateAction -> {
                chapterNavigator.openChapterActivity(this, action.titleId, TitleContentType.E_NOVEL)

            }
            // Uses the public changeChildScreen, so the tab, the header and the popups follow the
            // switch to the web comic or web novel screen.
            action is BookshelfHistoryListFragment.MainComicNavigateAction -> {
                changeChildScreen(MainChildScreen.WEB_COMIC)
            }
            action is BookshelfHistoryListFragment.MainNovelNavigateAction -> {
                changeChildScreen(MainChildScreen.WEB_NOVEL)
            }
            action is BookshelfDownloadFragment.ChapterDetailNavigateAction -> {
                // Opens a specific downloaded chapter, with the FINISH back action.
                chapterDetailNavigator.openChapterDetail(this,action.titleId,action.chapterId,action.titleContentType,ChapterDetailNavigator.BackAction.FINISH)
            }
            // Web comic ranking and e-comic switch tabs here, while the web novel and e-novel
            // rankings open NovelActivity, with true and false respectively.
            action is HomeFragment.RankingWebComicNavigateAction -> {
                changeChildScreen(MainChildScreen.WEB_COMIC_RANKING)
            }
            action is HomeFragment.RankingWebNovelNavigateAction -> {
                NovelActivity.start(this, true)
            }
            action is HomeFragment.RankingEComicNavigateAction -> {
                changeChildScreen(MainChildScreen.E_COMIC)
            }
            action is HomeFragment.RankingENovelNavigateAction -> {
                NovelActivity.start(this, false)
            }
            action is HomeFragment.SaleTitleNavigateAction -> {
                changeChildScreen(MainChildScreen.SALE)
            }

            action is WebComicWeekFragment.DeeplinkNavigateAction -> {
                onWeeklyBannerClick(action.target,action.targetUrl,action.linkUrl,action.optionalParam,TitleContentType.WEB_COMIC)
            }
            action is WebComicCompletedFragment.DeeplinkNavigateAction -> {
                onWeeklyBannerClick(action.target,action.targetUrl,action.linkUrl,action.optionalParam,TitleContentType.WEB_COMIC)
            }
            action is WebComicRankingFragment.DeeplinkNavigateAction -> {
                onWeeklyBannerClick(action.target,action.targetUrl,action.linkUrl,action.optionalParam,TitleContentType.WEB_COMIC)
            }
            // A package id of 0 or below is ignored, so no package screen opens.
            action is SaleTitleFragment.DeeplinkNavigateAction ->{
                if (action.packageId > 0){
                    packageNavigator.openPackageActivity(this,action.packageId,action.isComicPackage)
                }
            }

            action is WebNovelRankingFragment.DeeplinkNavigateAction -> {
                onWeeklyBannerClick(action.target,action.targetUrl,action.linkUrl,action.optionalParam,TitleContentType.WEB_NOVEL)
            }
            action is WebNovelWeekFragment.DeeplinkNavigateAction -> {
                onWeeklyBannerClick(action.target,action.targetUrl,action.linkUrl,action.optionalParam,TitleContentType.WEB_NOVEL)
            }
            action is WebNovelCompletedFragment.DeeplinkNavigateAction -> {
                onWeeklyBannerClick(action.target,action.targetUrl,action.linkUrl,action.optionalParam,TitleContentType.WEB_NOVEL)
            }

            action is EComicRankingFragment.DeeplinkNavigateAction -> {
                onWeeklyBannerClick(action.target,action.targetUrl,action.linkUrl,action.optionalParam,TitleContentType.E_COMIC)
            }
            action is EComicSectionFragment.DeeplinkNavigateAction ->{
                onWeeklyBannerClick(action.target,action.targetUrl,action.linkUrl,action.optionalParam,TitleContentType.E_COMIC)
            }
            action is ENovelRankingFragment.DeeplinkNavigateAction -> {
                onWeeklyBannerClick(action.target,action.targetUrl,action.linkUrl,action.optionalParam,TitleContentType.E_NOVEL)

            }

            action is HomeFragment.RankingTop50NavigateAction -> {
                top50Navigator.openTop50(this)
            }
            action is HomeFragment.HomeLatestNavigateAction -> {
                newReleaseNavigator.openNewRelease(this)
            }
            action is HomeFragment.ForYouNavigateAction -> {
                forYouNavigator.openForYou(this)
            }
            action is HomeFragment.ChapterNavigateAction -> {
                chapterNavigator.openChapterActivity(this, action.titleId, action.contentType)
            }
            // Popup fragments asking for the drawer open it through showDrawerSetting, which
            // refreshes the drawer's data first.
            action is RechargeEventFragment.DrawerNavigateAction -> {
                showDrawerSetting()
            }
            action is EventGiftFragment.DrawerNavigateAction -> {
                showDrawerSetting()
            }
            action is FreeGiftFragment.DrawerNavigateAction -> {
                showDrawerSetting()
            }
            action is ExpireGiftFragment.DrawerNavigateAction -> {
                showDrawerSetting()
            }
            action is HomeFragment.StoryNavigateAction ->{
                storyNavigator.goToStories(this,action.titles,action.titleId)
            }

            // The title list is pushed onto the back stack in frameMain, so onBackPressed pops it
            // before any drawer or exit handling.
            action is GiftListFragment.GiftTitleListNavigateAction ->{
                addToBackStackFragment(GiftTitleListFragment.newInstance(action.titles,action.giftName),R.id.frameMain)

            }
            // Gift chapters carry a TitleLevel, converted by mapTitleType into the content type
            // the chapter screen expects.
            action is GiftListFragment.ChapterNavigateAction ->{
                chapterNavigator.openChapterActivity(this, action.titleId, action.titleLevel.mapTitleType())

            }
            action is GiftTitleListFragment.ChapterNavigateAction ->{
                chapterNavigator.openChapterActivity(this, action.titleId, action.titleLevel.mapTitleType())

            }
        }
    }

    /**
     * An exhaustive when used as an expression: a new TitleLevel value will not compile until it
     * gets a branch here.
     */
    private fun TitleLevel.mapTitleType(): TitleContentType {
        return when(this){
            TitleLevel.NOVEL -> TitleContentType.WEB_NOVEL
            TitleLevel.WEBTOON -> TitleContentType.WEB_COMIC
            TitleLevel.VOLUME -> TitleContentType.E_COMIC
        }
    }

    /**
     * Non-numeric ids are dropped silently by toIntOrNull. Example for CHAPTER: linkUrl "12" and
     * optinalParam "34" open chapter 34 of title 12, while an empty optinalParam parses to null
     * and nothing opens.
     */
    private fun onWeeklyBannerClick(target:TargetType, targetUrl: String,linkUrl:String,optinalParam:String,contentType: TitleContentType){
        when(target){
            TargetType.COMICPACKAGE -> {
                val id = linkUrl.toIntOrNull()
                if(id != null){
                    packageNavigator.openPackageActivity(this,id,true)
                }
            }
            TargetType.NOVELPACKAGE -> {
                val id = linkUrl.toIntOrNull()
                if(id != null){
                    packageNavigator.openPackageActivity(this,id,false)
                }
            }
            // DEEPLINK processes linkUrl, whereas the fallback branch at the end processes
            // targetUrl.
            TargetType.DEEPLINK -> {
                schemeManager.process(this,linkUrl)
            }
            TargetType.CHAPTER -> {
                val titleId = linkUrl.toIntOrNull()
                val chapterId = optinalParam.toIntOrNull()
                if(titleId != null && chapterId != null){
                    chapterDetailNavigator.openChapterDetail(
                        this,
                        titleId,
                        chapterId,
                        contentType,
                        ChapterDetailNavigator.BackAction.FINISH
                    )
                }
            }
            TargetType.TITLE ->{
                val titleId = linkUrl.toIntOrNull()
                if(titleId != null){
                    chapterNavigator.openChapterActivity(this,titleId,contentType)
                }
            }
            // In-app names are matched exactly and case-sensitively. Any other value, "home" in
            // lower case included, opens the comic favourites shelf.
            TargetType.INAPP ->{
                when(linkUrl){
                    "HOME" -> {
                        changeChildScreen(MainChildScreen.HOME)
                    }
                    "WEEK" -> {
                        changeChildScreen(MainChildScreen.WEB_COMIC)
                    }
                    "GENRE" -> {
                        changeChildScreen(MainChildScreen.SHORTCUT)
                    }
                    "RANKING" -> {
                        changeChildScreen(MainChildScreen.WEB_COMIC_RANKING)
                    }
                    "ECOMIC" ->{
                        changeChildScreen(MainChildScreen.E_COMIC)
                    }
                    else -> {
                        changeChildScreen(MainChildScreen.BOOK_SHELF_COMIC_FAVORITE)
                    }
                }
            }
            else -> {
                schemeManager.process(this,targetUrl)
            }
        }

    }

    private fun openInternalDeepLinkUrl(linkUrl: String) {
        if (linkUrl.isNotEmpty()) {
            internalSchemeManager.process(this, linkUrl)
        }
    }

    private fun openTerms() {
        profileNavigator.openTerms(this)
    }

    private fun openPrivacy() {
        profileNavigator.openPrivacy(this)
    }

    /**
     * Opens login carrying a purchase deep link built by the scheme manager, so the flow can
     * continue to purchase after login.
     */
    private fun openLoginToTopUpCoin() {
        loginNavigator.openLoginToDeepLink(this, schemeManager.getDeeplinkUrl(
            SchemeManager.DeeplinkType.PURCHASE))
    }

    /**
     * Same pattern with the profile deep link type.
     */
    private fun openLoginToProfileDetail() {
        loginNavigator.openLoginToDeepLink(this, schemeManager.getDeeplinkUrl(
            SchemeManager.DeeplinkType.PROFILE))
    }

    private fun openTopUpActivity() {
        this.topUpNavigator.openTopUp(this)
    }

    private fun openHistoryCoinActivity() {
        this.historyNavigator.openHistory(this)
    }

    private fun openProfileInfo() {
        this.profileInfoNavigator.openProfileInfo(this)
    }

    private fun openLinkAccount() {
        this.profileInfoNavigator.openProfileLinkAccount(this)
    }
    private fun openFAQActivity() {
        this.faqNavigator.goToFAQ(this)
    }

    private fun openSettingActivity() {
        this.settingNavigator.openSetting(this)
    }

    private fun openNoticeActivity() {
        this.dashboardWebNavigator.openDashboardWeb(this)
    }

    /**
     * Opens coupons through the navigator's for-result variant.
     */
    private fun openCouponActivity() {
        this.couponNavigator.openCouponForResult(this)
    }

    private fun openGiftListActivity() {
        this.giftListNavigator.openGiftListActivity(this)
    }

    private fun startInitScreen() {
        val deeplinkUrl: String? = getDeepLinkUrl(this@MainActivity)
        var isDeeplinkToOther = true
        deeplinkUrl?.let {
            // A null URL, the literal string "null", or any URL containing "home" anywhere is
            // treated as no deep link. Any other URL sets hasDeepLink even if it later fails to
            // resolve.
            if (deeplinkUrl != "null" && !deeplinkUrl.contains("home")) {
                this.hasDeepLink = true
                this.schemeManager.checkValid(deeplinkUrl)?.let {
                    val isToOther = !isDeeplinkToMain(it.deeplinkType)
                    // only a successfully resolved deeplink decides whether the main tab is skipped
                    if (it.process(this, deeplinkUrl) == SchemeManager.SchemeResolveResult.SUCCESS) {
                        isDeeplinkToOther = isToOther
                    }
                }
            }
        }
        // When the link led to a tab, this method neither swaps the fragment nor selects a tab; it
        // only requests the Home popups.
        if (isDeeplinkToOther) {
            changeChildScreen(getChildScreen(this))
        } else {
            handleShowPopupsWhenChangeTab(ItemType.Home)
        }
    }

    /**
     * Exactly these eight link types count as tab destinations. Every other type counts as opening
     * a separate screen.
     */
    private fun isDeeplinkToMain(deeplinkType: SchemeManager.DeeplinkType): Boolean =
        when(deeplinkType) { // 탭으로 이동
            SchemeManager.DeeplinkType.BOOKSHELF,
            SchemeManager.DeeplinkType.COMIC,
            SchemeManager.DeeplinkType.ECOMIC,
            SchemeManager.DeeplinkType.ENOVEL,
            SchemeManager.DeeplinkType.HOME,
            SchemeManager.DeeplinkType.NOVEL,
            SchemeManager.DeeplinkType.SALE,
            SchemeManager.DeeplinkType.SEARCH -> true
            else -> false
        }

    private fun changeCurrentTab(itemType: ItemType) {
        selectInitTab(itemType, false)
    }

    /**
     * Order matters: the fragment is swapped, the screen is mapped to an ItemType, the tab is
     * selected (updating the header buttons), itemType is published for the header observer, and
     * finally popups are requested for that type.
     */
    fun changeChildScreen(childScreen: MainChildScreen) {
        this.changeChildScreen(childScreen, true)
        val itemType = this.mainChildScreenItemTypeMapper.map(childScreen)
        changeCurrentTab(itemType)
        mainNavigationShareViewModel.itemType.value = itemType
        handleShowPopupsWhenChangeTab(itemType)
    }

    /**
     * Home requests four popups, including a recharge check keyed by the device UUID. A
     * WebMainComic on the RANKING week tab requests the ranking banner, and a WebMainNovel
     * requests the web novel banner. EMainComic, EMainNovel, Sale and all other types request
     * nothing.
     */
    private fun handleShowPopupsWhenChangeTab(itemType: ItemType) {
        if (itemType == ItemType.Home) {
            showPopupsSharedViewModel.requestShowPopups(
                listOf(
                    PopupRequest.PopupBanner(PopupBannerGroup.GROUP_HOME),
                    PopupRequest.NewGift,
                    PopupRequest.Coupon,
                    PopupRequest.Recharge(DeviceUtil.getUUID(this)),
                )
            )
        } else if (itemType is ItemType.Comic) {
            if (itemType.mainComicType is MainComicType.EMainComic) {
            } else if (itemType.mainComicType is MainComicType.WebMainComic) {
                if ((itemType.mainComicType as MainComicType.WebMainComic).weekItemTab == MainWeekItemTab.RANKING) {
                    showPopupsSharedViewModel.requestShowPopups(
                        listOf(
                            PopupRequest.PopupBanner(PopupBannerGroup.GROUP_RANKING),
                        )
                    )
                }
            }
        } else if (itemType is ItemType.Novel) {
            if (itemType.mainNovelType is MainNovelType.WebMainNovel) {
                showPopupsSharedViewModel.requestShowPopups(
                    listOf(
                        PopupRequest.PopupBanner(PopupBannerGroup.GROUP_NOVEL_WEBNOVEL),
                    )
                )
            }
        }
    }

    /**
     * Called by the comic fragment tab listeners when their ranking position is selected.
     */
    fun showPopupRanking() {
        showPopupsSharedViewModel.requestShowPopups(
            listOf(
                PopupRequest.PopupBanner(PopupBannerGroup.GROUP_RANKING),
            )
        )
    }

    /**
     * Called by the web comic tab listener for every position other than 0 and 8.
     */
    fun showPopupWeek() {
        showPopupsSharedViewModel.requestShowPopups(
            listOf(
                PopupRequest.PopupBanner(PopupBannerGroup.GROUP_COMIC_WEBTOON),
            )
        )
    }

    /**
     * Records the screen, then builds a fresh fragment from the matching provider. Day and ranking
     * variants pass their week tab. SEARCH and SHORTCUT share a provider, every bookshelf variant
     * calls the same get() without a sub-screen, and unlisted screens fall back to home.
     */
    private fun changeChildScreen(childScreen: MainChildScreen, isShowHomePopup: Boolean) {
        currentScreen = childScreen
        val fragment = when (childScreen) {
            HOME -> mainHomeFragmentProvider.get()
            WEB_NOVEL -> mainNovelFragmentProvider.getWebNovel(null)
            WEB_NOVEL_MON -> mainNovelFragmentProvider.getWebNovel(MainWeekItemTab.MON)
            WEB_NOVEL_TUE -> mainNovelFragmentProvider.getWebNovel(MainWeekItemTab.TUE)
            WEB_NOVEL_WED -> mainNovelFragmentProvider.getWebNovel(MainWeekItemTab.WED)
            WEB_NOVEL_THU -> mainNovelFragmentProvider.getWebNovel(MainWeekItemTab.THU)
            WEB_NOVEL_FRI -> mainNovelFragmentProvider.getWebNovel(MainWeekItemTab.FRI)
            WEB_NOVEL_SAT -> mainNovelFragmentProvider.getWebNovel(MainWeekItemTab.SAT)
            WEB_NOVEL_SUN -> mainNovelFragmentProvider.getWebNovel(MainWeekItemTab.SUN)
            WEB_NOVEL_RANKING -> mainNovelFragmentProvider.getWebNovel(MainWeekItemTab.RANKING)
            WEB_NOVEL_COMPLETED -> mainNovelFragmentProvider.getWebNovel(MainWeekItemTab.COMPLETED)
            E_NOVEL -> mainNovelFragmentProvider.getENovel(null)
            WEB_COMIC_MON -> mainComicFragmentProvider.getWebComic(MainWeekItemTab.MON)
            WEB_COMIC_TUE -> mainComicFragmentProvider.getWebComic(MainWeekItemTab.TUE)
            WEB_COMIC_WED -> mainComicFragmentProvider.getWebComic(MainWeekItemTab.WED)
            WEB_COMIC_THU -> mainComicFragmentProvider.getWebComic(MainWeekItemTab.THU)
            WEB_COMIC_FRI -> mainComicFragmentProvider.getWebComic(MainWeekItemTab.FRI)
            WEB_COMIC_SAT -> mainComicFragmentProvider.getWebComic(MainWeekItemTab.SAT)
            WEB_COMIC_SUN -> mainComicFragmentProvider.getWebComic(MainWeekItemTab.SUN)
            WEB_COMIC_RANKING -> mainComicFragmentProvider.getWebComic(MainWeekItemTab.RANKING)
            WEB_COMIC_COMPLETED -> mainComicFragmentProvider.getWebComic(MainWeekItemTab.COMPLETED)
            WEB_COMIC -> mainComicFragmentProvider.getWebComic(null)
            E_COMIC -> mainComicFragmentProvider.getEComic(null)
            SALE -> mainComicFragmentProvider.getSale()
            SEARCH -> mainSearchFragmentProvider.get()
            SHORTCUT -> mainSearchFragmentProvider.get()
            BOOK_SHELF -> mainBookShelfFragmentProvider.get()
            BOOK_SHELF_COMIC_FAVORITE -> mainBookShelfFragmentProvider.get()
            BOOK_SHELF_COMIC_HISTORY -> mainBookShelfFragmentProvider.get()
            BOOK_SHELF_COMIC_RENT_BUY -> mainBookShelfFragmentProvider.get()
            BOOK_SHELF_COMIC_DOWNLOAD -> mainBookShelfFragmentProvider.get()
            BOOK_SHELF_NOVEL_FAVORITE -> mainBookShelfFragmentProvider.get()
            BOOK_SHELF_NOVEL_HISTORY -> mainBookShelfFragmentProvider.get()
            BOOK_SHELF_NOVEL_RENT_BUY -> mainBookShelfFragmentProvider.get()
            BOOK_SHELF_NOVEL_DOWNLOAD -> mainBookShelfFragmentProvider.get()
            GIFTS -> {
                // The gift screen receives giftMenuListener, so its menu button opens the profile
                // drawer.
                giftListNavigator.get(giftMenuListener)
            }
            else -> mainHomeFragmentProvider.get()
        }
        if (fragment is WebComicFragment){
            // Web comic tab changes drive popups: position 0 requests the ranking banner, position
            // 8 requests nothing, and any other position requests the week banner.
            fragment.tabChangedListener = object :WebComicFragment.TabChangedListener{
                override fun onTabChanged(position: Int) {
                    when(position){
                        0 -> {
                            showPopupRanking()
                        }

                        8 -> {

                        }
                        else -> {
                           showPopupWeek()
                        }

                    }
                }
            }
        }
        // The e-comic screen requests the ranking banner as soon as it is built, and again
        // whenever tab 0 is selected. Other positions request nothing.
        if (fragment is EComicFragment) {
            showPopupRanking()
            fragment.tabChangedListener = object :WebComicFragment.TabChangedListener{
                override fun onTabChanged(position: Int) {
                    when(position){
                        0 -> {
                            showPopupRanking()
                        }

                    }
                }
            }
        }

        // Replaces whatever fragment is in frameMain with the one chosen above.
        replaceFragment(fragment, R.id.frameMain)
    }

    /**
     * Refreshes the drawer fragment's data before sliding it open from the start edge.
     */
    private fun showDrawerSetting() {
        requestUpdateSettingInfo()
        this.activityMainBinding.drawerLayout.openDrawer(Gravity.START)

    }

    private fun hideDrawerSetting() {
        this.activityMainBinding.drawerLayout.closeDrawers()
    }

    private fun isShowDrawerSetting(): Boolean {
        return this.activityMainBinding.drawerLayout.isDrawerOpen(Gravity.START)
    }

    /**
     * Only the deep link is processed. The activity's stored intent is not replaced, so
     * getChildScreen and getDeepLinkUrl(this) still read the launch intent afterwards.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        getDeepLinkUrl(intent)?.run {
            startChildScreenFromDeepLink(this)
        }
    }

    /**
     * Delegates straight to the scheme manager, which performs whatever navigation the link
     * resolves to.
     */
    override fun startChildScreenFromDeepLink(deepLinkUrl: String) {
        this.schemeManager.process(this, deepLinkUrl)
    }

    /**
     * Returns null unless framePopups currently holds a PopupsFragment.
     */
    private fun getPopupFragment(): PopupsFragment? {
        val framePopups = supportFragmentManager.findFragmentById(R.id.framePopups)
        return if (framePopups is PopupsFragment) {
            framePopups
        } else {
            null
        }
    }

    /**
     * Back handling runs in priority order: a popup that consumes it, then popping the fragment
     * back stack, then closing an open drawer, and finally exit confirmation.
     */
    override fun onBackPressed() {
        val popupFragment = getPopupFragment()
        if (popupFragment?.onBackPressed() == true) {
            return
        } else {
            if (supportFragmentManager.backStackEntryCount > 0) {
                // The pop is posted for later and skipped if the activity is finishing or the
                // manager is destroyed by then. An IllegalStateException from the pop is
                // swallowed.
                Handler().post {
                    if (!isFinishing && !supportFragmentManager.isDestroyed) {
                        try {
                            supportFragmentManager.popBackStack()
                        } catch (e: IllegalStateException) {
                            //ignore failure in normal execution flow
                        }
                    }
                }
            } else {
                activityMainBinding.apply {
                    if (drawerLayout != null && drawerLayout.isDrawerOpen(Gravity.START)) {
                        hideDrawerSetting()
                        return
                    }
                }

                // Exit needs two presses within 2000 ms. Example: with backKeyPressedTime 0, a
                // press at 10000 shows the toast and stores 10000. A press at 11500 (not after
                // 12000) finishes, while a press at 12500 shows the toast again and stores 12500.
                if (System.currentTimeMillis() > backKeyPressedTime + 2000) {
                    backKeyPressedTime = System.currentTimeMillis()
                    showToast(R.string.back_close_toast, ToastDuration.SHORT)
                } else if (System.currentTimeMillis() <= backKeyPressedTime + 2000) {
                    finish()
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Acts only on RESULT_OK with the matching request code and non-null data. A guest is sent
        // to link an account, anyone else gets the gacha screen, with gachaId defaulting to 0 and
        // couponId to an empty string.
        if (resultCode == Activity.RESULT_OK && requestCode == gachaResultCode && data != null) {
            if(loginManager.isGuest){
                openLinkAccount()
            }else{
                showPremiumGahca(data.getLongExtra("gachaId",0L),data.getStringExtra("couponId").defaultEmpty())
            }
        }
    }

    /**
     * The fragment is added by tag without a container view. commitAllowingStateLoss lets the
     * commit go through even after state has been saved, but such a commit can be lost if the
     * activity is later restored from that state.
     */
    private fun showPremiumGahca(gachaId:Long,couponBoxId:String) {
        val transaction = supportFragmentManager.beginTransaction()
        val fragment: Fragment = PremiumGachaFragment.newInstance(gachaId,couponBoxId)
        transaction.add(fragment, "PremiumGachaFragment")
        transaction.commitAllowingStateLoss()
    }
    private fun scrollHomepageToTop() {
        println("111")
        // Scrolls only when frameMain currently holds a HomeFragment. Any other fragment leaves
        // this as a no-op.
        val fragment = supportFragmentManager.findFragmentById(R.id.frameMain)
        if(fragment is HomeFragment)
            fragment.scrollToTop()
    }
    /**
     * Created during construction but only touches activityMainBinding when its menu is clicked,
     * which is after onCreate has assigned the binding.
     */
    private val giftMenuListener :GiftListNavigator.GiftMenuListener = object :GiftListNavigator.GiftMenuListener{
        override fun onMenuClick() {
           activityMainBinding.headerMenu.vgHome.performClick()
        }

    }
}
