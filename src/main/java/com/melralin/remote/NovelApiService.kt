/*
 * Declares the Retrofit endpoints for novel listings, mirroring ComicApiService: web novel lists
 * under v2/novel, e-novel rankings and recommendation groups, the line banner and favorite
 * toggling. Paged calls send the caller's values as start and count. Every call returns a
 * WrappedResponse envelope from a suspend function.
 */
package com.melralin.remote

import com.melralin.remote.entities.WrappedResponse
import com.melralin.remote.entities.banner.BannerResponse
import com.melralin.remote.entities.novel.ENovelGroupResponse
import com.melralin.remote.entities.novel.ENovelTitleGroupResponse
import com.melralin.remote.entities.novel.NovelCompletedResponse
import com.melralin.remote.entities.novel.NovelRankingResponse
import com.melralin.remote.entities.novel.NovelWeeklyResponse
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface NovelApiService {
    /**
     * As in the comic version, the limit parameter is sent under the name count.
     */
    @GET("v2/novel/titles/completed")
    suspend fun getWebNovelCompleted(
        @Query("start") start: Int,
        @Query("count")
        limit: Int
    ): WrappedResponse<NovelCompletedResponse>

    /**
     * type, count and genres are sent unchanged as query parameters.
     */
    @GET("v2/novel/titles/ranking")
    suspend fun getWebNovelRanking(
        @Query("type") type: String,
        @Query("count") count: Int,
        @Query("genres") genres: String
    ): WrappedResponse<NovelRankingResponse>

    /**
     * day fills {day} in the path, so day=1 requests v2/novel/titles/weekly/1.
     */
    @GET("v2/novel/titles/weekly/{day}")
    suspend fun getWebNovelWeek(
        @Path("day") day: Int,
        @Query("start") start: Int,
        @Query("count")
        limit: Int
    ): WrappedResponse<NovelWeeklyResponse>

    /**
     * Shares its path with the comic and home line-banner calls.
     */
    @GET("v2/banner/line")
    suspend fun getWebNovelLineBanner(): WrappedResponse<BannerResponse>

    /**
     * E-novel rankings use the v2/enovel prefix, not v2/novel.
     */
    @GET("v2/enovel/titles/ranking")
    suspend fun getENovelRanking(
        @Query("type") type: String,
        @Query("count") count: Int,
        @Query("genres") genres: String
    ): WrappedResponse<NovelRankingResponse>

    /**
     * groupId goes into the path, and limit is sent as count alongside start.
     */
    @GET("v2/recommends/enovels/{groupId}")
    suspend fun getENovelTitleSection(
        @Path("groupId") groupId: Int,
        @Query("start") start: Int,
        @Query("count")
        limit: Int
    ): WrappedResponse<ENovelTitleGroupResponse>

    @GET("v2/recommends/enovels")
    suspend fun getENovelGroupSections(): WrappedResponse<ENovelGroupResponse>

    /**
     * Shares its path with the bookshelf novel removal call, but sends the title as a query
     * parameter rather than a body.
     */
    @POST("v2/novel/favorites")
    suspend fun setFavoriteNovel(@Query("titleId") titleId: Int): WrappedResponse<Int>

    /**
     * Each id in the list becomes its own titleId query parameter, and an empty list sends none.
     */
    @DELETE("v2/novel/favorites")
    suspend fun deleteFavoriteNovel(@Query("titleId") titleId: List<Int>): WrappedResponse<Int>
}
