package com.pridalio.comico.th

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonObject
import com.melralin.bookshelf.views.BookshelfFragment
import com.melralin.common.BaseActivity
import com.melralin.common.utils.EnvironmentUtil
import com.melralin.gift_list.views.GiftListFragment
import com.melralin.home.views.HomeFragment
import com.melralin.login.OnBoardingActivity
import com.melralin.main.MainActivity
import com.melralin.main.R
import com.melralin.search_filter.views.main.HomeSearchFragment
import com.pridalio.comico.th.testing.FreshInstallApp
import com.pridalio.comico.th.testing.SignedInApp
import com.pridalio.comico.th.ui.activity.SplashActivity
import com.pridalio.comico.th.utils.PopupUtil
import com.pridalio.comico.th.utils.Utils
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The start as users make it: the launcher activity that the manifest names, in the app that ComicoApplication wires,
 * against the backend stand-in. The splash gate (stop banner, maintenance, version, then onboarding or main).
 * The main shell that the gate opens. The older splash's error and its retry.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SignedInApp::class)
class LauncherTest {

    /**
     * The getter casts to FreshInstallApp in every test, including those run under SignedInApp;
     * tests that need the signed-in user cast once more to SignedInApp.
     */
    private val app get() = RuntimeEnvironment.getApplication() as FreshInstallApp
    /**
     * Tests edit this "app" settings object before launch to change the settings the gate
     * receives.
     */
    private val settings: JsonObject get() = app.server.store.`object`("app")

    /** The launcher's activity, started by its MAIN/LAUNCHER intent. */
    private fun launch(): BaseActivity {
        // getLaunchIntentForPackage resolves the MAIN/LAUNCHER activity from the manifest, so the
        // test follows whatever the manifest declares rather than a fixed class.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<BaseActivity>
        // setup() takes the activity through create, start, post-create, resume and visible before
        // it is returned.
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** Runs the main looper while the stand-in answers on its own threads, until [done] or 10 s. */
    private fun runUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            // Each pass moves the main looper's clock 100 ms but sleeps only 10 ms of real time,
            // so timers posted on the main looper run well ahead of the wall clock.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
    }

    /** The screen that [screen] opens next, once it does. */
    private fun next(screen: Activity): Intent? {
        // peek leaves the intent queued, so nextStartedActivity then returns that same intent and
        // removes it; if nothing starts within 10 s, null is returned.
        runUntil { shadowOf(screen).peekNextStartedActivity() != null }
        return shadowOf(screen).nextStartedActivity
    }

    /** What the gate shows instead of going on: its dialog's message, with no next screen. */
    private fun stoppedWith(splash: BaseActivity): String {
        // popupDialog stays null until the dialog is created, so the safe call yields false rather
        // than throwing while the gate is still working.
        runUntil { splash.popupDialog?.isShowing == true }
        // Three more seconds of looper time let any delayed step after the dialog run, so a screen
        // started later would still fail the null check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertNull(shadowOf(splash).peekNextStartedActivity())
        // The !! operators fail the test if the dialog or its tvQuestion view is missing.
        return splash.popupDialog!!.findViewById<TextView>(R.id.tvQuestion)!!.text.toString()
    }

    @Test
    fun aSignedInUsersStartRenewsTheTokenAndOpensMain() {
        val user = (app as SignedInApp).user
        // The token is copied before launch so that its renewal can be seen afterwards.
        val storedToken = user.token
        val splash = launch()

        // next returns null if nothing starts within 10 s, and the !! then fails the test.
        assertEquals(MainActivity::class.java.name, next(splash)!!.component!!.className)
        assertTrue(splash.isFinishing)
        assertNull(splash.popupDialog)
        // the gate changed the stored token at the stand-in (comico-th/tokenchange)
        assertNotEquals(storedToken, user.token)
    }

