/*
 * Checks the Comic and Novel main-tab screens that the Koin providers build, inside a signed-in
 * Robolectric app. Each test hosts a provider's fragment in a fresh activity with show, then uses
 * page to find the pager child that is resumed. It compares the texts gathered from that view tree
 * with title names read from app.server.store, filtered the way the screen should filter them.
 * filterOf then clicks the list head's filter button and waits for the newest dialog to contain
 * the expected option labels. Every check polls with waitUntil and then asserts once more, so a
 * failure reports what was actually on screen.
 */
package com.melralin.comic_novel

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonObject
import com.melralin.common.BaseActivity
import com.melralin.navigation.main.comic.MainComicFragmentProvider
import com.melralin.navigation.main.comic.MainWeekItemTab
import com.melralin.navigation.main.novel.MainNovelFragmentProvider
import com.melralin.testing.AppKoin.Companion.waitUntil
import com.pridalio.comico.th.testing.SignedInApp
import java.time.Duration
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
import org.robolectric.shadows.ShadowDialog

/**
 * The Comic and Novel tabs' screens as the main screen gets them from the package's providers, in the
 * app that ComicoApplication wires, against the backend stand-in: each page shows its layout with the
 * backend's titles, and each filter its options.
 */
@RunWith(RobolectricTestRunner::class)
// a tall screen, so that each list shows all its rows
@Config(application = SignedInApp::class, qualifiers = "h2000dp")
class ComicNovelScreensTest {

    /**
     * An empty BaseActivity subclass, so hosted fragments get the common base activity without any
     * screen of their own.
     */
    class HostActivity : BaseActivity()

    private val app = RuntimeEnvironment.getApplication() as SignedInApp
    /**
     * Providers are taken from the global Koin context, so the screens come from the same graph
     * the application started.
     */
    private val koin = GlobalContext.get().koin

