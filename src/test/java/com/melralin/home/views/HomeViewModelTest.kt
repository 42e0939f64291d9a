package com.melralin.home.views

import android.app.Application
import android.os.Looper
import com.melralin.home.di.createHomeModule
import com.melralin.navigation.main.home.HomeLocalHistoriesProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import com.melralin.testing.AppKoin
import com.melralin.testing.AppKoin.Companion.handedIn

/**
 * J16: HomeViewModel as createHomeModule builds it over the data modules, loading the home feed from
 * the backend stand-in through the real use cases.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HomeViewModelTest {

    private val app = AppKoin()
    private val server = app.server

    @After
    fun stop() {
        stopKoin()
        app.stop()
    }

    private fun viewModel(): HomeViewModel =
        app.start(createHomeModule, module { single { handedIn<HomeLocalHistoriesProvider>() } }).get()

    @Test
    fun theHomeFeedShowsTheBackendsBannersRankingAndGacha() {
        val viewModel = viewModel()
        viewModel.requestHome()
        val deadline = System.currentTimeMillis() + 10_000
        fun model() = viewModel.modelLiveData.value!!
        while ((model().ranking == null || model().banner.bannerItems.size < 2 || model().mainHomeActions?.gachaEvent == null) &&
            System.currentTimeMillis() < deadline
        ) shadowOf(Looper.getMainLooper()).idle()

        assertTrue(model().ranking!!.comics.isNotEmpty())
        val byViews = server.store.titles("webcomic").sortedByDescending { it.get("viewCount").asLong }
        assertEquals(byViews.take(model().ranking!!.comics.size).map { it.get("id").asInt }, model().ranking!!.comics.map { it.titleId })
        val byLikes = server.store.titles().sortedByDescending { it.get("likeCount").asLong }.take(5)
        assertEquals(byLikes.map { it.get("id").asInt }, model().banner.bannerItems.map { it.titleId })
        val gacha = server.store.`object`("events").getAsJsonObject("gacha")
        assertEquals(gacha.get("eventName").asString, model().mainHomeActions!!.gachaEvent!!.gachaUser.eventName)
    }
}
