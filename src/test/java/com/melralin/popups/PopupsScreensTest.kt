/*
 * Shows the popup fragments in a bare host activity of the signed-in test app and steps through
 * them by tapping their buttons. The cases are the start-up queue of banner then coupon, don't
 * show again, banner paging, the gift sequence with the recharge reward, and a gift screen that
 * survives recreation. A container puts each popup in its child fragment manager, so the tests
 * take its last visible child as the popup on screen. They wait wherever a popup depends on a
 * server answer or a posted transaction. Requests and moves to the next popup go through view
 * models that getViewModel scopes to the activity.
 */
package com.melralin.popups

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.melralin.common.BaseActivity
import com.melralin.navigation.main.popup.PopupBannerGroup
import com.melralin.navigation.main.popup.PopupRequest
import com.melralin.popups.coupon.PopupCouponFragment
import com.melralin.popups.newgift.view.EventGiftFragment
import com.melralin.popups.newgift.view.ExpireGiftFragment
import com.melralin.popups.newgift.view.FreeGiftFragment
import com.melralin.popups.newgift.view.NewGiftFragment
import com.melralin.popups.newgift.viewmodel.Gift
import com.melralin.popups.popupbanner.PopupBannerFragment
import com.melralin.popups.popupbanner.model.PopupBanner
import com.melralin.popups.recharge.RechargeEventFragment
import com.melralin.popups.viewmodel.PopupSharedViewModel
import com.melralin.popups.viewmodel.ShowPopupsSharedViewModel
import com.melralin.testing.AppKoin.Companion.waitUntil
import com.pridalio.comico.th.testing.SignedInApp
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The popups as MainActivity's popup frame shows them, in the app that ComicoApplication wires, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = SignedInApp::class)
class PopupsScreensTest {

    /**
     * An empty BaseActivity subclass that only hosts the fragment under test.
     */
    class HostActivity : BaseActivity()

    /**
     * Builds and resumes a host, then adds the fragment with commitNow, so its view exists by the
     * time host returns.
     */
    private fun host(fragment: Fragment): HostActivity {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return activity
    }

    /** The popup that a container fragment shows now. */
    private fun Fragment.shown(): Fragment? =
        childFragmentManager.fragments.lastOrNull()?.takeIf { it.view?.isShown == true }

    @Test
    fun startUpPopupsComeOneAfterTheOtherEachInItsLayout() {
        val popups = PopupsFragment()
        val activity = host(popups)
        // The request goes to the activity-scoped view model the container watches, asking for the
        // home banner group first and the coupon second.
        activity.getViewModel<ShowPopupsSharedViewModel>().requestShowPopups(
            listOf(PopupRequest.PopupBanner(PopupBannerGroup.GROUP_HOME), PopupRequest.Coupon)
        )

        // The banner comes from a server answer, so the test waits until it is the visible child.
        waitUntil { popups.shown() is PopupBannerFragment }
        val banner = popups.shown()!!.requireView()
        assertEquals("Read", banner.findViewById<TextView>(R.id.linkBtn).text.toString())

        // Closing the banner makes the container move on to the next request.
        banner.findViewById<View>(R.id.closeButton).performClick()
        waitUntil { popups.shown() is PopupCouponFragment }
        val coupon = popups.shown()!!.requireView()
        assertEquals("You have a coupon!", coupon.findViewById<TextView>(R.id.titleCoupon).text.toString())

        // Confirming the coupon ends the queue, after which the container shows its empty
        // fragment.
        coupon.findViewById<View>(R.id.btnConfirmCoupon).performClick()
        waitUntil { popups.shown() is EmptyPopupFragment }
        assertTrue(popups.shown() is EmptyPopupFragment)
    }

    @Test
    fun dontShowAgainKeepsTheBannerAwayAndTheNextPopupStillShows() {
        val popups = PopupsFragment()
        val activity = host(popups)
        activity.getViewModel<ShowPopupsSharedViewModel>().requestShowPopups(
            listOf(PopupRequest.PopupBanner(PopupBannerGroup.GROUP_HOME), PopupRequest.Coupon)
        )
        waitUntil { popups.shown() is PopupBannerFragment }

        // Choosing don't show again also closes the banner, and the coupon still follows.
        popups.shown()!!.requireView().findViewById<View>(R.id.notShowLayout).performClick()
        waitUntil { popups.shown() is PopupCouponFragment }
        assertTrue(popups.shown() is PopupCouponFragment)
        // the stand-in's banner 11 is kept from today's popups
        assertEquals("11", activity.getSharedPreferences("popups_config", Context.MODE_PRIVATE).getString("blackListIds", null))
    }

