/*
 * Drives MainActivity, and the screens it starts, through Robolectric in the signed-in test
 * application. The tests cover the novel shell's tabs, the plus build's mature switch, deep links
 * from intents and the clipboard, expiring-coin reminders, a token refused after the app comes
 * back, and a store purchase credited on start. Robolectric only records started activities, so
 * each test builds the next screen from the intent the previous one started. Tests idle the main
 * looper between steps and use waitUntil wherever the result depends on a server answer. The
 * @After step resets the two global settings that single tests change.
 */
package com.melralin.main

import android.app.Activity
import android.app.Application
import android.app.NotificationManager
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.google.android.material.tabs.TabLayout
import com.melralin.bookshelf.views.BookshelfFragment
import com.melralin.comic_novel.novel.views.enovel.ENovelFragment
import com.melralin.comic_novel.novel.views.webnovel.WebNovelFragment
import com.melralin.comicobaselib.preference.BasePreference
import com.melralin.common.utils.AppDataUtil
import com.melralin.common.utils.DeviceUtil
import com.melralin.common_jvm.extension.number.format
import com.melralin.coupon.CouponActivity
import com.melralin.domain.repositories.CouponRepository
import com.melralin.home.views.HomeFragment
import com.melralin.login.LoginActivity
import com.melralin.main.views.HomeSwitch
import com.melralin.navigation.main.MainChildScreen
import com.melralin.splash.views.splash.SplashActivity
import com.melralin.testing.AppKoin.Companion.handedIn
import com.melralin.testing.AppKoin.Companion.waitUntil
import com.melralin.topup.model.OrderItem
import com.melralin.topup.model.PaymentType
import com.melralin.topup.model.ProductOrder
import com.melralin.topup.viewbinder.TopupFlowType
import com.melralin.topup.viewmodel.PurchaseViewModel
import com.nhncloud.android.iap.IapProductDetails
import com.nhncloud.android.iap.IapPurchaseFlowParams
import com.nhncloud.android.iap.NhnCloudIap
import com.pridalio.comico.th.chapterData.repository.ContentRepository
import com.pridalio.comico.th.chapterData.serverModel.TitleDetail
import com.pridalio.comico.th.testing.SignedInApp
import com.pridalio.comico.th.ui.activity.NewCoinHistoryActivity
import com.pridalio.comico.th.ui.chapter.ChapterActivity
import java.time.Duration
import java.util.UUID
import java.util.concurrent.Executor
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubserver.GiftRoutes

/** The main shell's novel shell, session check on coming back, mature switch, expiry reminders and deep links in the app that ComicoApplication wires, against the backend stand-in (the shell itself: com.pridalio.comico.th.LauncherTest, from the launcher). */
@RunWith(RobolectricTestRunner::class)
@Config(application = SignedInApp::class)
class MainShellTest {

    /**
     * This is the SignedInApp instance Robolectric created; later tests cast it back to reach its
     * user and server.
     */
    private val context: Application = RuntimeEnvironment.getApplication()

    @After
    fun stop() {
        // flavor is a static field, so without this reset the plus build set by one test would
        // stay for the next.
        DeviceUtil.flavor = ""
        // Clears the products that the purchase test put into the in-app store.
        NhnCloudIap.setStoreForTest(listOf(), false)
    }

    /**
     * Builds MainActivity from its own newIntent, optionally with a deep link, and runs it through
     * create, start and resume.
     */
    private fun open(deepLinkUrl: String? = null): ActivityController<MainActivity> {
        val main = Robolectric.buildActivity(
            MainActivity::class.java, MainActivity.newIntent(context, deepLinkUrl, null)
        ).setup()
        // Runs the work that resuming posted to the main looper, such as fragment transactions,
        // before the test reads the screen.
        shadowOf(context.mainLooper).idle()
        return main
    }

    /**
     * The fragment now in the main content frame, which tab changes and deep links replace.
     */
    private fun MainActivity.shown() = supportFragmentManager.findFragmentById(R.id.frameMain)

