package com.melralin.search_filter.views.top50

import com.melralin.testing.AppKoin.Companion.waitUntil
import com.pridalio.comico.th.testing.SignedInApp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Top 50 as the app's Koin builds it; a genre chosen for one type asks the backend
 * stand-in for that type's ranking in that genre only, and "all" asks for every title again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SignedInApp::class)
class Top50ViewModelTest {

    @Test
    fun aGenreFilterNarrowsOnlyItsOwnTypeAndAllWidensItAgain() {
        val viewModel = GlobalContext.get().koin.get<Top50ViewModel>()
        val all = "All"
        fun webComics() = viewModel.resultsLiveData.value?.webComicTitles?.map { it.name }

        viewModel.getResults(all)
        waitUntil { webComics()?.size == 3 && viewModel.filterLiveData.value != null }
        assertEquals(3, viewModel.resultsLiveData.value!!.eComicTitles.size)

        viewModel.updateFilters("webComic", listOf("ดราม่า"), all)
        waitUntil { webComics()?.size == 1 }
        assertEquals(listOf("Rooftop Gardeners"), webComics())
        assertEquals(listOf("ดราม่า"), viewModel.filterLiveData.value!!["webComic"])
        assertEquals(3, viewModel.resultsLiveData.value!!.eComicTitles.size)

        viewModel.updateFilters("webComic", listOf(), all)
        waitUntil { webComics()?.size == 3 }
        assertEquals(emptyList<String>(), viewModel.filterLiveData.value!!["webComic"])
    }
}