    @Test
    @Config(application = FreshInstallApp::class)
    fun aFreshInstallGoesToOnboarding() {
        // Under FreshInstallApp the gate must open onboarding rather than main.
        val onboarding = next(launch())!!
        assertEquals(OnBoardingActivity::class.java.name, onboarding.component!!.className)

        // The onboarding activity is built from the very intent the splash started, so any extras
        // the splash set reach it.
        val shown = Robolectric.buildActivity(OnBoardingActivity::class.java, onboarding).setup().get()
        assertEquals("Start", shown.findViewById<TextView>(R.id.btnOnBoardingClose).text.toString())
    }

    @Test
    @Config(application = FreshInstallApp::class)
    fun theOlderSplashsRetryThatFailsAgainShowsTheErrorAgain() {
        // The active network is saved before it is removed so that it can be restored for the
        // retry.
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val network = connectivity.activeNetworkInfo
        val wifi = app.getSystemService(WifiManager::class.java)
        app.server.stop()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // without a network its server check fails, and the error offers a retry
        shadowOf(connectivity).setActiveNetworkInfo(null)
        wifi.isWifiEnabled = false
        // The server check is started directly, under the no-network state just set.
        splash.sequenceHandler.serverStateCheck()
        runUntil { PopupUtil.getInstance()?.isShowing == true }
        // the network is back, the backend still out of reach
        shadowOf(connectivity).setActiveNetworkInfo(network)
        wifi.isWifiEnabled = true
        PopupUtil.getInstance()!!.findViewById<View>(com.pridalio.comico.th.R.id.btCancel).performClick()
        runUntil { PopupUtil.getInstance()?.isShowing == true }
        assertTrue(PopupUtil.getInstance()?.isShowing == true)
    }

    @Test
    @Config(application = FreshInstallApp::class)
    fun theOlderSplashClosedDuringItsServerCheckOpensNothingAfterwards() {
        // The controller is kept, not just the activity, so the test can take the activity through
        // pause, stop and destroy itself.
        val screen = Robolectric.buildActivity(SplashActivity::class.java).setup()
        screen.get().sequenceHandler.serverStateCheck()
        // closed before the check's five seconds are up
        screen.pause().stop().destroy()
        // Six seconds of looper time go past the check's five, so any callback the check left
        // behind has had its chance to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        // next waits up to another 10 s and must find no started screen.
        assertNull(next(screen.get()))
    }

    @Test
    @Config(application = FreshInstallApp::class)
    fun theOlderSplashThatWentOnHearsNoLaterLossOfTheNetwork() {
        val screen = Robolectric.buildActivity(SplashActivity::class.java).setup()
        screen.get().sequenceHandler.serverStateCheck()
        // Six seconds of looper time let the check finish and the splash move on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        // Here the next screen is the app module's own MainActivity, not the com.melralin one that
        // the rest of this class uses.
        assertEquals(com.pridalio.comico.th.ui.main.MainActivity::class.java.name, next(screen.get())!!.component!!.className)
        screen.pause().stop().destroy()
        // Dismissing any open popup first means that a popup found afterwards can only come from
        // the later loss of network.
        PopupUtil.dismissDialog()
        // a later call without a network tells the connection listeners
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        app.getSystemService(WifiManager::class.java).isWifiEnabled = false
        Utils.getApplicationInfo(null)
        // A null PopupUtil instance shows that no listener of the destroyed splash opened a
        // dialog.
        assertNull(PopupUtil.getInstance())
    }

    @Test
    fun underMaintenanceTheGateShowsTheServersMessageAndGoesNoFurther() {
        settings.getAsJsonObject("maintenance").apply {
            // An end time far in the future keeps the maintenance window open whatever the clock
            // reads.
            addProperty("endAt", "2999-01-01T00:00:00+0000")
            addProperty("msg", "Back soon")
        }
        val message = stoppedWith(launch())
        // The message is passed as the assertion text, so a failure shows what the dialog read; it
        // must begin with the server's message and also contain the app's own maintenance string.
        assertTrue(message, message.startsWith("Back soon"))
        assertTrue(message, message.contains(app.getString(R.string.message_maintenance)))
    }

