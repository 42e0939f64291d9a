package com.melralin.gift_list

import android.app.Activity
import android.app.Application
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melralin.common.BaseActivity
import com.melralin.common.bus.HomeBadgeNewBus
import com.melralin.gift_list.di.createGiftListModule
import com.melralin.gift_list.views.GiftListActivity
import com.melralin.gift_list.views.GiftListNoticeDialogFragment
import com.melralin.gift_list.views.GiftTitleListFragment
import com.melralin.navigation.ChapterNavigator
import com.melralin.navigation.GiftListNavigator
import com.melralin.navigation.InterstitialAdManagement
import com.melralin.navigation.TutorialNavigator
import com.melralin.navigation.main.MainNavigator
import com.melralin.navigation.title_detail.TitleContentType
import com.melralin.testing.AppKoin
import com.melralin.testing.AppKoin.Companion.handedIn
import com.melralin.testing.AppKoin.Companion.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.Koin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** J62: the gift box as the drawer opens it, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GiftListScreensTest {

    class HostActivity : BaseActivity()

    private val app = AppKoin()
    private lateinit var koin: Koin
    private val chaptersOpened = mutableListOf<Int>()

    @Before
    fun start() {
        val chapters = object : ChapterNavigator by handedIn<ChapterNavigator>() {
            override fun openChapterActivity(activity: Activity, titleId: Int, contentType: TitleContentType, page: ChapterNavigator.Page) {
                chaptersOpened += titleId
            }
        }
        koin = app.start(createGiftListModule, module {
            single { handedIn<MainNavigator>() }
            single { handedIn<TutorialNavigator>() }
            single { handedIn<InterstitialAdManagement>() }
            single<ChapterNavigator> { chapters }
            factory { HomeBadgeNewBus.Sender() }
        })
    }

    @After
    fun stop() {
        stopKoin()
        app.stop()
    }

    private fun openGiftBox(): GiftListActivity {
        val host = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        koin.get<GiftListNavigator>().openGiftListActivity(host)
        return Robolectric.buildActivity(GiftListActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
    }

    /** The row at position, once the list is laid out on a phone's screen. */
    private fun RecyclerView.row(position: Int): View {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun RecyclerView.status(position: Int) = row(position).findViewById<TextView>(R.id.txtGiftListStatus).text.toString()

    @Test
    fun aReceivedGiftForOneTitleOpensThatTitle() {
        val giftBox = openGiftBox()
        val gifts = giftBox.findViewById<RecyclerView>(R.id.rv_gift_list)
        waitUntil { gifts.adapter?.itemCount == 3 }
        assertEquals(listOf("Receive", "Receive", "Receive"), (0 until 3).map { gifts.status(it) })

        // the book pass: one title, no ad bonus
        gifts.row(1).findViewById<View>(R.id.txtGiftListStatus).performClick()
        waitUntil { gifts.status(1) == "Read now" }
        assertEquals("Read now", gifts.status(1))
        gifts.row(1).performClick()
        assertEquals(listOf(2), chaptersOpened)
    }

    @Test
    fun aGiftForSeveralTitlesListsThemAndTheNoticeExplainsTheBox() {
        val giftBox = openGiftBox()
        val gifts = giftBox.findViewById<RecyclerView>(R.id.rv_gift_list)
        waitUntil { gifts.adapter?.itemCount == 3 }
        // the novel pass: a pass for each of two titles
        gifts.row(2).performClick()
        waitUntil { giftBox.supportFragmentManager.fragments.any { it is GiftTitleListFragment && it.view != null } }
        val titles = giftBox.supportFragmentManager.fragments.filterIsInstance<GiftTitleListFragment>().single()
        assertEquals(2, titles.requireView().findViewById<RecyclerView>(R.id.rv_gift_title).adapter!!.itemCount)

        giftBox.supportFragmentManager.popBackStackImmediate()
        giftBox.findViewById<View>(R.id.img_gift_list_notice).performClick()
        waitUntil { giftBox.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.isNotEmpty() }
        val notice = giftBox.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<GiftListNoticeDialogFragment>().single()
        assertTrue(notice.dialog!!.isShowing)
        notice.requireView().findViewById<View>(R.id.btn_dialog_gift_notice_ok).performClick()
        waitUntil { !notice.isAdded }
        assertTrue(!notice.isAdded)
    }
}
