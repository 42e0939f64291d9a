package com.melralin.coupon

import android.app.Application
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melralin.coupon.di.createCouponModule
import com.melralin.navigation.ChapterNavigator
import com.melralin.navigation.FAQNavigator
import com.melralin.navigation.main.MainNavigator
import com.melralin.navigation.scheme.SchemeManager
import com.melralin.navigation.topup.TopUpNavigator
import com.melralin.testing.AppKoin
import com.melralin.testing.AppKoin.Companion.handedIn
import com.melralin.testing.AppKoin.Companion.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J63: a coupon code entered on the coupon screen, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CouponCodeTest {

    private val app = AppKoin()

    @Before
    fun start() {
        app.start(createCouponModule(""), module {
            single { handedIn<FAQNavigator>() }
            single { handedIn<ChapterNavigator>() }
            single { handedIn<TopUpNavigator>() }
            single { handedIn<MainNavigator>() }
            single { SchemeManager() }
        })
    }

    @After
    fun stop() {
        stopKoin()
        app.stop()
    }

    @Test
    fun aWrongCodeShowsTheInvalidCodeMessageAndAGoodOneAddsItsCouponToTheBox() {
        val activity = Robolectric.buildActivity(CouponActivity::class.java).setup().get()
        val coupons = { activity.findViewById<RecyclerView>(R.id.rv_coupon_items).adapter?.itemCount ?: 0 }
        val input = activity.findViewById<EditText>(R.id.coupon_edit_text_input)
        val error = activity.findViewById<TextView>(R.id.coupon_text_error)
        // The box handed out to everyone.
        waitUntil { coupons() == 1 }

        input.setText("NOSUCHCODE")
        activity.findViewById<View>(R.id.coupon_btn_collect).performClick()
        waitUntil { error.text.isNotEmpty() }
        assertEquals(activity.getString(R.string.coupon_error_code_invalid), error.text.toString())

        input.setText("SALE20")
        activity.findViewById<View>(R.id.coupon_btn_collect).performClick()
        waitUntil { coupons() == 2 }
        assertEquals("", error.text.toString())
        assertEquals(2, coupons())
    }
}
