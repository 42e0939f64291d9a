package com.melralin.home

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.asksira.loopingviewpager.LoopingViewPager
import com.melralin.common.BaseActivity
import com.melralin.domain.repositories.CouponRepository
import com.melralin.home.views.HomeFragment
import com.melralin.home.views.PremiumGachaFragment
import com.melralin.home.views.event.EventActivity
import com.melralin.navigation.EventNavigator
import com.melralin.navigation.verify_age.VerifyAgeListener
import com.melralin.navigation.verify_age.VerifyAgePopUpNavigator
import com.melralin.testing.AppKoin.Companion.handedIn
import com.melralin.testing.AppKoin.Companion.waitUntil
import com.pridalio.comico.th.core.BaseVO
import com.pridalio.comico.th.ui.event.CalendarActivity
import com.pridalio.comico.th.ui.event.GachaActivity
import com.pridalio.comico.th.testing.SignedInApp
import java.time.Duration
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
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

    class HostActivity : BaseActivity()

    private val app = RuntimeEnvironment.getApplication() as SignedInApp
    private val koin = GlobalContext.get().koin

    private fun host() = Robolectric.buildActivity(HostActivity::class.java).setup().get()

    /** Home's action card of this id, once the home feed shows it. */
    private fun homeCard(activity: HostActivity, id: Int): View {
        val home = HomeFragment.newInstance()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, home).commitNow()
        val rows = home.requireView().findViewById<RecyclerView>(R.id.rvHome)
        fun card(): View? {
            rows.measure(0, 0)
            rows.layout(0, 0, 1080, 1920)
            return rows.findViewById<View>(id)?.takeIf { it.visibility == View.VISIBLE }
        }
        waitUntil { card() != null }
        return card()!!
    }

    @Test
    fun theHomeFeedOpensOnTheBackendsTopBanners() {
        val activity = host()
        val home = HomeFragment.newInstance()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, home).commitNow()

        val rows = home.requireView().findViewById<RecyclerView>(R.id.rvHome)
        val expected = minOf(5, app.server.store.titles().size)
        fun topBanners(): LoopingViewPager? {
            rows.measure(0, 0)
            rows.layout(0, 0, 1080, 1920)
            return rows.findViewHolderForAdapterPosition(0)?.itemView?.findViewById(R.id.viewpager)
        }
        waitUntil { topBanners()?.indicatorCount == expected }
        assertEquals(expected, topBanners()!!.indicatorCount)
    }

    @Test
    fun anEventPageOpensWithItsNameAndMenu() {
        val activity = host()
        koin.get<EventNavigator>().openEvent(activity, "tpa", 1)
        val event = Robolectric.buildActivity(EventActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        val title = event.findViewById<TextView>(R.id.title)
        waitUntil { title.text.toString() == "Reading week" }
        assertEquals("Reading week", title.text.toString())
    }

    @Test
    fun thePremiumGachaOfACouponShowsItsTicketsAndDrawsAPrize() {
        // The user's gacha coupon, as the coupon box registers its code.
        runBlocking { koin.get<CouponRepository>().inputCoupon("GACHA2026") }
        val activity = host()
        val gacha = PremiumGachaFragment.newInstance(9001, "503")
        gacha.show(activity.supportFragmentManager, null)
        activity.supportFragmentManager.executePendingTransactions()
        val times = { gacha.requireView().findViewById<TextView>(R.id.premium_gacha_times).text.toString() }
        waitUntil { times() == "2" }
        assertEquals("2", times())

        // Start spins the wheel until the stand-in's draw (its first item, 5 free coins) is shown.
        val coins = app.user.freeCoin
        gacha.requireView().findViewById<View>(R.id.premium_gacha_start).performClick()
        val result = gacha.requireView().findViewById<View>(R.id.premium_gacha_restart_parent)
        waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); result.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, gacha.requireView().findViewById<View>(R.id.premium_gacha_restart).visibility)
        assertEquals("1", times())
        assertEquals(coins + 5, app.user.freeCoin)
    }

    @Test
    fun theHomeGachaCardsSpinTakesTheTicketAndShowsThePrize() {
        val activity = host()
        homeCard(activity, R.id.linearGacha).performClick()
        val gacha = Robolectric.buildActivity(GachaActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        waitUntil { BaseVO.getGachaVO() != null }

        gacha.findViewById<View>(R.id.spin_btn).performClick()
        val prize = { gacha.supportFragmentManager.findFragmentByTag("GachaGiftDialog")?.view }
        waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); prize() != null }
        prize()!!.run { measure(0, 0); layout(0, 0, 1080, 1920) }
        assertEquals("The River Guard", prize()!!.findViewById<TextView>(R.id.giftText).text.toString())
        assertEquals("Pass x1", prize()!!.findViewById<TextView>(R.id.giftNumber).text.toString())
        // the stand-in took the day's ticket and holds the title's rental pass
        assertEquals(0, app.user.state("gachaTickets") { intArrayOf() }[0])
        assertEquals(1, app.user.state<Map<Int, Int>>("tickets") { HashMap() }[1])
    }

    @Test
    fun theHomeAttendanceCardChecksInTodayOnTheWeeklyCalendar() {
        val activity = host()
        val coins = app.user.freeCoin
        homeCard(activity, R.id.linearAttendance).performClick()
        val calendar = Robolectric.buildActivity(CalendarActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        val weekly = calendar.supportFragmentManager.findFragmentById(R.id.frameContain)!!
        val reward = { weekly.childFragmentManager.findFragmentByTag("RewardAdSuccessDialogFragment") }
        waitUntil { reward() != null }

        // today's day of the week is marked, and the stand-in holds the check-in and its 2 coins
        val today = LocalDate.now()
        val days = listOf(R.id.container_weekly_monday, R.id.container_weekly_tuesday, R.id.container_weekly_wednesday,
            R.id.container_weekly_thursday, R.id.container_weekly_friday, R.id.container_weekly_saturday, R.id.container_weekly_sunday)
        val day = weekly.requireView().findViewById<View>(days[today.dayOfWeek.value - 1])
        assertEquals(View.VISIBLE, day.findViewById<View>(R.id.viewDayPassed).visibility)
        assertEquals(setOf(today.toString()), app.user.state<Set<String>>("attendance:2") { HashSet() })
        assertEquals(coins + 2, app.user.freeCoin)
    }

    @Test
    fun theAgeCheckAsksWhetherTheReaderIs18() {
        koin.get<VerifyAgePopUpNavigator>().showVerifyAgePopUp(host(), handedIn<VerifyAgeListener>(), null, false)
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("Are you 18 or older?", dialog.findViewById<TextView>(R.id.txtVerifyAgeTitle).text.toString())
    }
}
