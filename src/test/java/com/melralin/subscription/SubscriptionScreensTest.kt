package com.melralin.subscription

import android.app.Application
import android.view.View
import com.melralin.common.BaseActivity
import com.melralin.subscription.di.createSubscriptionModule
import com.melralin.subscription.navigation.SubscriptionNavigatorImpl
import com.melralin.testing.AppKoin
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** J58: the subscription screen as SubscriptionNavigator opens it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SubscriptionScreensTest {

    class HostActivity : BaseActivity()

    private val app = AppKoin()

    @After
    fun stop() {
        stopKoin()
        app.stop()
    }

    @Test
    fun theNavigatorOpensTheSubscriptionScreenInItsLayout() {
        val koin = app.start(createSubscriptionModule)
        val host = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        koin.get<SubscriptionNavigatorImpl>().goToSubscription(host)
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(SubscriptionActivity::class.java.name, intent.component!!.className)

        val screen = Robolectric.buildActivity(SubscriptionActivity::class.java, intent).setup().get()
        assertNotNull(screen.findViewById<View>(R.id.frameContainer))
    }
}
