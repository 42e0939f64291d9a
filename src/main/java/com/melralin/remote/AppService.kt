/*
 * Declares the Retrofit endpoints the remote layer calls, each as a suspend function returning its
 * parsed result entity. Paths are relative to the Retrofit base URL, except stopStatus, which
 * receives a full URL as its argument. Autocomplete posts form fields, while every other endpoint
 * is a GET that sends its parameters as URL queries.
 */
package com.melralin.remote

import com.melralin.remote.entities.RecommendResult
import com.melralin.remote.entities.elasticSearch.ElasticSearchResult
import com.melralin.remote.entities.genre.GenreResult
import com.melralin.remote.entities.genre.GenreTitlesResult
import com.melralin.remote.entities.newRelease.NewReleaseResult
import com.melralin.remote.entities.splash.StopStatusEntityResponse
import com.melralin.remote.entities.subscription.SubscriptionResult
import com.melralin.remote.entities.top50.Top50Result
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface AppService {

    /* Search API */

    @FormUrlEncoded
    @POST("v2/search/autocomplete")
    suspend fun fetchRecommendSearch(
        @Field("text") text: String,
        @Field("size") size: Int = 20
    ): RecommendResult

    /**
     * Unlike autocomplete, the full search sends the text as a URL query rather than a form field.
     */
    @GET("v2/search")
    suspend fun fetchElasticSearch(@Query("text") keySearch: String): ElasticSearchResult

    /* New release URL */

    @GET("v2/home/newTitles")
    suspend fun fetchNewRelease(@Query("count") count: Int): NewReleaseResult

    /**
     * Shares its path, query and result type with fetchNewRelease.
     */
    @GET("v2/home/newTitles")
    suspend fun fetchTop50(@Query("count") count: Int): NewReleaseResult

    /**
     * Retrofit appends the genres query to the fixed one, giving for example
     * ...ranking?type=all&count=50&genres=<value>, which asks for 50 titles.
     */
    @GET("v2/titles/ranking?type=all&count=50")
    suspend fun getTop50ForWebToon(
        @Query("genres") genres: String
    ): Top50Result

    /**
     * The four ranking endpoints differ only in path prefix (titles, book, novel, enovel) and
     * share one query shape and the Top50Result type.
     */
    @GET("v2/book/titles/ranking?type=all&count=50")
    suspend fun getTop50ForEcomic(
        @Query("genres") genres: String
    ): Top50Result

    @GET("v2/novel/titles/ranking?type=all&count=50")
    suspend fun getTop50ForWebNovel(
        @Query("genres") genres: String
    ): Top50Result

    @GET("v2/enovel/titles/ranking?type=all&count=50")
    suspend fun getTop50ForEnovel(
        @Query("genres") genres: String
    ): Top50Result

    @GET("v2/search/genres")
    suspend fun getGenres(): GenreResult

    @GET("v2/search/titles")
    suspend fun getGenreTitles(
        @Query("genreId") genreId: String,
        @Query("type") contentType: String
    ): GenreTitlesResult

    @GET("v2/subscriptions")
    suspend fun getSubscriptions(): SubscriptionResult

    /**
     * Uses the singular path with the id as a query on a GET, and returns the same
     * SubscriptionResult type as the list call.
     */
    @GET("v2/subscription")
    suspend fun processSubscription(@Query("subscriptionId") id: String): SubscriptionResult

    /**
     * An absolute URL (R.string.url_forward) replaces the base URL, so this request goes to a
     * separate host.
     */
    @GET
    suspend fun stopStatus(@Url url: String): StopStatusEntityResponse
}
