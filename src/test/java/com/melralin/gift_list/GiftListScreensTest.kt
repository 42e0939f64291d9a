/*
 * Drives the gift box screen under Robolectric in SignedInApp, with data from the server that app
 * holds. Each test opens GiftListActivity through the GiftListNavigator that Koin resolves, then
 * waits for the list to hold three gifts. It then taps rows or their status labels and checks the
 * labels, the fragments shown or the intent started. openGiftBox builds GiftListActivity from the
 * intent the navigator started on a bare host activity, so the screen gets exactly the extras the
 * navigator puts in. The list loads asynchronously and Robolectric draws no frames, so every
 * lookup polls with waitUntil and lays the list out by hand first.
 */
package com.melralin.gift_list

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melralin.common.BaseActivity
import com.melralin.gift_list.views.GiftListActivity
import com.melralin.gift_list.views.GiftListNoticeDialogFragment
import com.melralin.gift_list.views.GiftTitleListFragment
import com.melralin.navigation.GiftListNavigator
import com.melralin.testing.AppKoin.Companion.waitUntil
import com.pridalio.comico.th.testing.SignedInApp
import com.pridalio.comico.th.ui.chapter.ChapterActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The gift box as the drawer opens it, in the app that ComicoApplication wires, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = SignedInApp::class)
class GiftListScreensTest {

    /**
     * A bare BaseActivity that the navigators start screens from; the intents it starts are read
     * back through its Robolectric shadow.
     */
    class HostActivity : BaseActivity()

    private fun openGiftBox(): GiftListActivity {
        val host = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        GlobalContext.get().koin.get<GiftListNavigator>().openGiftListActivity(host)
        /**
         * nextStartedActivity removes the intent from the host's queue, so each call sees the next
         * intent started, not the same one again.
         */
        return Robolectric.buildActivity(GiftListActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
    }

    /** The row at position, once the list is laid out on a phone's screen. */
    private fun RecyclerView.row(position: Int): View {
        // The list is measured and laid out at 1080x1920 on every call because nothing lays it out
        // otherwise; without this, findViewHolderForAdapterPosition finds no holder and the !!
        // throws, as it does for a position below the laid-out height.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Reads a row's status label as a plain string so it can be compared with labels such as
     * Receive and Read now.
     */
    private fun RecyclerView.status(position: Int) = row(position).findViewById<TextView>(R.id.txtGiftListStatus).text.toString()

    @Test
    fun aReceivedGiftForOneTitleOpensThatTitle() {
        val giftBox = openGiftBox()
        val gifts = giftBox.findViewById<RecyclerView>(R.id.rv_gift_list)
        // The adapter is null, or has no items, until the gift list has arrived from the server,
        // so the count is polled rather than read once.
        waitUntil { gifts.adapter?.itemCount == 3 }
        assertEquals(listOf("Receive", "Receive", "Receive"), (0 until 3).map { gifts.status(it) })

        // the book pass: one title, no ad bonus
        gifts.row(1).findViewById<View>(R.id.txtGiftListStatus).performClick()
        // The label changes only after the server answers the claim; a gift for a single title
        // then offers to read it.
        waitUntil { gifts.status(1) == "Read now" }
        assertEquals("Read now", gifts.status(1))
        // After the claim, a tap on the row itself rather than on its label starts the chapter
        // screen of the gift's title.
        gifts.row(1).performClick()
        val chapter = shadowOf(giftBox).nextStartedActivity
        assertEquals(ChapterActivity::class.java.name, chapter.component!!.className)
        // 0 is only the fallback when the extra is missing, so an intent without TitleId fails the
        // check against title 2.
        assertEquals(2, chapter.getIntExtra("TitleId", 0))
    }

    @Test
    fun twoGiftsTappedOneAfterTheOtherAreBothReceived() {
        val giftBox = openGiftBox()
        val gifts = giftBox.findViewById<RecyclerView>(R.id.rv_gift_list)
        waitUntil { gifts.adapter?.itemCount == 3 }
        // the book pass, then the welcome pass (which has an ad bonus) before the first answer
        gifts.row(1).findViewById<View>(R.id.txtGiftListStatus).performClick()
        // The second claim is sent before the first has been answered, so the check below shows
        // that the pending first claim still completes.
        gifts.row(0).findViewById<View>(R.id.txtGiftListStatus).performClick()
        // A claimed gift with an ad bonus shows the watch-ad control instead of the Read now
        // label.
        val watchAd = { gifts.row(0).findViewById<View>(R.id.linearGiftListStatusWatchAd).visibility == View.VISIBLE }
        waitUntil { gifts.status(1) == "Read now" && watchAd() }
        assertEquals("Read now", gifts.status(1))
        assertTrue(watchAd())
    }

    @Test
    fun aGiftForSeveralTitlesListsThemAndTheNoticeExplainsTheBox() {
        val giftBox = openGiftBox()
        val gifts = giftBox.findViewById<RecyclerView>(R.id.rv_gift_list)
        waitUntil { gifts.adapter?.itemCount == 3 }
        // the novel pass: a pass for each of two titles
        gifts.row(2).performClick()
        // A gift for several titles opens a GiftTitleListFragment instead of a chapter; the wait
        // covers both the fragment transaction and the creation of its view.
        waitUntil { giftBox.supportFragmentManager.fragments.any { it is GiftTitleListFragment && it.view != null } }
        val titles = giftBox.supportFragmentManager.fragments.filterIsInstance<GiftTitleListFragment>().single()
        // One row for each title of the pass: 2.
        assertEquals(2, titles.requireView().findViewById<RecyclerView>(R.id.rv_gift_title).adapter!!.itemCount)

        // Removes the title list so that the next tap reaches the gift box's own notice icon.
        giftBox.supportFragmentManager.popBackStackImmediate()
        giftBox.findViewById<View>(R.id.img_gift_list_notice).performClick()
        // The notice dialog is added to the child fragment manager of a fragment on the activity,
        // not to the activity's own manager, so the search flattens the child fragments of each
        // fragment.
        waitUntil { giftBox.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.isNotEmpty() }
        val notice = giftBox.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<GiftListNoticeDialogFragment>().single()
        assertTrue(notice.dialog!!.isShowing)
        notice.requireView().findViewById<View>(R.id.btn_dialog_gift_notice_ok).performClick()
        // Dismissal removes the fragment in a later transaction, so isAdded is polled until it
        // turns false.
        waitUntil { !notice.isAdded }
        assertTrue(!notice.isAdded)
    }
}