    @Test
    fun closingTheSecondOfThreeBannersMovesOnToTheThird() {
        // Three banners numbered 1 to 3, each with a TITLE target and the label Read.
        val banners = (1..3).map { PopupBanner("", it, PopupBanner.Target("TITLE", "$it", ""), "Read", "", false) }
        // The fragment starts on index 1, the second banner.
        val activity = host(PopupBannerFragment.newInstance(ArrayList(banners), 1))
        activity.findViewById<View>(R.id.closeButton).performClick()
        // Closing moves the shared index from 1 to 2, the third banner, instead of dismissing the
        // whole set.
        assertEquals(2, activity.getViewModel<PopupSharedViewModel>().indexPopupBannerLiveData.value)
    }

    @Test
    fun newGiftsComeOneAfterTheOtherAndTheRechargePopupShowsItsReward() {
        // Three gifts in order: 30 free coins, 20 event coins, then an expiry notice.
        val gifts = NewGiftFragment.newInstance(arrayListOf(Gift.FreeGift(30, Date()), Gift.EventGift(20, Date()), Gift.ExpireGift))
        host(gifts)
        waitUntil { gifts.shown() is FreeGiftFragment }
        assertEquals("x30", gifts.shown()!!.requireView().findViewById<TextView>(R.id.giftNumber).text.toString())
        // Each close button brings up the next gift in the list.
        gifts.shown()!!.requireView().findViewById<View>(R.id.gacha_close_btn).performClick()
        waitUntil { gifts.shown() is EventGiftFragment }
        assertEquals("x20", gifts.shown()!!.requireView().findViewById<TextView>(R.id.giftNumber).text.toString())
        gifts.shown()!!.requireView().findViewById<View>(R.id.gacha_close_btn).performClick()
        waitUntil { gifts.shown() is ExpireGiftFragment }
        assertTrue(gifts.shown() is ExpireGiftFragment)

        // A 5-coin recharge reward with its use-by date, shown in a host of its own.
        val recharge = RechargeEventFragment.newInstance(5, "31/12/2030")
        host(recharge)
        val view = recharge.requireView()
        assertEquals("x5", view.findViewById<TextView>(R.id.txtRechargeEventRewardCoin).text.toString())
        assertEquals("Use the reward by 31/12/2030",
            view.findViewById<TextView>(R.id.txtRechargeEventExpiredDate).text.toString())
    }

    /** A gift screen recreated (the screen turned) goes on from the gift it showed, and the gifts already seen don't come again. */
    @Test
    fun aRecreatedGiftScreenGoesOnFromTheGiftItShowed() {
        // The controller is kept so the activity can be recreated later.
        val host = Robolectric.buildActivity(HostActivity::class.java).setup()
        host.get().supportFragmentManager.beginTransaction().add(android.R.id.content,
            NewGiftFragment.newInstance(arrayListOf(Gift.FreeGift(30, Date()), Gift.EventGift(20, Date()))), "gifts").commitNow()
        // The fragment is looked up by tag each time, because recreation replaces both the
        // activity and its fragments.
        val gifts = { host.get().supportFragmentManager.findFragmentByTag("gifts")!! }
        waitUntil { gifts().shown() is FreeGiftFragment }
        gifts().shown()!!.requireView().findViewById<View>(R.id.gacha_close_btn).performClick()
        waitUntil { gifts().shown() is EventGiftFragment }

        // Recreation destroys and rebuilds the activity, as a screen turn would.
        host.recreate()
        waitUntil { gifts().shown() != null }
        // The restored screen shows the event gift, not the first free gift again.
        assertEquals("x20", gifts().shown()!!.requireView().findViewById<TextView>(R.id.giftNumber).text.toString())
        gifts().shown()!!.requireView().findViewById<View>(R.id.gacha_close_btn).performClick()
        // After the last gift closes, the shared view model receives the container's name as the
        // request for the next popup.
        waitUntil { host.get().getViewModel<PopupSharedViewModel>().showNextPopupIfExistsLiveData.value != null }
        assertEquals("NewGiftFragment", host.get().getViewModel<PopupSharedViewModel>().showNextPopupIfExistsLiveData.value)
    }
}
