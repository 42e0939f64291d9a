package com.melralin.topup

import android.app.Activity
import android.app.Application
import android.view.LayoutInflater
import android.view.View.MeasureSpec
import com.melralin.common.BaseActivity
import com.melralin.common.bus.HomeBadgeNewBus
import com.melralin.common.log.AnalyticsLog
import com.melralin.navigation.main.MainNavigator
import com.melralin.popups.PopupsFragment
import com.melralin.popups.di.createPopupsModule
import com.melralin.testing.AppKoin
import com.melralin.testing.AppKoin.Companion.handedIn
import com.melralin.testing.LayoutInflation
import com.melralin.topup.databinding.ItemCoinProductItemBinding
import com.melralin.topup.viewbinder.PaymentItemViewBinder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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

    class HostActivity : BaseActivity()

    private val app = AppKoin()

    @After
    fun stop() {
        stopKoin()
        app.stop()
    }

    /** activity_topup hosts the popups by android:name, so the package inflates in an activity that can hold them. */
    @Test
    fun everyBindingOfThePackageInflatesWhole() {
        app.start(createPopupsModule, module {
            single { handedIn<MainNavigator>() }
            single { AnalyticsLog() }
            factory { HomeBadgeNewBus.Sender() }
        })
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        assertEquals(emptyList<String>(), LayoutInflation.failures("com.melralin.topup", activity))
        assertTrue(activity.supportFragmentManager.fragments.any { it is PopupsFragment })
    }

    /**
     * A coin package row's ad-free badge asks for a new layout when its day count grows a digit, so its day box widens
     * (the text bounds it measures are empty here, so the request is what shows).
     */
    @Test
    fun theAdFreeBadgeIsLaidOutAgainWhenItsDayCountGrowsADigit() {
        app.start()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val row = ItemCoinProductItemBinding.inflate(LayoutInflater.from(activity))
        PaymentItemViewBinder.Binding.setNoAdDays(row.noAd, 7)
        row.root.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(400, MeasureSpec.EXACTLY))
        row.root.layout(0, 0, 1080, 400)
        PaymentItemViewBinder.Binding.setNoAdDays(row.noAd, 30)
        assertTrue(row.noAd.isLayoutRequested)
    }
}