    @Test
    fun anOpenStopBannerIsShownInsteadOfGoingOnAndOpensItsLink() {
        settings.getAsJsonObject("forward").apply {
            addProperty("open", "Y")
            addProperty("imageUrl", "http://127.0.0.1:${app.server.port()}/images/banner.png")
            addProperty("forwardUrl", "https://example.com/notice")
        }
        val splash = launch()
        val stop = splash.findViewById<View>(R.id.stop)
        // The stop view turns visible once the banner is shown; three more seconds then show that
        // the gate neither moves on nor opens a dialog.
        runUntil { stop.visibility == View.VISIBLE }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertNull(shadowOf(splash).peekNextStartedActivity())
        assertNull(splash.popupDialog)

        // Clicking the banner must fire an ACTION_VIEW for forwardUrl, which nextStartedActivity
        // reads and removes from the queue.
        stop.performClick()
        val link = shadowOf(splash).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, link.action)
        assertEquals("https://example.com/notice", link.dataString)
    }

    @Test
    fun aVersionBelowTheMinimumAsksForTheUpdate() {
        // Both bounds are set one above the installed version code, e.g. code 57 gives "58", so
        // the running app falls below the minimum.
        val newer = (EnvironmentUtil.getVersionCode(app) + 1).toString()
        settings.getAsJsonObject("applications").getAsJsonObject("10021").apply {
            addProperty("minimumVersion", newer)
            addProperty("maximumVersion", newer)
        }
        // The dialog's text must equal the app's popup_update_required string exactly.
        assertEquals(app.getString(R.string.popup_update_required), stoppedWith(launch()))
    }

    @Test
    fun theMainShellThatTheLauncherOpensSwitchesTabsHeadersAndOpensTheDrawer() {
        val splash = launch()
        // Main is built from the intent the splash started, so it opens as the launcher flow would
        // open it.
        val main = Robolectric.buildActivity(MainActivity::class.java, next(splash)).setup().get()
        // A lambda, so each call reads the fragment currently in frameMain rather than the first
        // one.
        val shown = { main.supportFragmentManager.findFragmentById(R.id.frameMain) }
        val tabs = main.findViewById<TabLayout>(R.id.tlMain)
        assertEquals(5, tabs.tabCount)
        assertTrue(shown() is HomeFragment)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.vgHeaderHome).visibility)
        // The labels are read from each tab's custom view, because the tabs draw their own title
        // views.
        val labels = (0 until 5).map { tabs.getTabAt(it)!!.customView!!.findViewById<TextView>(R.id.txtTabHomeTitle).text.toString() }
        assertEquals(listOf("Home", "Comic", "Shortcut", "Gift box", "Bookshelf"), labels)

        // Idling after each click lets the queued fragment change happen before the shown fragment
        // is checked.
        tabs.getTabAt(2)!!.customView!!.performClick()
        shadowOf(main.mainLooper).idle()
        assertTrue(shown() is HomeSearchFragment)
        tabs.getTabAt(3)!!.customView!!.performClick()
        shadowOf(main.mainLooper).idle()
        assertTrue(shown() is GiftListFragment)

        tabs.getTabAt(4)!!.customView!!.performClick()
        shadowOf(main.mainLooper).idle()
        assertTrue(shown() is BookshelfFragment)
        // Switching to the bookshelf swaps the headers: the bookshelf header shows and the home
        // header is gone.
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.vgHeaderBookShelf).visibility)
        assertEquals(View.GONE, main.findViewById<View>(R.id.vgHeaderHome).visibility)
        // the stand-in's nickname of the signed-in guest, which the app marks with "#"
        val title = main.findViewById<TextView>(R.id.tvBookShelfTitle)
        val bookshelfOf = "#${(app as SignedInApp).user.nickname}'s bookshelf"
        runUntil { title.text.toString() == bookshelfOf }
        assertEquals(bookshelfOf, title.text.toString())

        val drawer = main.findViewById<DrawerLayout>(R.id.drawerLayout)
        main.findViewById<View>(R.id.vgHome).performClick()
        // Robolectric draws no frames; the drawer slides open as each drawn frame would move it
        repeat(30) {
            shadowOf(main.mainLooper).idleFor(Duration.ofMillis(20))
            drawer.computeScroll()
        }
        assertTrue(drawer.isDrawerOpen(Gravity.START))
    }
}