    @Test
    fun theNovelShellShowsWebNovelsAndSwitchesToENovels() {
        val main = open().get()
        // start only records an intent here, so the next line builds NovelActivity from that
        // intent by hand.
        NovelActivity.start(main, true)
        val novel = Robolectric.buildActivity(NovelActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        shadowOf(novel.mainLooper).idle()
        val shown = { novel.supportFragmentManager.findFragmentById(R.id.content_list_layout) }
        // The web novel list is the one the shell shows first.
        assertTrue(shown() is WebNovelFragment)

        // The E header replaces the list with the e-novel one once the looper has run the
        // transaction.
        novel.findViewById<View>(R.id.titleHeaderE).performClick()
        shadowOf(novel.mainLooper).idle()
        assertTrue(shown() is ENovelFragment)
    }

    @Test
    fun theMatureSwitchOfThePlusBuildIsStoredAndRenewsTheToken() {
        // This is set before open so the shell is built with the plus switch; @After resets it.
        DeviceUtil.flavor = "plus"
        val main = open().get()
        // Starting on the bookshelf lets the test see the move back to HomeFragment at the end.
        main.changeChildScreen(MainChildScreen.BOOK_SHELF)
        val plusSwitch = main.findViewById<HomeSwitch>(R.id.plusSwitch)

        // what the other mode's reader cached, which the token reset drops
        ContentRepository.instance.setTitleDetail(TitleDetail())

        // Setting isChecked fires the switch's listener, and its effects are checked after the
        // looper has run.
        plusSwitch.isChecked = true
        shadowOf(main.mainLooper).idle()

        // The choice is stored under switchOnM in login.dat, read here with false as the default.
        assertTrue(BasePreference(context, "login.dat")["switchOnM", false])
        assertTrue(DeviceUtil.isPlusSwitch())
        // A null detail after the one set above shows that the reset actually ran.
        assertNull(ContentRepository.instance.titleDetail)
        // The shell also goes back to the home tab.
        assertTrue(main.shown() is HomeFragment)
    }

    @Test
    fun aDeepLinkOpensItsTab() {
        // The link travels in newIntent, so the shell opens straight on the tab it names.
        val main = open("melralin://favorite").get()
        assertTrue(main.shown() is BookshelfFragment)
        // favorite selects tab position 4, the one that holds the bookshelf.
        assertEquals(4, main.findViewById<TabLayout>(R.id.tlMain).selectedTabPosition)
    }

    @Test
    fun aLinkCopiedToTheClipboardOpensOnResumeAndIsCleared() {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The link is embedded in other text, so the shell has to find it inside the clip rather
        // than take the whole text.
        clipboard.setPrimaryClip(ClipData.newPlainText("", "look: lezhinth://coupon"))
        val main = open().get()

        // The coupon screen is started for a result, so it is read from that queue, not from
        // nextStartedActivity.
        assertEquals(CouponActivity::class.java.name, shadowOf(main).nextStartedActivityForResult.intent.component!!.className)
        // The clip is overwritten once it has been used, so a later resume does not open the same
        // link again.
        assertEquals("", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun coinsThatExpireGetAReminderWhoseTapOpensTheDrawer() {
        // ten free coins from a coupon, which the stand-in keeps with their expiry date
        runBlocking { GlobalContext.get().koin.get<CouponRepository>().run { inputCoupon("WELCOME2026"); receiveCoupon("501") } }
        // The controller is not kept; the shell only needs to start so the request that schedules
        // the reminder is sent.
        open()
        // the drawer's user state (v2/users) schedules the reminder for five hours before they expire
        val work = { WorkManager.getInstance(context).getWorkInfosForUniqueWork("expired_gift").get().map { it.state } }
        waitUntil { work() == listOf(WorkInfo.State.ENQUEUED) }
        assertEquals(listOf(WorkInfo.State.ENQUEUED), work())

        // An executor that runs each task on the calling thread, so the worker's steps happen
        // inline.
        val direct = Executor { it.run() }
        // Builds the parameters WorkManager would pass, so the worker can be run directly instead
        // of at its scheduled time.
        val parameters = WorkerParameters(
            UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0, direct,
            WorkManagerTaskExecutor(direct), WorkerFactory.getDefaultWorkerFactory(), handedIn(), handedIn()
        )
        // doWork must succeed and, in doing so, post the reminder notification.
        assertEquals(ListenableWorker.Result.success(), ExpiredNotiWorker(context, parameters).doWork())
        // The reminder is the one posted on the channel named after the package; its content
        // intent is what a tap would send.
        val posted = shadowOf(context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications
        // beside the HTTP inspector's own
        val tap = shadowOf(posted.single { it.channelId == context.packageName }.contentIntent).savedIntent
        // what the first start opened (its tutorial) is done with
        shadowOf(context).clearNextStartedActivities()
        // The tap opens the splash screen first, and that screen later starts the shell.
        val splash = Robolectric.buildActivity(SplashActivity::class.java, tap).setup().get()
        // Moves looper time forward 100 ms at a time until the splash has started its next
        // activity.
        waitUntil { shadowOf(context.mainLooper).idleFor(Duration.ofMillis(100)); shadowOf(splash).peekNextStartedActivity() != null }
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        // The shell built from that intent opens with its drawer already open at the start edge.
        assertTrue(main.findViewById<DrawerLayout>(R.id.drawerLayout).isDrawerOpen(Gravity.START))
    }

    @Test
    fun aTokenThatExpiredInTheBackgroundLeadsToTheLoginScreenWhenTheAppComesBack() {
        // The cast gives access to the server and the user the app is signed in as.
        val app = context as SignedInApp
        val main = open()
        // The app goes to the background before the server's token changes.
        main.pause().stop()
        // while the app is away, the stand-in stops taking the token that it keeps
        app.server.store.issueToken(app.user)

        // Coming back to the foreground runs the session check, which now has its token refused.
        main.restart().resume()
        // The expiry dialog appears only once that check has its answer, so the test waits for it.
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(context.getString(R.string.message_expire_token), dialog.findViewById<TextView>(R.id.tvQuestion).text.toString())

        // Confirming the dialog starts the login screen and clears the stored access token.
        dialog.findViewById<View>(R.id.btOK).performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(main.get()).nextStartedActivity.component!!.className)
        assertEquals("", AppDataUtil.getAccessToken())
    }

    /** A deep link from a tapped link: the launcher's filter takes it, the splash hands it on, and main opens what it names. */
    private fun tapLink(link: String): MainActivity {
        // A browsable VIEW intent limited to this package, as a tapped link would send.
        val tap = Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE).setPackage(context.packageName)
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(context.packageManager.resolveActivity(tap, 0)!!.activityInfo.name) as Class<Activity>
        val splash = Robolectric.buildActivity(type, tap).setup().get()
        // Waits up to 10 seconds for the splash to start its next activity, advancing looper time
        // 100 ms per round and sleeping 10 ms between rounds.
        val deadline = System.currentTimeMillis() + 10_000
        while (shadowOf(splash).peekNextStartedActivity() == null && System.currentTimeMillis() < deadline) {
            shadowOf(context.mainLooper).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
        // The shell is built from the splash's intent, which carries the link on.
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        shadowOf(context.mainLooper).idle()
        return main
    }

    /**
     * Drains every activity this one has started, oldest first, stopping at the first null.
     */
    private fun Activity.started() = generateSequence { shadowOf(this).nextStartedActivity }.toList()

    @Test
    fun aTappedTitleLinkOpensTheTitlePageAndAMalformedOneOnlyTheMainScreen() {
        // over the home tab and its tutorial
        val title = tapLink("lezhinth://articlelist/titleno/1").started().single { it.component!!.className == ChapterActivity::class.java.name }
        // The 1 at the end of the link reaches the title page as the TitleId extra.
        assertEquals(1, title.getIntExtra("TitleId", 0))

        // A title number that is not a number starts no title page and leaves the home tab
        // showing.
        val main = tapLink("melralin://articlelist/titleno/one")
        assertTrue(main.started().none { it.component!!.className == ChapterActivity::class.java.name })
        assertTrue(main.shown() is HomeFragment)
    }

    /** A store purchase that an earlier session paid for but never completed is completed on start. */
    @Test
    fun aPurchaseLeftUnconsumedInTheStoreIsCreditedOnStartAndShownInTheDrawer() {
        // The balance before the purchase, which is expected to rise by exactly 10.
        val user = (context as SignedInApp).user
        val coins = user.coin
        // the earlier session's Google Play order, which the store took payment for
        val purchases = GlobalContext.get().koin.get<PurchaseViewModel>()
        val orders = mutableListOf<OrderItem>()
        // The observer keeps every order the view model emits, so the test can read the newest
        // one.
        purchases.orderLiveData.observeForever { orders += it }
        // Creates a bill for a 10-coin product at the billing step; its bill id arrives later
        // through orderLiveData.
        purchases.createOrder(purchases.emptyOrder().copy(
            paymentType = PaymentType.GOOGLE_PLAY, progress = TopupFlowType.BILL,
            productOrder = ProductOrder(1, "coin_10", 0, 0, "", "10 Coins", 35.0, 10, "THB")
        ))
        waitUntil { orders.last().productOrder?.billId.orEmpty().isNotEmpty() }
        // The store offers coin_10 as a consumable, and the purchase carries the bill id as its
        // developer payload, so it is paid for but never consumed here.
        NhnCloudIap.setStoreForTest(listOf(IapProductDetails("coin_10", "coin_10", "CONSUMABLE", 35f, "THB")), true)
        NhnCloudIap.launchPurchaseFlow(Robolectric.buildActivity(Activity::class.java).get(), IapPurchaseFlowParams.newBuilder()
            .setProductId("coin_10").setDeveloperPayload(orders.last().productOrder!!.billId).build())

        // Only this start of the shell can find the pending purchase and credit it.
        val main = open().get()
        waitUntil { user.coin == coins + 10 }
        assertEquals(coins + 10, user.coin)
        // vgHome opens the drawer, where the balance is shown.
        main.findViewById<View>(R.id.vgHome).performClick()
        // the drawer's balance, beside its reward coins
        val rewardCoins = main.findViewById<ViewGroup>(R.id.profileRewardCoin)
        // The balance is reached by position: the second child of the first child of the reward
        // coins' parent.
        val balance = ((rewardCoins.parent as ViewGroup).getChildAt(0) as ViewGroup).getChildAt(1) as TextView
        // format gives the same text the drawer shows, so the two strings can be compared.
        waitUntil { balance.text.toString() == (coins + 10).format() }
        assertEquals((coins + 10).format(), balance.text.toString())
    }

    /** The drawer's coin history lists what came in, and its reward-coins tab the reward coins held. */
    @Test
    fun theDrawersCoinHistoryListsTheCoinsThatCameInAndTheRewardCoins() {
        val user = (context as SignedInApp).user
        // a member, who checked in for attendance earlier
        user.state<MutableMap<String, String>>("links") { LinkedHashMap() }["LINE"] = "line-token-1"
        // Five free coins with reason Attendance that expire in seven days: 7 × 24 × 3600 × 1000
        // ms from now.
        GiftRoutes.giveFreeCoin(user, 5, "ATTENDANCE", "Attendance", System.currentTimeMillis() + 7L * 24 * 3600 * 1000)
        val main = open().get()
        main.findViewById<View>(R.id.vgHome).performClick()
        // The linked section becomes visible once the drawer has loaded the user, so the history
        // item is tapped only after that.
        waitUntil { main.findViewById<View>(R.id.txtSectionLinked).visibility == View.VISIBLE }
        main.findViewById<View>(R.id.profileHistoryCoin).performClick()
        val history = Robolectric.buildActivity(NewCoinHistoryActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()

        val coinsIn = history.findViewById<RecyclerView>(R.id.history_listview)
        waitUntil { coinsIn.adapter != null }
        // A RecyclerView binds no rows until it is measured and laid out, so the test gives it a
        // 1080 × 1920 frame by hand.
        coinsIn.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        coinsIn.layout(0, 0, 1080, 1920)
        val row = coinsIn.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals(1, coinsIn.adapter!!.itemCount)
        // The only entry reads 0(5), with the five given coins in brackets.
        assertEquals("0(5)", row.findViewById<TextView>(R.id.coin_item_coin).text.toString())
        assertEquals("Attendance", row.findViewById<TextView>(R.id.coin_item_reason).text.toString())

        // Page 1 of the pager is the reward coins tab.
        history.findViewById<ViewPager>(R.id.coin_viewpager).currentItem = 1
        val rewards = history.findViewById<ListView>(R.id.list_history_event_coin)
        waitUntil { rewards.adapter != null }
        // The reward balance equals the five coins given above.
        assertEquals("5", history.findViewById<TextView>(R.id.num_coin_balance).text.toString())
        // below the list's header, the one reward
        val reward = rewards.adapter.getView(1, null, rewards)
        assertEquals("Attendance", reward.findViewById<TextView>(R.id.event_name).text.toString())
        assertEquals("5 Coins", reward.findViewById<TextView>(R.id.num_coin).text.toString())
    }
}
