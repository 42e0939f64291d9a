/*
 * Checks HomeViewModel as Koin builds it in SignedInApp. requestHome loads the feed's sections
 * asynchronously, and the tests spin the main looper until the LiveData model holds the ranking,
 * banners and gacha event, or until isRefreshing falls. Each loop has a 10-second wall-clock
 * deadline. Expected values are computed from server.store rather than written out, so the checks
 * follow the server's data.
 */
package com.melralin.home.views

import android.os.Looper
import com.pridalio.comico.th.testing.SignedInApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * HomeViewModel as the app that ComicoApplication wires builds it, loading the home feed from
 * the backend stand-in through the real use cases.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SignedInApp::class)
class HomeViewModelTest {

    private val server = (RuntimeEnvironment.getApplication() as SignedInApp).server

    private fun viewModel(): HomeViewModel = GlobalContext.get().koin.get()

    @Test
    fun theHomeFeedShowsTheBackendsBannersRankingAndGacha() {
        val viewModel = viewModel()
        viewModel.requestHome()
        val deadline = System.currentTimeMillis() + 10_000
        fun model() = viewModel.modelLiveData.value!!
        // The loop ends once all three sections are present or the deadline passes; after a
        // timeout the checks below fail on the partial model. model() throws while the LiveData
        // holds no value.
        while ((model().ranking == null || model().banner.bannerItems.size < 2 || model().mainHomeActions?.gachaEvent == null) &&
            System.currentTimeMillis() < deadline
        ) shadowOf(Looper.getMainLooper()).idle()

        assertTrue(model().ranking!!.comics.isNotEmpty())
        // The ranking is the web comics by viewCount, highest first, compared only as far as the
        // model's list goes; for example, 3 ranked of 5 web comics compares the top 3.
        val byViews = server.store.titles("webcomic").sortedByDescending { it.get("viewCount").asLong }
        assertEquals(byViews.take(model().ranking!!.comics.size).map { it.get("id").asInt }, model().ranking!!.comics.map { it.titleId })
        // The banners are the five most-liked titles of any type.
        val byLikes = server.store.titles().sortedByDescending { it.get("likeCount").asLong }.take(5)
        assertEquals(byLikes.map { it.get("id").asInt }, model().banner.bannerItems.map { it.titleId })
        val gacha = server.store.`object`("events").getAsJsonObject("gacha")
        assertEquals(gacha.get("eventName").asString, model().mainHomeActions!!.gachaEvent!!.gachaUser.eventName)
    }

    @Test
    fun theRefreshFlagStaysUpUntilTheFeedHasLoaded() {
        val viewModel = viewModel()
        viewModel.requestHome()
        // the sections are still loading
        assertTrue(viewModel.isRefreshing.get())

        val deadline = System.currentTimeMillis() + 10_000
        // The same 10-second deadline; on timeout, the assertFalse below fails.
        while (viewModel.isRefreshing.get() && System.currentTimeMillis() < deadline) shadowOf(Looper.getMainLooper()).idle()

        assertFalse(viewModel.isRefreshing.get())
        assertNotNull(viewModel.modelLiveData.value!!.ranking)
        assertNotNull(viewModel.modelLiveData.value!!.mainHomeActions?.gachaEvent)
    }
}
