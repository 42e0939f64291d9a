/*
 * Drives the coupon box as the navigator opens it, in a signed-in app whose login type is set
 * before each test. openCouponBox asks CouponNavigator to start the box from a host activity, then
 * builds CouponActivity from the intent the host started, so the real extras reach it. use presses
 * a row's use button and then the popup's OK. One test grabs the shared discount coupon and
 * follows it to TopupActivity; the other collects a code, uses a coin coupon and finds it on the
 * history tab.
 */
package com.melralin.coupon

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.melralin.common.BaseActivity
import com.melralin.coupon.models.CouponItem
import com.melralin.navigation.CouponNavigator
import com.melralin.navigation.login.LoginManager
import com.melralin.testing.AppKoin.Companion.waitUntil
import com.melralin.topup.TopupActivity
import com.drakeet.multitype.MultiTypeAdapter
import com.pridalio.comico.th.testing.SignedInApp
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The coupon box as the drawer opens it, its use and its history, in the app that ComicoApplication wires, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = SignedInApp::class)
class CouponScreensTest {

    /**
     * An empty BaseActivity used only to host the navigator's start call.
     */
    class HostActivity : BaseActivity()

    private val koin = GlobalContext.get().koin

    @Before
    fun start() {
        // a member with a linked account, as the splash leaves the login state (guests are sent to link one)
        koin.get<LoginManager>().setLoginType(LoginManager.NEOID_SNSCD_FACEBOOK)
    }

    /**
     * The navigator is called on the host, and the host's next started intent is used to build
     * CouponActivity, so the box gets the same extras the navigator put in.
     */
    private fun openCouponBox(): CouponActivity {
        val host = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        koin.get<CouponNavigator>().openCouponForResult(host)
        return Robolectric.buildActivity(CouponActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
    }

    /**
     * findViewHolderForAdapterPosition returns null for a position with no bound holder, so the !!
     * fails when the row is not laid out.
     */
    private fun RecyclerView.row(position: Int): View = findViewHolderForAdapterPosition(position)!!.itemView

    /** Presses a button of the box's coupon at position, then the popup's "Use". */
    private fun CouponActivity.use(coupons: RecyclerView, position: Int) {
        coupons.row(position).findViewById<View>(R.id.coupon_item_btn_use).performClick()
        // popupDialog is read after the use click, so it must be the popup that click opened.
        popupDialog!!.findViewById<View>(R.id.btn_coupon_dialog_OK)!!.performClick()
    }

    @Test
    fun aDiscountCouponIsGotThenOpensTheTopUpThatItPaysFor() {
        val box = openCouponBox()
        val coupons = box.findViewById<RecyclerView>(R.id.rv_coupon_items)
        // the limited discount coupon handed out to everyone
        waitUntil { coupons.adapter?.itemCount == 1 }
        val get = coupons.row(0).findViewById<TextView>(R.id.coupon_item_btn_grab)
        // Before grabbing, the button reads "Get"; after a successful grab it reads "Received".
        assertEquals("Get", get.text.toString())
        get.performClick()
        waitUntil { coupons.row(0).findViewById<TextView>(R.id.coupon_item_btn_grab).text.toString() == "Received" }

        box.use(coupons, 0)
        // The top-up screen is started asynchronously after OK, so the test waits for a started
        // intent.
        waitUntil { shadowOf(box).peekNextStartedActivity() != null }
        val topUp = shadowOf(box).nextStartedActivity
        assertEquals(TopupActivity::class.java.name, topUp.component!!.className)
        // The discount coupon's box id reaches TopupActivity as the string extra
        // ARG_COUPON_BOX_ID.
        assertEquals("504", topUp.getStringExtra("ARG_COUPON_BOX_ID"))
    }

    @Test
    fun aCoinCouponUsedFromTheBoxMovesToTheHistoryTab() {
        val box = openCouponBox()
        val coupons = box.findViewById<RecyclerView>(R.id.rv_coupon_items)
        waitUntil { coupons.adapter?.itemCount == 1 }
        box.findViewById<EditText>(R.id.coupon_edit_text_input).setText("WELCOME2026")
        box.findViewById<View>(R.id.coupon_btn_collect).performClick()
        // Collecting this code raises the list from one coupon to three.
        waitUntil { coupons.adapter?.itemCount == 3 }
        // Any popup left open by collecting is dismissed before a coupon is used.
        box.popupDialog?.dismiss()

        // The row is located by name because its position in the list is not fixed.
        val position = (coupons.adapter as MultiTypeAdapter).items.indexOfFirst { (it as CouponItem).name == "10 free coins" }
        box.use(coupons, position)
        // A used coupon leaves the box, so three rows drop to two.
        waitUntil { coupons.adapter?.itemCount == 2 }

        // Page 1 of the pager holds the history list, which should then show the one used coupon.
        box.findViewById<ViewPager>(R.id.vpCoupon).currentItem = 1
        val history = box.findViewById<RecyclerView>(R.id.rv_coupon_histories)
        waitUntil { history.adapter?.itemCount == 1 }
        assertEquals(1, history.adapter!!.itemCount)
    }
}
