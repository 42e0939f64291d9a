package com.melralin.search

import android.app.Application
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.melralin.common.log.AnalyticsLog
import com.melralin.local.service.SearchLocalService
import com.melralin.navigation.AppNavigator
import com.melralin.search.di.createSearchModule
import com.melralin.testing.AppKoin
import com.melralin.testing.AppKoin.Companion.handedIn
import com.melralin.testing.AppKoin.Companion.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Search opened from a keyword or without one: the results, and the recent searches that remember it, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "h2000dp")
class SearchScreensTest {

    private val app = AppKoin()
    private val recent = mutableListOf("lanterns")

    @Before
    fun start() {
        app.start(createSearchModule, module {
            single { handedIn<AppNavigator>() }
            single { AnalyticsLog() }
            // The app module's store of recent searches, kept in memory.
            single<SearchLocalService>(override = true) {
                object : SearchLocalService by handedIn() {
                    override fun getRecentSearchData() = recent.toList()
                    override fun updateRecentSearchData(recentSearch: String) = true.also { recent.add(0, recentSearch) }
                }
            }
        })
    }

    @After
    fun stop() {
        stopKoin()
        app.stop()
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun open(keyword: String? = null): SearchActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), SearchActivity::class.java)
        keyword?.let { intent.putExtra("keyword", it) }
        return Robolectric.buildActivity(SearchActivity::class.java, intent).setup().visible().get()
    }

    private fun awaitTexts(view: View, expected: List<String>) {
        waitUntil { texts(view).containsAll(expected) }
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
        assertEquals("river", recent.first())
    }
}
