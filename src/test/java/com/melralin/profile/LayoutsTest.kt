/*
 * Starts a Koin graph holding the popups module and the few bindings its definitions need. It then
 * builds a bare activity and checks that every layout binding of the profile package inflates.
 * After that it shows the two recharge dialogs on that activity, waits until the fragment manager
 * holds both, and reads one view from each. AppKoin sets up the Koin side. The After method tears
 * down both Koin's global context and the AppKoin helper, so each test starts from nothing.
 */
package com.melralin.profile

import android.app.Application
import com.melralin.common.BaseActivity
import com.melralin.common.bus.HomeBadgeNewBus
import com.melralin.common.log.AnalyticsLog
import com.melralin.navigation.main.MainNavigator
import com.melralin.popups.di.createPopupsModule
import com.melralin.profile.views.NotificationOffRechargeDialog
import com.melralin.profile.views.RechargeEventDialogFragment
import com.melralin.testing.AppKoin
import com.melralin.testing.AppKoin.Companion.handedIn
import com.melralin.testing.AppKoin.Companion.waitUntil
import com.melralin.testing.LayoutInflation
import android.view.View
import android.widget.TextView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LayoutsTest {

    /**
     * An empty BaseActivity subclass gives the dialogs a fragment manager without bringing a
     * screen of its own.
     */
    class HostActivity : BaseActivity()

    private val app = AppKoin()

    @After
    fun stop() {
        /**
         * Clearing the global context here lets the next test call start again without a
         * definition clash.
         */
        stopKoin()
        app.stop()
    }

    /** activity_profile_info hosts the popups by android:name; the two dialogs open with their layouts. */
    @Test
    fun everyBindingOfThePackageInflatesWholeAndTheDialogsOpen() {
        // MainNavigator comes from handedIn, while the analytics log and badge sender are built
        // directly; factory gives a new Sender on every lookup.
        app.start(createPopupsModule, module {
            single { handedIn<MainNavigator>() }
            single { AnalyticsLog() }
            factory { HomeBadgeNewBus.Sender() }
        })
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        // failures returns one entry per binding that could not inflate, so an empty list means
        // every one of them inflated.
        assertEquals(emptyList<String>(), LayoutInflation.failures("com.melralin.profile", activity))

        RechargeEventDialogFragment.newInstance(810, "2026-12-31", "Recharge event")
            .show(activity.supportFragmentManager, "event")
        NotificationOffRechargeDialog().show(activity.supportFragmentManager, "off")
        // show commits the fragment asynchronously, so the test waits until both dialogs are
        // attached before it asks for their views.
        waitUntil { activity.supportFragmentManager.fragments.size >= 2 }
        val event = activity.supportFragmentManager.findFragmentByTag("event")!!.requireView()
        // The reward of 810 passed to newInstance is shown with an x in front of it.
        assertEquals("x810", event.findViewById<TextView>(R.id.txtRechargeEventRewardCoin).text.toString())
        val off = activity.supportFragmentManager.findFragmentByTag("off")!!.requireView()
        assertNotNull(off.findViewById<View>(R.id.dialog_notification_off_push_setting))
    }
}
