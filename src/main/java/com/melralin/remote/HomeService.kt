/*
 * Declares the Retrofit endpoints behind the home screen's sections, its popups and event pages,
 * and push-token registration. Most page sizes are fixed in the path strings. The For You,
 * attendance and event-page calls take their parameters from the caller. Every call returns a
 * WrappedResponse envelope and must run in a coroutine.
 */
package com.melralin.remote

import com.melralin.remote.entities.WrappedResponse
import com.melralin.remote.entities.comic.CheckCouponResponse
import com.melralin.remote.entities.home.EventPageMenuResponse
import com.melralin.remote.entities.home.EventPageResponse
import com.melralin.remote.entities.home.HomeAttendanceResponse
import com.melralin.remote.entities.home.HomeEventResponse
import com.melralin.remote.entities.home.HomeForYouResponse
import com.melralin.remote.entities.home.HomeGachaResponse
import com.melralin.remote.entities.home.HomeHashTagResponse
import com.melralin.remote.entities.home.HomeHistoryResponse
import com.melralin.remote.entities.home.HomeLatestResponse
import com.melralin.remote.entities.home.HomeLineBannerResponse
import com.melralin.remote.entities.home.HomeNewGiftResponse
import com.melralin.remote.entities.home.HomeRankingResponse
import com.melralin.remote.entities.home.HomeRecommendResponse
import com.melralin.remote.entities.home.HomeTopBannerResponse
import com.melralin.remote.entities.home.HomeWishResponse
import com.melralin.remote.entities.popup.BannerPopupResponse
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface HomeService {

    @GET("v2/home/topbanner")
    suspend fun getHomeTopBanner(): WrappedResponse<HomeTopBannerResponse>

    @GET("v2/home/recommendGroups")
    suspend fun getHomeRecommends(): WrappedResponse<HomeRecommendResponse>

    /**
     * count=8 is fixed in the path, so changing how many new titles are requested means editing
     * this string.
     */
    @GET("v2/home/newTitles?count=8")
    suspend fun getHomeLatest(): WrappedResponse<HomeLatestResponse>

    @GET("v2/home/ranking?count=6")
    suspend fun getHomeRanking(): WrappedResponse<HomeRankingResponse>

    /**
     * This window starts at 1 and holds 10 entries, whereas the bookshelf history call uses
     * start=0.
     */
    @GET("v2/home/read?start=1&count=10")
    suspend fun getHomeHistory(): WrappedResponse<HomeHistoryResponse>

    /**
     * Same path as ComicApiService.getWebComicLineBanner and
     * NovelApiService.getWebNovelLineBanner, but the response is deserialized into
     * HomeLineBannerResponse.
     */
    @GET("v2/banner/line")
    suspend fun getHomeBannerLine(): WrappedResponse<HomeLineBannerResponse>

    /**
     * Both values are sent as query parameters, and titleId is a String here even though other
     * services take title ids as Int.
     */
    @GET("v2/foryou/titles")
    suspend fun getHomeForYou(
        @Query("titleId") titleId: String,
        @Query("type") type: String
    ): WrappedResponse<HomeForYouResponse>

    @GET("v2/gacha")
    suspend fun getHomeGacha(): WrappedResponse<HomeGachaResponse>


    /**
     * The payload is a bare list of HomeWishResponse.HomeWish items, not a HomeWishResponse
     * object.
     */
    @GET("v2/wishlist")
    suspend fun getHomeWishList(): WrappedResponse<List<HomeWishResponse.HomeWish>>

    @GET("v2/ticket/gift/new")
    suspend fun checkNewGiftInfo(): WrappedResponse<HomeNewGiftResponse>

    /**
     * type replaces {type} in the path, and the server answers with a list of attendance entries.
     */
    @GET("v2/attendance/{type}")
    suspend fun getHomeAttendance(
        @Path("type") type: String
    ): WrappedResponse<List<HomeAttendanceResponse>>

    @GET("v2/coupons/box/check")
    suspend fun checkCoupon(): WrappedResponse<CheckCouponResponse>

    @GET("v2/tag/categories")
    suspend fun getHomeHashTag(): WrappedResponse<HomeHashTagResponse>

    @GET("v2/banner")
    suspend fun getPopupBanners(): WrappedResponse<BannerPopupResponse>

    /**
     * The token is sent as a pushToken query parameter on a POST with no body.
     */
    @POST("v2/addUserPushToken")
    suspend fun pushToken(@Query("pushToken") pushToken: String): WrappedResponse<String>

    /**
     * Same endpoint and response type as CouponService.getHomeEvent.
     */
    @GET("v2/events/all?start=0&count=1000")
    suspend fun getHomeEvent(): WrappedResponse<HomeEventResponse>

    /**
     * Callers that omit the arguments get start=0 and count=1000 from the Kotlin defaults.
     */
    @GET("v2/eventpages")
    suspend fun getEventPageMenu(
        @Query("start") start: Int = 0,
        @Query("count") count: Int = 1000
    ): WrappedResponse<EventPageMenuResponse>

    /**
     * Both values are substituted into the path, so eventType "x" and eventId 7 request
     * v2/eventpage/x/7.
     */
    @GET("v2/eventpage/{eventType}/{eventId}")
    suspend fun getEventPage(
        @Path("eventType") eventType: String,
        @Path("eventId") eventId: Int
    ): WrappedResponse<EventPageResponse>
}
