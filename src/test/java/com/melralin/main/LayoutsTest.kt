/*
 * Checks that every layout binding of the com.melralin.main package inflates in a host activity.
 * Koin is started first with the popups module and the three objects these layouts need. Koin is
 * stopped after the test so the next test can start it again.
 */
package com.melralin.main

import android.app.Application
import com.melralin.common.BaseActivity
import com.melralin.common.bus.HomeBadgeNewBus
import com.melralin.common.log.AnalyticsLog
import com.melralin.navigation.main.MainNavigator
import com.melralin.popups.di.createPopupsModule
import com.melralin.testing.AppKoin
import com.melralin.testing.AppKoin.Companion.handedIn
import com.melralin.testing.LayoutInflation
import org.junit.After
import org.junit.Assert.assertEquals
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
     * An empty BaseActivity subclass, used only as the context the bindings inflate in.
     */
    class HostActivity : BaseActivity()

    private val app = AppKoin()

    @After
    fun stop() {
        /**
         * startKoin refuses to run while a global context exists, so this clears it before the
         * next test.
         */
        stopKoin()
        app.stop()
    }

    /** activity_main hosts the popups by android:name, so the package inflates in an activity that can hold them. */
    @Test
    fun everyBindingOfThePackageInflatesWhole() {
        app.start(createPopupsModule, module {
            single { handedIn<MainNavigator>() }
            single { AnalyticsLog() }
            // factory gives each request a new Sender, while the navigator and the analytics log
            // are each made once.
            factory { HomeBadgeNewBus.Sender() }
        })
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        // Comparing with an empty list makes the assertion print every failure it found.
        assertEquals(emptyList<String>(), LayoutInflation.failures("com.melralin.main", activity))
    }
}
