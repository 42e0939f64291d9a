package com.melralin.home

import android.app.Application
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.asksira.loopingviewpager.LoopingViewPager
import com.melralin.common.BaseActivity
import com.melralin.common.bus.CouponBus
import com.melralin.common.bus.HomeBadgeNewBus
import com.melralin.common.log.AnalyticsLog
import com.melralin.domain.repositories.CouponRepository
import com.melralin.home.di.createHomeModule
import com.melralin.home.views.HomeFragment
import com.melralin.home.views.PremiumGachaFragment
import com.melralin.home.views.event.EventActivity
import com.melralin.navigation.EventNavigator
import com.melralin.navigation.TutorialNavigator
import com.melralin.navigation.main.home.HomeLocalHistoriesProvider
import com.melralin.navigation.verify_age.VerifyAgeListener
import com.melralin.navigation.verify_age.VerifyAgePopUpNavigator
import com.melralin.testing.AppKoin
import com.melralin.testing.AppKoin.Companion.handedIn
import com.melralin.testing.AppKoin.Companion.waitUntil
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.Koin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The home feed, the premium gacha, event pages and the age check, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HomeScreensTest {

    class HostActivity : BaseActivity()

    private val app = AppKoin()
    private lateinit var koin: Koin

    @Before
    fun start() {
        koin = app.start(createHomeModule, module {
            single { handedIn<AnalyticsLog>() }
            single { handedIn<TutorialNavigator>() }
            single { handedIn<HomeLocalHistoriesProvider>() }
            // as MainModule binds them
            factory { (lifecycle: Lifecycle) -> CouponBus.Receiver(lifecycle) }
            factory { HomeBadgeNewBus.Sender() }
        })
    }

    @After
    fun stop() {
        stopKoin()
        app.stop()
    }

    private fun host() = Robolectric.buildActivity(HostActivity::class.java).setup().get()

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
    fun thePremiumGachaOfACouponShowsItsTickets() {
        // The user's gacha coupon, as the coupon box registers its code.
        runBlocking { koin.get<CouponRepository>().inputCoupon("GACHA2026") }
        val activity = host()
        val gacha = PremiumGachaFragment.newInstance(9001, "503")
        gacha.show(activity.supportFragmentManager, null)
        activity.supportFragmentManager.executePendingTransactions()
        val times = { gacha.requireView().findViewById<TextView>(R.id.premium_gacha_times).text.toString() }
        waitUntil { times() == "2" }
        assertEquals("2", times())
    }

    @Test
    fun theAgeCheckAsksWhetherTheReaderIs18() {
        koin.get<VerifyAgePopUpNavigator>().showVerifyAgePopUp(host(), handedIn<VerifyAgeListener>(), null, false)
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("Are you 18 or older?", dialog.findViewById<TextView>(R.id.txtVerifyAgeTitle).text.toString())
    }
}
