/*
 * Opens SearchActivity with and without a keyword extra and reads the texts it shows, checking
 * SearchLocalService's recent searches before and after. Each test starts from one stored search.
 * It then waits on the shown texts of a frame rather than on particular views.
 */
package com.melralin.search

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.melralin.local.service.SearchLocalService
import com.melralin.testing.AppKoin.Companion.waitUntil
import com.pridalio.comico.th.testing.SignedInApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Search opened from a keyword or without one: the results, and the recent searches that remember it, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = SignedInApp::class, qualifiers = "h2000dp")
class SearchScreensTest {

    // the app's store of recent searches
    private val recent get() = GlobalContext.get().koin.get<SearchLocalService>()

    @Before
    fun start() {
        // Runs before each test, so the recent list is never empty when the screen opens.
        recent.updateRecentSearchData("lanterns")
    }

    /**
     * Walks the tree depth-first and keeps only the texts of shown views; a hidden parent hides
     * its whole subtree.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun open(keyword: String? = null): SearchActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), SearchActivity::class.java)
        keyword?.let { intent.putExtra("keyword", it) }
        // visible() attaches the window; without it isShown stays false and texts finds nothing.
        return Robolectric.buildActivity(SearchActivity::class.java, intent).setup().visible().get()
    }

    private fun awaitTexts(view: View, expected: List<String>) {
        waitUntil { texts(view).containsAll(expected) }
        // waitUntil returns quietly at its deadline, so this assertion is what fails, printing the
        // texts that were found.
        assertTrue("${texts(view)} lacks $expected", texts(view).containsAll(expected))
    }

    @Test
    fun withoutAKeywordTheRecentSearchesShow() {
        val search = open()
        awaitTexts(search.findViewById(R.id.frameSearchRecent), listOf("lanterns"))
    }

    @Test
    fun aKeywordOpensStraightOnItsResultsAndIsRemembered() {
        val search = open("river")
        val results = search.findViewById<View>(R.id.frameSearchResult)
        awaitTexts(results, listOf("All(1)", "The River Guard"))
        // The keyword just searched becomes the newest entry, ahead of the seeded one.
        assertEquals("river", recent.getRecentSearchData().first())
    }
}
