package com.melralin.coupon

import android.app.Activity
import android.app.Application
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.melralin.common.BaseActivity
import com.melralin.coupon.di.createCouponModule
import com.melralin.coupon.models.CouponItem
import com.melralin.coupon.navigation.CouponNavigatorImpl
import com.melralin.navigation.ChapterNavigator
import com.melralin.navigation.FAQNavigator
import com.melralin.navigation.main.MainNavigator
import com.melralin.navigation.scheme.SchemeManager
import com.melralin.navigation.topup.TopUpNavigator
import com.melralin.testing.AppKoin
import com.melralin.testing.AppKoin.Companion.handedIn
import com.melralin.testing.AppKoin.Companion.waitUntil
import com.drakeet.multitype.MultiTypeAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** J63: the coupon box as the drawer opens it, its use and its history, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CouponScreensTest {

    class HostActivity : BaseActivity()

    private val app = AppKoin()
    private val topUpsOpened = mutableListOf<String?>()

    @Before
    fun start() {
        val topUp = object : TopUpNavigator by handedIn<TopUpNavigator>() {
            override fun openTopUpCoupon(activity: Activity?, couponBoxId: String?) {
                topUpsOpened += couponBoxId
            }
        }
        app.start(createCouponModule(""), module {
            single { handedIn<FAQNavigator>() }
            single { handedIn<ChapterNavigator>() }
            single<TopUpNavigator> { topUp }
            single { handedIn<MainNavigator>() }
            single { SchemeManager() }
        })
    }

    @After
    fun stop() {
        stopKoin()
        app.stop()
    }

    private fun openCouponBox(): CouponActivity {
        val host = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        CouponNavigatorImpl().openCouponForResult(host)
        return Robolectric.buildActivity(CouponActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
    }

    private fun RecyclerView.row(position: Int): View = findViewHolderForAdapterPosition(position)!!.itemView

    /** Presses a button of the box's coupon at position, then the popup's "Use". */
    private fun CouponActivity.use(coupons: RecyclerView, position: Int) {
        coupons.row(position).findViewById<View>(R.id.coupon_item_btn_use).performClick()
        popupDialog!!.findViewById<View>(R.id.btn_coupon_dialog_OK)!!.performClick()
    }

    @Test
    fun aDiscountCouponIsGotThenOpensTheTopUpThatItPaysFor() {
        val box = openCouponBox()
        val coupons = box.findViewById<RecyclerView>(R.id.rv_coupon_items)
        // the limited discount coupon handed out to everyone
        waitUntil { coupons.adapter?.itemCount == 1 }
        val get = coupons.row(0).findViewById<TextView>(R.id.coupon_item_btn_grab)
        assertEquals("Get", get.text.toString())
        get.performClick()
        waitUntil { coupons.row(0).findViewById<TextView>(R.id.coupon_item_btn_grab).text.toString() == "Received" }

        box.use(coupons, 0)
        waitUntil { topUpsOpened.isNotEmpty() }
        assertEquals(listOf<String?>("504"), topUpsOpened)
    }

    @Test
    fun aCoinCouponUsedFromTheBoxMovesToTheHistoryTab() {
        val box = openCouponBox()
        val coupons = box.findViewById<RecyclerView>(R.id.rv_coupon_items)
        waitUntil { coupons.adapter?.itemCount == 1 }
        box.findViewById<EditText>(R.id.coupon_edit_text_input).setText("WELCOME2026")
        box.findViewById<View>(R.id.coupon_btn_collect).performClick()
        waitUntil { coupons.adapter?.itemCount == 3 }
        box.popupDialog?.dismiss()

        val position = (coupons.adapter as MultiTypeAdapter).items.indexOfFirst { (it as CouponItem).name == "10 free coins" }
        box.use(coupons, position)
        waitUntil { coupons.adapter?.itemCount == 2 }

        box.findViewById<ViewPager>(R.id.vpCoupon).currentItem = 1
        val history = box.findViewById<RecyclerView>(R.id.rv_coupon_histories)
        waitUntil { history.adapter?.itemCount == 1 }
        assertEquals(1, history.adapter!!.itemCount)
    }
}
