/*
 * Exercises the home feed and the screens its rows and cards open, in SignedInApp, whose server
 * holds the backend's data (server.store) and whose user holds the signed-in reader's state. Tests
 * add HomeFragment to a bare host activity, or start MainActivity, then poll with waitUntil while
 * the feed loads. Rows are found by the model class the MultiTypeAdapter holds and laid out by
 * hand before each lookup. A tap is checked through the next intent from the activity's shadow,
 * which is often built into its own activity to go on. Results are read from the user's state,
 * such as favorites, tickets, coins and attendance. readTheRiverGuard and weeklyCheckIn set state
 * or open screens, and each test runs them before it inspects the feed.
 */
package com.melralin.home

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.AnimatedVectorDrawable
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.asksira.loopingviewpager.LoopingViewPager
import com.drakeet.multitype.MultiTypeAdapter
import com.melralin.common.BaseActivity
import com.melralin.domain.repositories.CouponRepository
import com.melralin.home.viewbinder.events.HomeEventsViewBinder
import com.melralin.home.viewbinder.foryou.HomeForYouViewBinder
import com.melralin.home.viewbinder.history.HomeHistoriesViewBinder
import com.melralin.home.viewbinder.line_banner.HomeLineBannerViewBinder
import com.melralin.home.views.HomeFragment
import com.melralin.home.views.PremiumGachaFragment
import com.melralin.home.views.event.EventActivity
import com.melralin.main.MainActivity
import com.melralin.navigation.verify_age.VerifyAgeListener
import com.melralin.navigation.verify_age.VerifyAgePopUpNavigator
import com.melralin.testing.AppKoin.Companion.handedIn
import com.melralin.testing.AppKoin.Companion.waitUntil
import com.pridalio.comico.th.testing.SignedInApp
import com.pridalio.comico.th.testing.next
import com.pridalio.comico.th.testing.shown
import com.pridalio.comico.th.testing.tap
import com.pridalio.comico.th.ui.activity.ForYouActivity
import com.pridalio.comico.th.ui.activity.popup.QuickTutorialActivity
import com.pridalio.comico.th.ui.chapter.ChapterActivity
import com.pridalio.comico.th.ui.event.CalendarActivity
import com.pridalio.comico.th.ui.event.GachaActivity
import java.time.Duration
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The home feed, the daily and premium gachas, event pages and the age check, in the app that ComicoApplication wires, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = SignedInApp::class)
class HomeScreensTest {

    /**
     * A bare BaseActivity that hosts HomeFragment and the dialogs, and from which the screens
     * under test are started.
     */
    class HostActivity : BaseActivity()

    private val app = RuntimeEnvironment.getApplication() as SignedInApp
    private val koin = GlobalContext.get().koin

    /**
     * Each call builds a fresh activity through create, start and resume, so a test starts with an
     * empty fragment manager.
     */
    private fun host() = Robolectric.buildActivity(HostActivity::class.java).setup().get()

