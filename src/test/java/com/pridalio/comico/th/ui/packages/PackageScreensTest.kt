package com.pridalio.comico.th.ui.packages

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.melralin.main.MainActivity
import com.pridalio.comico.th.R
import com.pridalio.comico.th.testing.SignedInApp
import com.pridalio.comico.th.ui.chapter.fragment.VerifyAgeViewModel
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The title packages that a package link opens, in the app started from its launcher, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = SignedInApp::class)
class PackageScreensTest {

    private val app = RuntimeEnvironment.getApplication() as SignedInApp

    /** Runs the main looper while the stand-in answers on its own threads, until [done] or 10 s. */
    private fun runUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
    }

    /** The texts that [activity] shows, laid out as on a 1080x1920 screen. */
    private fun texts(activity: Activity): List<String> {
        val root = activity.window.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        fun walk(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { walk(g.getChildAt(it)) } } ?: emptyList())
        return walk(root).filter { it is TextView && it.isShown }.map { (it as TextView).text.toString() }
    }

    @Test
    fun aPackageLinkListsThePackagesWhoseDetailBuysOrRentsTheirChapters() {
        app.user.coin = 20
        // the link tapped outside the app: the launcher's activity with the link as its data
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("melralin://package/list")).setComponent(launcher.component)
        @Suppress("UNCHECKED_CAST")
        val splash = Robolectric.buildActivity(Class.forName(launcher.component!!.className) as Class<Activity>, link).setup().get()
        runUntil { shadowOf(splash).peekNextStartedActivity() != null }
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        runUntil { shadowOf(main).peekNextStartedActivity()?.component?.className == PackageListActivity::class.java.name }
        // the home tutorial opened over the feed first
        val opened = generateSequence { shadowOf(main).nextStartedActivity }.first { it.component!!.className == PackageListActivity::class.java.name }
        val listing = Robolectric.buildActivity(PackageListActivity::class.java, opened).setup()
        val list = listing.get()
        runUntil { texts(list).contains("Weekend Webcomics") }
        assertTrue(texts(list).toString(), texts(list).containsAll(listOf("Weekend Webcomics", "Buy 8 coins (33% off)", "E-comic Shelf")))

        /** Opens the first package of the list's [page], confirms its buy or rent [button] and closes the [done] message. */
        fun takeFirstPackage(page: Int, button: Int, titles: List<String>, done: String) {
            val pager = list.findViewById<ViewPager>(R.id.package_viewpager).apply { currentItem = page }
            val rows = pager.getChildAt(page) as ListView
            rows.performItemClick(rows.getChildAt(0), 0, 0)
            val detail = Robolectric.buildActivity(PackageDetailActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
            runUntil { texts(detail).containsAll(titles) }
            assertTrue(texts(detail).toString(), texts(detail).containsAll(titles + listOf("Buy 8 coins", "Rent 3 coins / 3 days")))
            // the bar checks the price against the coins that its user info answer brought
            runUntil { ViewModelProvider(detail).get(VerifyAgeViewModel::class.java).userInfoLiveData.value != null }
            detail.findViewById<View>(R.id.package_bottom).findViewById<View>(button).performClick()
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.btOK).performClick()
            runUntil { ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvQuestion)?.text.toString() == done }
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.btCancel).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            // the bar's buy and rent buttons give way to the package's titles
            assertEquals(View.GONE, detail.findViewById<View>(R.id.package_bottom).visibility)
            // back to the list
            listing.pause().resume()
        }

        takeFirstPackage(0, R.id.package_buy_discount_layout, listOf("The River Guard", "Rooftop Gardeners"), "Package bought")
        assertEquals(12, app.user.coin)
        assertEquals(setOf(102, 103, 602, 603), app.user.state<Set<Int>>("purchased") { HashSet() })
        takeFirstPackage(1, R.id.package_rent_discount_layout, listOf("Salt and Stars", "Moonlit Courier"), "Package rented")
        assertEquals(9, app.user.coin)
        assertEquals(setOf(302, 303, 902, 903), app.user.state<Map<Int, Long>>("rented") { HashMap() }.keys)
    }
}
