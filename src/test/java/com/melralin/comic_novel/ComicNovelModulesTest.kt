/*
 * Uses the Koin graph that SignedInApp starts. One test checks that each listed view model and
 * fragment provider resolves. The other checks that the Wednesday tab of the web comic week view
 * model ends its request with the server's running Wednesday titles, in order.
 */
package com.melralin.comic_novel

import android.os.Looper
import com.melralin.RequestState
import com.melralin.comic_novel.comic.viewmodel.EComicRankingViewModel
import com.melralin.comic_novel.comic.viewmodel.EComicSectionViewModel
import com.melralin.comic_novel.comic.viewmodel.EComicViewModel
import com.melralin.comic_novel.comic.viewmodel.FilterRankingViewModel
import com.melralin.comic_novel.comic.viewmodel.FilterSectionViewModel
import com.melralin.comic_novel.comic.viewmodel.FilterWeeklyViewModel
import com.melralin.comic_novel.comic.viewmodel.SaleTitleViewModel
import com.melralin.comic_novel.comic.viewmodel.WebComicCompletedViewModel
import com.melralin.comic_novel.comic.viewmodel.WebComicRankingViewModel
import com.melralin.comic_novel.comic.viewmodel.WebComicWeekViewModel
import com.melralin.comic_novel.comic.views.ecomic.ChangeFilterEComicSectionConfigShareViewModel
import com.melralin.comic_novel.comic.views.webcomic.ChangeFilterWebComicConfigShareViewModel
import com.melralin.comic_novel.comic.views.webcomic.WebComicItemTab
import com.melralin.comic_novel.novel.viewmodel.ENovelRankingViewModel
import com.melralin.comic_novel.novel.viewmodel.ENovelSectionViewModel
import com.melralin.comic_novel.novel.viewmodel.ENovelViewModel
import com.melralin.comic_novel.novel.viewmodel.WebNovelCompletedViewModel
import com.melralin.comic_novel.novel.viewmodel.WebNovelRankingViewModel
import com.melralin.comic_novel.novel.viewmodel.WebNovelWeekViewModel
import com.melralin.comic_novel.novel.views.enovel.ChangeFilterNovelSectionConfigShareViewModel
import com.melralin.comic_novel.novel.views.webnovel.ChangeFilterWebNovelConfigShareViewModel
import com.melralin.navigation.main.comic.MainComicFragmentProvider
import com.melralin.navigation.main.novel.MainNovelFragmentProvider
import com.pridalio.comico.th.testing.SignedInApp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.Koin
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The comic and novel modules on top of the data modules, as ConfigureDi loads them for ComicoApplication,
 * against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SignedInApp::class)
class ComicNovelModulesTest {

    /**
     * The server whose store supplies the expected titles.
     */
    private val server = (RuntimeEnvironment.getApplication() as SignedInApp).server

    /**
     * Koin is already running for the application, so this only fetches the global instance.
     */
    private fun start(): Koin = GlobalContext.get().koin

    @Test
    fun everyViewModelAndProviderThatTheScreensInjectResolves() {
        val koin = start()
        listOf(
            MainComicFragmentProvider::class, MainNovelFragmentProvider::class,
            WebComicWeekViewModel::class, WebComicRankingViewModel::class, WebComicCompletedViewModel::class,
            FilterWeeklyViewModel::class, FilterRankingViewModel::class, FilterSectionViewModel::class,
            EComicViewModel::class, EComicSectionViewModel::class, EComicRankingViewModel::class,
            SaleTitleViewModel::class, ChangeFilterWebComicConfigShareViewModel::class,
            ChangeFilterEComicSectionConfigShareViewModel::class, WebNovelWeekViewModel::class,
            WebNovelRankingViewModel::class, WebNovelCompletedViewModel::class, ENovelViewModel::class,
            ENovelSectionViewModel::class, ENovelRankingViewModel::class,
            ChangeFilterWebNovelConfigShareViewModel::class, ChangeFilterNovelSectionConfigShareViewModel::class
        ).forEach { koin.get<Any>(it, null, null) }
    }

    @Test
    fun aWeekdayTabListsTheRunningTitlesOfThatDay() {
        val viewModel = start().get<WebComicWeekViewModel>()
        viewModel.requestData(WebComicItemTab.WED, isFirstShowToolTip = false)
        // Polls for up to ten seconds while the state is LOADING. Idling the main looper lets
        // posted results land, and the short sleep leaves time for work on other threads.
        val deadline = System.currentTimeMillis() + 10_000
        while (viewModel.webComicWeekLiveData.value!!.requestState == RequestState.LOADING &&
            System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val model = viewModel.webComicWeekLiveData.value!!
        // A request still loading at the deadline fails here, before the list is compared.
        assertEquals(RequestState.SUCCESS, model.requestState)
        val expected = server.store.titles("webcomic")
            .filter { !it.get("completed").asBoolean && it.get("weekday")?.asString == "WEDNESDAY" }
            .map { it.get("name").asString }
        // List equality, so the view model must keep the store's order.
        assertEquals(expected, model.item!!.itemList.map { it.subject })
    }
}
