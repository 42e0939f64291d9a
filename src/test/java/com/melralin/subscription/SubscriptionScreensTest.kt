/*
 * Checks that SubscriptionNavigator starts SubscriptionActivity from a bare host. It also checks
 * that the screen, built from that same intent, inflates a layout holding frameContainer.
 */
package com.melralin.subscription

import android.view.View
import com.melralin.common.BaseActivity
import com.melralin.navigation.topup.SubscriptionNavigator
import com.pridalio.comico.th.testing.SignedInApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The subscription screen as the app's SubscriptionNavigator opens it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = SignedInApp::class)
class SubscriptionScreensTest {

    /**
     * A plain BaseActivity whose started intents Robolectric records.
     */
    class HostActivity : BaseActivity()

    @Test
    fun theNavigatorOpensTheSubscriptionScreenInItsLayout() {
        val host = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        GlobalContext.get().koin.get<SubscriptionNavigator>().goToSubscription(host)
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(SubscriptionActivity::class.java.name, intent.component!!.className)

        val screen = Robolectric.buildActivity(SubscriptionActivity::class.java, intent).setup().get()
        /**
         * setup() runs create through resume, so the view is looked up after the layout is set.
         */
        assertNotNull(screen.findViewById<View>(R.id.frameContainer))
    }
}
