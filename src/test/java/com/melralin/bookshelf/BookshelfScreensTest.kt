/*
 * Signs in through SignedInApp, seeds the reader's account state and the device database, then
 * hosts the provider's fragment in an empty activity and checks each tab's texts. showShelf
 * commits the fragment at once. page switches the pager and waits for the resumed child fragment.
 * awaitTexts waits for the wanted strings among all TextViews under that page and then asserts
 * them.
 */
package com.melralin.bookshelf

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.melralin.common.BaseActivity
import com.melralin.navigation.main.MainBookShelfFragmentProvider
import com.melralin.testing.AppKoin.Companion.waitUntil
import com.pridalio.comico.th.realm.BookshelfTitleHistory
import com.pridalio.comico.th.testing.SignedInApp
import com.pridalio.comico.th.ui.download.realm.RealmController
import java.time.Duration
import java.time.Instant
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The Bookshelf tab as the main screen gets it from the package's provider, against the backend
 * stand-in: each tab's page shows its layout with what the reader's account holds there.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SignedInApp::class)
class BookshelfScreensTest {

    class HostActivity : BaseActivity()

    private val app get() = RuntimeEnvironment.getApplication() as SignedInApp
    private val reader get() = app.user
    /**
     * Lazy, so the store is read only after the application is up. The first web comic and its
     * first chapter supply the data for both tests.
     */
    private val webComic by lazy { app.server.store.titles("webcomic").first() }
    private val chapterId by lazy { webComic.getAsJsonArray("chapters")[0].asJsonObject.get("id").asInt }

    /**
     * Depth-first walk that collects the text of every TextView at or below the view.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun showShelf(): Fragment {
        val shelf = GlobalContext.get().koin.get<MainBookShelfFragmentProvider>().get()
        val host = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        // commitNow, so requireView works as soon as this returns.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, shelf).commitNow()
        return shelf
    }

    /** The tab's page on view: the pager resumes only that one. */
    private fun page(shelf: Fragment, index: Int): View {
        shelf.requireView().findViewById<ViewPager>(R.id.viewPagerBookshelf).currentItem = index
        // Runs the main looper a second ahead, so posted work such as the page change is done.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        waitUntil { shelf.childFragmentManager.fragments.any { it.isResumed } }
        return shelf.childFragmentManager.fragments.first { it.isResumed }.requireView()
    }

    private fun awaitTexts(view: View, expected: List<String>) {
        waitUntil { texts(view).containsAll(expected) }
        // Checked again after the wait, so a timeout fails with the texts that were actually
        // found.
        assertTrue("${texts(view)} lacks $expected", texts(view).containsAll(expected))
    }

    @Test
    fun theBookshelfOpensOnTheReadersFavorites() {
        reader.state<MutableSet<Int>>("favorites") { HashSet() }.add(webComic.get("id").asInt)
        val shelf = showShelf()
        val tabs = shelf.requireView().findViewById<TabLayout>(R.id.tabPagerBookshelf)
        assertEquals(listOf("Favorites", "History", "Purchased", "Downloads"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text })
        awaitTexts(page(shelf, 0), listOf(webComic.get("name").asString))
    }

    @Test
    fun theOtherTabsShowTheReadersHistoryPurchasesAndDownloads() {
        reader.state<MutableList<Map<String, Any>>>("history") { ArrayList() }
            .add(mapOf("titleId" to webComic.get("id").asInt, "chapterId" to chapterId, "readAt" to Instant.now().toEpochMilli()))
        reader.state<MutableSet<Int>>("purchased") { HashSet() }.add(chapterId)
        // what reading it on this device left in the device's history, which the tab shows as the account has it
        RealmController.getInstance().insertOrUpdateTitleItem(BookshelfTitleHistory().apply {
            titleID = webComic.get("id").asLong
            titleName = webComic.get("name").asString
            titleHistoryID = RealmController.getInstance().getTitleHistoryID(titleID)
            titleType = 1
            // userNo is set to the reader's id, so the row belongs to the signed-in account.
            userNo = reader.id.toLong()
            readTime = Instant.now().toEpochMilli()
        })
        val shelf = showShelf()
        awaitTexts(page(shelf, 1), listOf(webComic.get("name").asString))
        awaitTexts(page(shelf, 2), listOf(webComic.get("name").asString))
        // Nothing was downloaded, so only the empty message is expected.
        awaitTexts(page(shelf, 3), listOf("No downloaded chapters"))
    }
}
