/*
 * Declares the Retrofit endpoints for comic listings: web comic completed, weekly and ranking
 * lists, e-comic rankings and recommendation groups, the line banner, sales and favorite toggling.
 * Paged calls take explicit values that Retrofit appends as start and count query parameters.
 * Every call is a suspend function returning a WrappedResponse envelope.
 */
package com.melralin.remote

import com.melralin.remote.entities.WrappedResponse
import com.melralin.remote.entities.banner.BannerResponse
import com.melralin.remote.entities.comic.ComicCompletedResponse
import com.melralin.remote.entities.comic.ComicRankingResponse
import com.melralin.remote.entities.comic.ComicSaleResponse
import com.melralin.remote.entities.comic.ComicWeeklyResponse
import com.melralin.remote.entities.comic.EComicGroupResponse
import com.melralin.remote.entities.comic.EComicTitleGroupResponse
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ComicApiService {
    /**
     * The Kotlin parameter is named limit but is sent as count, so start=0 and limit=20 produce
     * ?start=0&count=20.
     */
    @GET("v2/titles/completed")
    suspend fun getWebComicCompleted(
        @Query("start") start: Int,
        @Query("count")
        limit: Int
    ): WrappedResponse<ComicCompletedResponse>

    /**
     * All three values are sent unchanged as query parameters, so callers must format type and
     * genres the way the server reads them.
     */
    @GET("v2/titles/ranking")
    suspend fun getWebComicRanking(
        @Query("type") type: String,
        @Query("count") count: Int,
        @Query("genres") genres: String
    ): WrappedResponse<ComicRankingResponse>

    /**
     * day replaces {day} in the path, so day=3 requests v2/titles/weekly/3 with start and count
     * appended.
     */
    @GET("v2/titles/weekly/{day}")
    suspend fun getWebComicWeek(
        @Path("day") day: Int,
        @Query("start") start: Int,
        @Query("count")
        limit: Int
    ): WrappedResponse<ComicWeeklyResponse>

    @GET("v2/banner/line")
    suspend fun getWebComicLineBanner(): WrappedResponse<BannerResponse>

    @GET("v2/book/titles/ranking")
    suspend fun getEComicRanking(
        @Query("type") type: String,
        @Query("count") count: Int,
        @Query("genres") genres: String
    ): WrappedResponse<ComicRankingResponse>

    /**
     * Pages one recommendation group: groupId goes into the path and start and count go into the
     * query.
     */
    @GET("v2/recommends/books/{groupId}")
    suspend fun getEComicTitleSection(
        @Path("groupId") groupId: Int,
        @Query("start") start: Int,
        @Query("count")
        limit: Int
    ): WrappedResponse<EComicTitleGroupResponse>

    @GET("v2/recommends/books")
    suspend fun getEComicGroupSections(): WrappedResponse<EComicGroupResponse>

    @GET("v2/sales")
    suspend fun getTitleSales() : WrappedResponse<ComicSaleResponse>

    @POST("v2/favorites")
    suspend fun setFavoriteComic(@Query("titleId") titleId: Int): WrappedResponse<Int>

    /**
     * With a list, Retrofit adds one titleId parameter per element, so [5, 9] becomes
     * ?titleId=5&titleId=9, and an empty list adds none.
     */
    @DELETE("v2/favorites")
    suspend fun deleteFavoriteComic(@Query("titleId") titleId: List<Int>): WrappedResponse<Int>
}