    /** Home's action card of this id, once the home feed shows it. */
    private fun homeCard(activity: HostActivity, id: Int): View {
        // commitNow adds the fragment at once, so its view exists on the next line; the feed
        // behind it still loads later.
        val home = HomeFragment.newInstance()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, home).commitNow()
        val rows = home.requireView().findViewById<RecyclerView>(R.id.rvHome)
        fun card(): View? {
            // measure(0, 0) passes unspecified specs; the layout at 1080x1920 then binds only the
            // rows that fit in that height.
            rows.measure(0, 0)
            rows.layout(0, 0, 1080, 1920)
            // findViewById searches every row laid out so far; a card that exists but is hidden
            // counts as not yet shown.
            return rows.findViewById<View>(id)?.takeIf { it.visibility == View.VISIBLE }
        }
        // waitUntil returns no value, so card is called again after the wait to get the view.
        waitUntil { card() != null }
        return card()!!
    }

    @Test
    fun theHomeFeedOpensOnTheBackendsTopBannersAndItsLineBannerOpensItsTitle() {
        val activity = host()
        val home = HomeFragment.newInstance()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, home).commitNow()

        val rows = home.requireView().findViewById<RecyclerView>(R.id.rvHome)
        // The top banner shows at most five titles, for example 3 indicators when the store has 3
        // titles and 5 when it has 8.
        val expected = minOf(5, app.server.store.titles().size)
        fun topBanners(): LoopingViewPager? {
            rows.measure(0, 0)
            rows.layout(0, 0, 1080, 1920)
            // The top banners live in the view pager of the list's first row.
            return rows.findViewHolderForAdapterPosition(0)?.itemView?.findViewById(R.id.viewpager)
        }
        waitUntil { topBanners()?.indicatorCount == expected }
        assertEquals(expected, topBanners()!!.indicatorCount)
        // each page is no wider than the screen
        assertTrue(topBanners()!!.getChildAt(0).layoutParams.width <= activity.resources.displayMetrics.widthPixels)

        // the stand-in's home line banner links to web novel 3
        val lineBanner = { home.row(HomeLineBannerViewBinder.ItemBannerModel::class.java) as ViewGroup? }
        // The line banner row appears only once its model is among the adapter's items.
        waitUntil { lineBanner() != null }
        lineBanner()!!.getChildAt(1).performClick()
        val titlePage = shadowOf(activity).nextStartedActivity
        assertEquals(ChapterActivity::class.java.name, titlePage.component!!.className)
        assertEquals(3, titlePage.getIntExtra("TitleId", 0))
    }

    /** What reading the first chapter of web comic 1 leaves: its read at the stand-in, and the reader's For You title. */
    private fun readTheRiverGuard() {
        // The read is added to the list that the user's state returns, with title 1, chapter 101
        // and the current time.
        app.user.state<MutableList<MutableMap<String, Any>>>("history") { ArrayList() }
            .add(mutableMapOf("titleId" to 1, "chapterId" to 101, "readAt" to System.currentTimeMillis()))
        // Writes the For You title as a Long with commit; each test calls this before any home
        // screen exists, so the feed's first load already sees the read.
        app.getSharedPreferences("PREFERENCE_KEY_FOR_YOU", Context.MODE_PRIVATE).edit()
            .putLong("PREFERENCE_KEY_FOR_YOU_TITLE_ID", 1L).putString("PREFERENCE_KEY_FOR_YOU_TYPE", "C").commit()
    }

    /** The home row of [type], scrolled to and laid out, once the home list holds one. */
    private fun HomeFragment.row(type: Class<*>): View? {
        val rows = requireView().findViewById<RecyclerView>(R.id.rvHome)
        // The home list's adapter is a MultiTypeAdapter, and items is the list of models it binds,
        // one per row.
        val at = (rows.adapter as MultiTypeAdapter).items.indexOfFirst { type.isInstance(it) }
        if (at < 0) return null
        // Scrolling first is needed because only positions inside the 1920-pixel window get a
        // holder; a row further down would stay null.
        rows.scrollToPosition(at)
        rows.measure(0, 0)
        rows.layout(0, 0, 1080, 1920)
        return rows.findViewHolderForAdapterPosition(at)?.itemView
    }

    /**
     * Reads child 1 of each For You item as its title name, counting only the children laid out.
     * The Set ignores order and drops duplicates.
     */
    private fun View.forYouNames(): Set<String> {
        val titles = findViewById<RecyclerView>(R.id.rvForYouItems)
        return (0 until titles.childCount).map { ((titles.getChildAt(it) as ViewGroup).getChildAt(1) as TextView).text.toString() }.toSet()
    }

    @Test
    fun aHomeWithAReadTitleShowsItsHistoryAddsItAsFavoriteAndShowsForYou() {
        readTheRiverGuard()
        val home = HomeFragment.newInstance()
        host().supportFragmentManager.beginTransaction().add(android.R.id.content, home).commitNow()

        val history = { home.row(HomeHistoriesViewBinder.ViewBinderModel::class.java) }
        waitUntil { history()?.findViewById<TextView>(R.id.titleNameTv)?.text?.toString() == "The River Guard" }
        // The row view is captured once, since each call of history scrolls and lays out the list
        // again.
        val read = history()!!
        read.findViewById<View>(R.id.favoriteArea).performClick()
        // Robolectric draws no frames; the animation starts on the button's next one
        val button = read.findViewById<View>(R.id.favoriteButton)
        // createBitmap throws for a width or height of zero, so this relies on the row having been
        // laid out by the history lookup.
        button.draw(Canvas(Bitmap.createBitmap(button.width, button.height, Bitmap.Config.ARGB_8888)))
        assertTrue((button.background as AnimatedVectorDrawable).isRunning)
        // The same set is polled, so the check relies on the favorite request adding title 1 to it
        // in place.
        val favorites = app.user.state<Set<Int>>("favorites") { HashSet() }
        waitUntil { 1 in favorites }
        assertTrue(1 in favorites)

        // web comics other than the one read
        val forYou = setOf("Night Market Detectives", "Rooftop Gardeners")
        waitUntil { home.row(HomeForYouViewBinder.ViewBinderModel::class.java)?.forYouNames() == forYou }
        assertEquals(forYou, home.row(HomeForYouViewBinder.ViewBinderModel::class.java)!!.forYouNames())
    }

    @Test
    fun homesForYouMoreOpensTheRecommendationsForTheLastReadTitle() {
        readTheRiverGuard()
        // MainActivity puts HomeFragment into frameMain itself, unlike the tests that add the
        // fragment to a bare host.
        val main = Robolectric.buildActivity(MainActivity::class.java, MainActivity.newIntent(app, null, null)).setup().get()
        val home = main.supportFragmentManager.findFragmentById(com.melralin.main.R.id.frameMain) as HomeFragment
        val forYouRow = { home.row(HomeForYouViewBinder.ViewBinderModel::class.java) }
        waitUntil { forYouRow() != null }
        forYouRow()!!.findViewById<View>(R.id.home_for_you_more).performClick()
        // Idling the main looper runs the work the click posted before the started intents are
        // read.
        shadowOf(main.mainLooper).idle()

        // MainActivity may start other screens first; the sequence takes intents until one targets
        // ForYouActivity. It ends when the queue is empty, and first then throws
        // NoSuchElementException.
        val opened = generateSequence { shadowOf(main).nextStartedActivity }.first { it.component?.className == ForYouActivity::class.java.name }
        val forYou = Robolectric.buildActivity(ForYouActivity::class.java, opened).setup().get()
        val titles = forYou.viewForYouTitleList
        // Two recommendations: the web comics other than the one read.
        waitUntil { titles.adapter!!.itemCount == 2 }
        titles.measure(0, 0)
        titles.layout(0, 0, 1080, 1920)
        assertEquals("Night Market Detectives", titles.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(com.pridalio.comico.th.R.id.tv_title_name).text.toString())
    }

    @Test
    fun theHomeTutorialOverTheLaunchersHomeShowsOnlyItsImageAndATapAnywhereClosesIt() {
        // The launcher activity comes from the package manager, so the test follows whichever
        // activity the manifest marks as the launcher.
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val splash = Robolectric.buildActivity(Class.forName(launcher.component!!.className) as Class<Activity>, launcher).setup().get()
        // peek leaves the intent queued, so the next line can still take it as the intent that
        // MainActivity is built from.
        waitUntil { shadowOf(splash).peekNextStartedActivity() != null }
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        val opened = generateSequence { shadowOf(main).nextStartedActivity }.first { it.component?.className == QuickTutorialActivity::class.java.name }
        val tutorial = Robolectric.buildActivity(QuickTutorialActivity::class.java, opened).setup().get()
        // The whole window is laid out at phone size so that isShown reflects which tutorial
        // images are really visible.
        tutorial.window.decorView.run { measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)); layout(0, 0, 1080, 1920) }
        val images = tutorial.findViewById<ViewGroup>(R.id.container)
        // Of all the container's children, only the home tutorial image may be shown.
        assertEquals(listOf(R.id.home_quick_tutorial), (0 until images.childCount).map { images.getChildAt(it) }.filter { it.isShown }.map { it.id })

        // a tap near the bottom of the screen
        tutorial.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1000f, 1850f, 0))
        // An ACTION_DOWN alone, with no ACTION_UP, is enough to finish the tutorial.
        assertTrue(tutorial.isFinishing)
    }

    @Test
    fun homesEventsRowOpensAnEventPageWithItsNameAndItsTitleOpensItsTitlePage() {
        val activity = host()
        val home = HomeFragment.newInstance()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, home).commitNow()
        // the stand-in's third event links to its event page "Reading week"
        val third = { home.row(HomeEventsViewBinder.ViewBinderModel::class.java)?.findViewById<RecyclerView>(R.id.rvEvents)?.findViewHolderForAdapterPosition(2) }
        // Position 2 is the third event; its holder exists only once the events row has been laid
        // out and has bound its own list.
        waitUntil { third() != null }
        third()!!.itemView.performClick()
        val event = next(activity, EventActivity::class.java)
        val name = event.findViewById<TextView>(R.id.title)
        waitUntil { name.text.toString() == "Reading week" }
        assertEquals("Reading week", name.text.toString())

        tap(event, "The River Guard")
        val titlePage = shadowOf(event).nextStartedActivity
        assertEquals(ChapterActivity::class.java.name, titlePage.component!!.className)
        // Title 1 is the web comic The River Guard.
        assertEquals(1, titlePage.getIntExtra("TitleId", 0))
    }

    @Test
    fun thePremiumGachaOfACouponShowsItsTicketsAndDrawsAPrize() {
        // The user's gacha coupon, as the coupon box registers its code.
        runBlocking { koin.get<CouponRepository>().inputCoupon("GACHA2026") }
        val activity = host()
        val gacha = PremiumGachaFragment.newInstance(9001, "503")
        gacha.show(activity.supportFragmentManager, null)
        // show commits its transaction asynchronously; running the pending transactions creates
        // the dialog's view, so requireView works.
        activity.supportFragmentManager.executePendingTransactions()
        val times = { gacha.requireView().findViewById<TextView>(R.id.premium_gacha_times).text.toString() }
        // The ticket count arrives from the server after the dialog opens; it reads 2 before the
        // draw and 1 after it.
        waitUntil { times() == "2" }
        assertEquals("2", times())

        // Start spins the wheel until the stand-in's draw (its first item, 5 free coins) is shown.
        val coins = app.user.freeCoin
        gacha.requireView().findViewById<View>(R.id.premium_gacha_start).performClick()
        val result = gacha.requireView().findViewById<View>(R.id.premium_gacha_restart_parent)
        // Each poll moves the main looper's clock 500 ms ahead, so the wheel's timed steps run;
        // without this the result would never show.
        waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); result.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, gacha.requireView().findViewById<View>(R.id.premium_gacha_restart).visibility)
        assertEquals("1", times())
        assertEquals(coins + 5, app.user.freeCoin)
    }

    @Test
    fun theHomeGachaCardsSpinTakesTheTicketAndShowsThePrize() {
        val activity = host()
        homeCard(activity, R.id.linearGacha).performClick()
        val gacha = next(activity, GachaActivity::class.java)

        gacha.findViewById<View>(R.id.spin_btn).performClick()
        // The prize dialog is looked up by its tag in the gacha activity's fragment manager; the
        // tag names a coin dialog or a gift dialog by the prize.
        val prize = { gacha.supportFragmentManager.findFragmentByTag("GachaGiftDialog")?.view }
        waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); prize() != null }
        // The dialog's view is measured and laid out once before its texts are read.
        prize()!!.run { measure(0, 0); layout(0, 0, 1080, 1920) }
        assertEquals("The River Guard", prize()!!.findViewById<TextView>(R.id.giftText).text.toString())
        assertEquals("Pass x1", prize()!!.findViewById<TextView>(R.id.giftNumber).text.toString())
        // the stand-in took the day's ticket and holds the title's rental pass
        assertEquals(0, app.user.state("gachaTickets") { intArrayOf() }[0])
        // The ticket map is keyed by title id: one pass for title 1.
        assertEquals(1, app.user.state<Map<Int, Int>>("tickets") { HashMap() }[1])
    }

    @Test
    fun theHomeGachaCardsVideoSpinPlaysTheAdAndShowsThePrize() {
        val activity = host()
        homeCard(activity, R.id.linearGacha).performClick()
        val gacha = next(activity, GachaActivity::class.java)
        // on a first open the day's ticket shows; the stand-in's gacha (play type BOTH) also spins for a video
        assertTrue(shown(gacha.window.decorView).any { it.text.toString() == "x1" })

        val coins = app.user.freeCoin
        tap(gacha, "Watch a video to spin")
        val prize = { gacha.supportFragmentManager.findFragmentByTag("GachaCoinDialog")?.view }
        waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); prize() != null }
        // The count is written with a leading space, as the dialog formats it.
        assertEquals(" x1", prize()!!.findViewById<TextView>(R.id.view_gacha_coin_info_number).text.toString())
        // the stand-in gave the event's reward coin and kept the ticket
        assertEquals(coins + 1, app.user.freeCoin)
        // Still 1 ticket: the video spin leaves the day's ticket untouched.
        assertEquals(1, app.user.state("gachaTickets") { intArrayOf() }[0])
    }

    /** The weekly calendar that Home's Attendance card opens, once it offers today's reward; [choice] taken in that offer. */
    private fun weeklyCheckIn(choice: Int): Fragment {
        // Opens CalendarActivity from the Attendance card, finds the weekly fragment in
        // frameContain and waits for the reward offer in that fragment's child manager. It then
        // clicks the offer's view with the id [choice] and returns the weekly fragment for the
        // caller to inspect.
        val activity = host()
        homeCard(activity, R.id.linearAttendance).performClick()
        val calendar = Robolectric.buildActivity(CalendarActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        val weekly = calendar.supportFragmentManager.findFragmentById(R.id.frameContain)!!
        val offer = { weekly.childFragmentManager.findFragmentByTag("AttendanceRewardAdUnitDialogFragment")?.view }
        waitUntil { offer() != null }
        offer()!!.findViewById<View>(choice).performClick()
        return weekly
    }

    @Test
    fun theHomeAttendanceCardChecksInTodayOnTheWeeklyCalendar() {
        val coins = app.user.freeCoin
        val weekly = weeklyCheckIn(R.id.txtAttendanceRewardDefault)

        // today's day of the week is marked, and the stand-in holds the check-in and its 2 coins
        val today = LocalDate.now()
        val days = listOf(R.id.container_weekly_monday, R.id.container_weekly_tuesday, R.id.container_weekly_wednesday,
            R.id.container_weekly_thursday, R.id.container_weekly_friday, R.id.container_weekly_saturday, R.id.container_weekly_sunday)
        // dayOfWeek.value runs from 1 for Monday to 7 for Sunday, so minus one indexes the list;
        // on a Wednesday, 3 picks index 2, the Wednesday container.
        val day = weekly.requireView().findViewById<View>(days[today.dayOfWeek.value - 1])
        waitUntil { day.findViewById<View>(R.id.viewDayPassed).visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, day.findViewById<View>(R.id.viewDayPassed).visibility)
        // LocalDate.toString gives the ISO yyyy-MM-dd form, and the set must hold exactly today's
        // date.
        assertEquals(setOf(today.toString()), app.user.state<Set<String>>("attendance:2") { HashSet() })
        assertEquals(coins + 2, app.user.freeCoin)
    }

    @Test
    fun theWeeklyAttendancesAdBonusIsPaidOnceTheAdHasPlayed() {
        val coins = app.user.freeCoin
        val weekly = weeklyCheckIn(R.id.linearAttendanceRewardWatchAd)
        val reward = { weekly.childFragmentManager.findFragmentByTag("RewardAdSuccessDialogFragment")?.view }
        waitUntil { reward() != null }
        // the day's 2 coins and the ad's bonus coin, checked in today
        assertEquals("You received x3 Coins.", reward()!!.findViewById<TextView>(R.id.txtRewardAddSuccessRewardCoin).text.toString())
        assertEquals(setOf(LocalDate.now().toString()), app.user.state<Set<String>>("attendance:2") { HashSet() })
        assertEquals(coins + 3, app.user.freeCoin)
    }

    @Test
    fun theAgeCheckAsksWhetherTheReaderIs18() {
        koin.get<VerifyAgePopUpNavigator>().showVerifyAgePopUp(host(), handedIn<VerifyAgeListener>(), null, false)
        // getLatestDialog returns the last dialog Robolectric saw shown, so the popup must be
        // shown during the navigator call.
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("Are you 18 or older?", dialog.findViewById<TextView>(R.id.txtVerifyAgeTitle).text.toString())
    }
}
