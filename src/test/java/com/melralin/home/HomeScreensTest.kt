package com.melralin.home

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.asksira.loopingviewpager.LoopingViewPager
import com.drakeet.multitype.MultiTypeAdapter
import com.melralin.common.BaseActivity
import com.melralin.domain.entities.home.Title
import com.melralin.domain.repositories.CouponRepository
import com.melralin.home.views.HomeFragment
import com.melralin.home.views.PremiumGachaFragment
import com.melralin.home.views.event.EventActivity
import com.melralin.navigation.EventNavigator
import com.melralin.navigation.verify_age.VerifyAgeListener
import com.melralin.navigation.verify_age.VerifyAgePopUpNavigator
import com.melralin.testing.AppKoin.Companion.handedIn
import com.melralin.testing.AppKoin.Companion.waitUntil
import com.pridalio.comico.th.testing.SignedInApp
import com.pridalio.comico.th.ui.chapter.ChapterActivity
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

/** The home feed, the premium gacha, event pages and the age check, in the app that ComicoApplication wires, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = SignedInApp::class)
class HomeScreensTest {

    class HostActivity : BaseActivity()

    private val app = RuntimeEnvironment.getApplication() as SignedInApp
    private val koin = GlobalContext.get().koin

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
    fun anEventPagesTitleOpensItsTitlePage() {
        val activity = host()
        koin.get<EventNavigator>().openEvent(activity, "tpa", 1)
        val event = Robolectric.buildActivity(EventActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        val rows = event.findViewById<RecyclerView>(R.id.rvEvent)
        val titles = { (rows.adapter as MultiTypeAdapter).items.filterIsInstance<Title>() }
        waitUntil { titles().isNotEmpty() }
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        rows.layout(0, 0, 1080, 1920)
        val row = rows.findViewHolderForAdapterPosition((rows.adapter as MultiTypeAdapter).items.indexOf(titles().first()))!!.itemView
        (row.findViewById<View>(R.id.title).parent as View).performClick()
        val titlePage = shadowOf(event).nextStartedActivity
        assertEquals(ChapterActivity::class.java.name, titlePage.component!!.className)
        assertEquals(titles().first().id, titlePage.getIntExtra("TitleId", 0))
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