    /**
     * Collects each TextView's text depth-first in child order, and other leaf views add nothing;
     * for a layout holding TextView "A" and a group with "B" then "C", the result is [A, B, C].
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Each call builds and fully starts its own host activity, and commitNow adds the fragment
     * synchronously, so its view exists when this returns.
     */
    private fun show(fragment: Fragment): Fragment {
        val host = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    /** The page of a tabbed screen that is on view (its pager resumes only that one). */
    private fun page(screen: Fragment): Fragment {
        // Polls because the pager creates its pages after layout; calling first before any page is
        // resumed would throw.
        waitUntil { screen.childFragmentManager.fragments.any { it.isResumed } }
        return screen.childFragmentManager.fragments.first { it.isResumed }
    }

    private fun turnTo(screen: Fragment, pager: Int, index: Int) {
        screen.requireView().findViewById<ViewPager>(pager).currentItem = index
        // Runs one second of main-looper time so the page switch and the page lifecycle changes
        // finish before the next lookup.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    /**
     * Takes a supplier rather than a view so each poll re-reads the current page or dialog, which
     * can be replaced while data loads. Extra texts on screen pass; only missing ones fail.
     */
    private fun awaitTexts(view: () -> View, expected: List<String>) {
        waitUntil { texts(view()).containsAll(expected) }
        assertTrue("${texts(view())} lacks $expected", texts(view()).containsAll(expected))
    }

    /**
     * A JSON-null weekday becomes Kotlin null, so such a title never equals any day name.
     */
    private fun JsonObject.weekday() = get("weekday").takeUnless { it.isJsonNull }?.asString

    /**
     * Names of every title of the given kind in store order, optionally narrowed by a predicate;
     * the default keeps all of them.
     */
    private fun names(kind: String, which: (JsonObject) -> Boolean = { true }) =
        app.server.store.titles(kind).filter(which).map { it.get("name").asString }

    /** The filter button of the list's head opens the filter, which shows these options. */
    private fun filterOf(page: Fragment, expected: List<String>) {
        page.requireView().findViewById<View>(R.id.rltComicFilter).performClick()
        // The dialog opens asynchronously after the click, so the test waits for one before
        // reading its window.
        waitUntil { ShadowDialog.getLatestDialog() != null }
        awaitTexts({ ShadowDialog.getLatestDialog().window!!.decorView }, expected)
    }

    @Test
    fun theWebComicTabOpensOnTheChosenDayWithItsTitlesAndFilter() {
        val screen = show(koin.get<MainComicFragmentProvider>().getWebComic(MainWeekItemTab.MON))
        val tabs = screen.requireView().findViewById<TabLayout>(R.id.tlMainWebComic)
        // The tab layout must hold nine tabs, and the Mon tab must be selected because
        // MainWeekItemTab.MON was requested.
        assertEquals(9, tabs.tabCount)
        assertEquals("Mon", tabs.getTabAt(tabs.selectedTabPosition)!!.text)
        // The Monday page should list the webcomic titles that are not completed and whose weekday
        // is exactly "MONDAY".
        val monday = names("webcomic") { !it.get("completed").asBoolean && it.weekday() == "MONDAY" }
        awaitTexts({ page(screen).requireView() }, monday)
        filterOf(page(screen), listOf("Sort by", "Publisher"))
    }

    @Test
    fun theWebComicRankingListsTheTitlesAndFiltersByGenre() {
        val screen = show(koin.get<MainComicFragmentProvider>().getWebComic(MainWeekItemTab.RANKING))
        // The ranking page is expected to show every webcomic title, with no filtering.
        awaitTexts({ page(screen).requireView() }, names("webcomic"))
        filterOf(page(screen), listOf("All", "แฟนตาซี"))
    }

    @Test
    fun theEComicTabShowsTheRankingAndEachSectionWithItsFilter() {
        // Passing null opens the screen's default page, which should list every ecomic title.
        val screen = show(koin.get<MainComicFragmentProvider>().getEComic(null))
        awaitTexts({ page(screen).requireView() }, names("ecomic"))
        // The first section is the first genre's group, which opens with its new titles.
        val genre = app.server.store.titles("ecomic").flatMap { t -> t.getAsJsonArray("genres").map { it.asInt } }.min()
        turnTo(screen, R.id.vpMainEComic, 1)
        // On the second page, the expected titles are those flagged isNew that belong to that
        // lowest genre.
        awaitTexts({ page(screen).requireView() }, names("ecomic") { t ->
            t.get("isNew").asBoolean && t.getAsJsonArray("genres").any { it.asInt == genre }
        })
        filterOf(page(screen), listOf("Sort by", "Publisher"))
    }

    @Test
    fun theSaleTabListsTheDiscountedTitlesAndThePackages() {
        val screen = show(koin.get<MainComicFragmentProvider>().getSale())
        val sales = app.server.store.`object`("sales")
        // Each discount entry names a titleId, which is looked up in the store to get the title's
        // name.
        val onSale = sales.getAsJsonArray("discounts").map { app.server.store.title(it.asJsonObject.get("titleId").asInt) }
        // The sale screen is searched as a whole, with no pager page: both section names and every
        // discounted title must appear.
        awaitTexts({ screen.requireView() }, listOf(sales.get("discountSectionName").asString, sales.get("packageSectionName").asString) + onSale.map { it.get("name").asString })
    }

    @Test
    fun theNovelTabsShowTheWebNovelsOfTheDayAndTheENovelRanking() {
        // Both novel screens are shown in separate host activities within one test.
        val webNovels = show(koin.get<MainNovelFragmentProvider>().getWebNovel(MainWeekItemTab.TUE))
        awaitTexts({ page(webNovels).requireView() }, names("webnovel") { it.weekday() == "TUESDAY" })
        val eNovels = show(koin.get<MainNovelFragmentProvider>().getENovel(null))
        awaitTexts({ page(eNovels).requireView() }, names("enovel"))
    }
}
