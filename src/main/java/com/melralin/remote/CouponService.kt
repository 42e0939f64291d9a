/*
 * Declares the Retrofit endpoints for the coupon box: listing current and past coupons, refreshing
 * discount info, reaching, validating and receiving a coupon, and registering a code. Coupon box
 * ids travel as strings, either in the path or as repeated query parameters. Every call returns a
 * WrappedResponse envelope.
 */
package com.melralin.remote

import com.melralin.remote.entities.WrappedResponse
import com.melralin.remote.entities.coupon.CouponItemBody
import com.melralin.remote.entities.coupon.CouponResponse
import com.melralin.remote.entities.home.HomeEventResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface CouponService {

    @GET("v2/coupons/box")
    suspend fun getCouponList(@Query("priority") priority: Boolean): WrappedResponse<List<CouponResponse>>

    @GET("v2/coupons/box/history")
    suspend fun getCouponHistory(): WrappedResponse<List<CouponResponse>>

    /**
     * Each id becomes its own couponBoxIds query parameter, so ["a", "b"] gives
     * ?couponBoxIds=a&couponBoxIds=b.
     */
    @GET("v2/coupons/box/discount/info")
    suspend fun updateCountsCoupon(@Query("couponBoxIds") couponBoxIds: List<String>): WrappedResponse<List<CouponResponse>>

    @POST("v2/coupons/box/discount/{couponBoxId}/reach")
    suspend fun grabCoupon(@Path("couponBoxId") couponBoxId: String): WrappedResponse<CouponResponse>

    /**
     * Retrofit substitutes both strings into the path and URL-encodes them.
     */
    @GET("v2/coupons/box/discount/{couponBoxId}/platforms/{platformStr}")
    suspend fun validateCouponDiscount(
        @Path("couponBoxId") couponBoxItemId: String,
        @Path("platformStr") platformStr: String
    ): WrappedResponse<Boolean>

    @GET("v2/coupons/box/discount/{couponBoxId}/platforms")
    suspend fun getCouponPlatforms(@Path("couponBoxId") couponBoxItemId: String): WrappedResponse<List<String>>

    @POST("v2/coupons/box/receive")
    suspend fun useCoupon(@Body couponItemBody: CouponItemBody): WrappedResponse<CouponResponse>

    @POST("v2/coupons/register")
    suspend fun inputCoupon(@Query("couponCode") couponCode: String): WrappedResponse<List<CouponResponse>>

    /**
     * Same request and response type as HomeService.getHomeEvent. The fixed window returns at most
     * 1000 events, starting at start=0.
     */
    @GET("v2/events/all?start=0&count=1000")
    suspend fun getHomeEvent(): WrappedResponse<HomeEventResponse>
}
