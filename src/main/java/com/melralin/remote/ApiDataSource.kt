/*
 * Wraps the Retrofit AppService in suspend calls for the data layer, and most methods pass their
 * arguments straight through. The top-50 call works differently. It maps four genre filter lists
 * into query values, starts one ranking request per content kind on the IO dispatcher inside the
 * caller's scope, then waits for all four before combining their lists. The forward URL given at
 * construction is used only by the stop-status check.
 */
package com.melralin.remote

import com.melralin.remote.entities.RecommendResult
import com.melralin.remote.entities.elasticSearch.ElasticSearchResult
import com.melralin.remote.entities.genre.GenreResult
import com.melralin.remote.entities.genre.GenreTitlesResult
import com.melralin.remote.entities.newRelease.NewReleaseResult
import com.melralin.remote.entities.splash.StopStatusEntityResponse
import com.melralin.remote.entities.subscription.SubscriptionResult
import com.melralin.remote.entities.top50.AllTop50
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

class ApiDataSource(private val appService: AppService, private val forwardUrl: String) {

    // serviceIds and apiKey are not sent; only the query is used
    suspend fun fetchRecommendSearchAsync(
        serviceIds: String,
        apiKey: String,
        query: String
    ): RecommendResult {
        // The size field is not passed, so the request uses the service default of 20.
        return appService.fetchRecommendSearch(query)
    }

    suspend fun fetchElasticSearchAsync(keySearch: String): ElasticSearchResult {
        return appService.fetchElasticSearch(keySearch)
    }

    suspend fun fetchNewReleaseAsync(count: Int): NewReleaseResult {
        return appService.fetchNewRelease(count)
    }

    suspend fun fetchTop50Async(
        scope: CoroutineScope,
        webComicRankingFilter: List<String>,
        eComicRankingFilter: List<String>,
        webNovelRankingFilter: List<String>,
        eNovelRankingFilter: List<String>
    ): AllTop50 {

        // One mapper turns each filter list into the single genres query value that each ranking
        // endpoint takes.
        val mapper = GenreIDGenreDataMapper()

        // All four requests are started before any await, so they run at the same time. Awaiting
        // them in sequence fixes only the order the results are read, not the order they arrive.
        val webComicDeffer =
            scope.async(Dispatchers.IO) { appService.getTop50ForWebToon(mapper.map(webComicRankingFilter)) }
        val eComicDeffer =
            scope.async(Dispatchers.IO) { appService.getTop50ForEcomic(mapper.map(eComicRankingFilter)) }
        val webNovelDeffer =
            scope.async(Dispatchers.IO) { appService.getTop50ForWebNovel(mapper.map(webNovelRankingFilter)) }
        val eNovelDeffer =
            scope.async(Dispatchers.IO) { appService.getTop50ForEnovel(mapper.map(eNovelRankingFilter)) }

        // If any request throws, its await rethrows the exception and no AllTop50 is returned,
        // even if the other requests succeeded.
        val webComicResult = webComicDeffer.await()
        val eComicResult = eComicDeffer.await()
        val webNovelResult = webNovelDeffer.await()
        val eNovelResult = eNovelDeffer.await()

        // A response with no data or no list gives an empty list for that kind, so one empty
        // ranking still lets the other three through.
        val webComic = webComicResult.data?.list ?: ArrayList()
        val eComic = eComicResult.data?.list ?: ArrayList()
        val webNovel = webNovelResult.data?.list ?: ArrayList()
        val eNovel = eNovelResult.data?.list ?: ArrayList()

        return AllTop50(webComic, eComic, webNovel, eNovel)
    }

    suspend fun fetchGenresAsync(): GenreResult {
        return appService.getGenres()
    }

    suspend fun fetchGenreTitlesAsync(genreId: String, contentType: String): GenreTitlesResult {
        return appService.getGenreTitles(genreId, contentType)
    }

    suspend fun fetchSubscriptionsAsync(): SubscriptionResult {
        return appService.getSubscriptions()
    }

    suspend fun processSubscriptionAsync(id: String): SubscriptionResult {
        return appService.processSubscription(id)
    }

    /**
     * This is the only method that uses forwardUrl.
     */
    suspend fun stopStatus(): StopStatusEntityResponse {
        return appService.stopStatus(forwardUrl)
    }

}
