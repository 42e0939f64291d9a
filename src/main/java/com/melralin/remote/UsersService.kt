/*
 * Declares the Retrofit suspend calls for account-level data: notification switches, registered
 * devices, gifts and tickets, recharge events, user state and premium gacha. The three
 * setNotification calls each post a single Int as a form-encoded field and answer with a
 * NotificationStatusResponse. The other calls carry their inputs as query parameters, path
 * segments or a converter-serialized body.
 */
package com.melralin.remote

import com.melralin.remote.entities.DeviceUserResponse
import com.melralin.remote.entities.NotificationStatusResponse
import com.melralin.remote.entities.WrappedResponse
import com.melralin.remote.entities.coupon.PremiumGachaItemResponse
import com.melralin.remote.entities.coupon.PremiumGachaResponse
import com.melralin.remote.entities.coupon.PremiumGachaRewardBody
import com.melralin.remote.entities.gift.NewGifts
import com.melralin.remote.entities.gift_list.GiftListResponse
import com.melralin.remote.entities.user.NewGiftResponse
import com.melralin.remote.entities.user.RechargeResponse
import com.melralin.remote.entities.user.UserInfoResponse
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface UsersService {

    @GET("v2/users/pushnotificationstatus")
    suspend fun getNotificationStatus(): WrappedResponse<NotificationStatusResponse>

    @FormUrlEncoded
    @POST("v2/users/rcreminderstatus")
    suspend fun setNotificationReminder(
        @Field("rcReminderStatus") value: Int,
    ): WrappedResponse<NotificationStatusResponse>

    @FormUrlEncoded
    @POST("v2/users/benefitpromotionstatus")
    suspend fun setNotificationBenefit(
        @Field("benefitPromotionStatus") value: Int,
    ): WrappedResponse<NotificationStatusResponse>

    @FormUrlEncoded
    @POST("v2/users/chapterupdatestatus")
    suspend fun setNotificationChapter(
        @Field("chapterUpdateStatus") value: Int,
    ): WrappedResponse<NotificationStatusResponse>

    @GET("v2/devices/registered")
    suspend fun checkUserDevice(): WrappedResponse<Boolean>

    /**
     * The device token is sent under the query name pushToken.
     */
    @GET("v2/devices")
    suspend fun getListUserDevice(
        @Query("pushToken") deviceToken: String
    ): WrappedResponse<DeviceUserResponse>


    @GET("v2/gift-coin")
    suspend fun getNewGifts(): WrappedResponse<NewGifts>

    @GET("v2/recharge-events")
    suspend fun getRecharge(
        @Query("deviceIdentifier") deviceIdentifier: String
    ): WrappedResponse<RechargeResponse>

    @GET("v2/users")
    suspend fun getUserState(): WrappedResponse<UserInfoResponse>

    @GET("v2/ticket/giftbox")
    suspend fun getGiftList(): WrappedResponse<List<GiftListResponse>>

    @GET("v2/ticket/gift/new")
    suspend fun checkNewGift(): WrappedResponse<NewGiftResponse>

    /**
     * The receive calls post an id in the query string and read back an Int.
     */
    @POST("v2/ticket/receive")
    suspend fun receiveGiftList(
        @Query("userPresentId") id: Int,
    ): WrappedResponse<Int>

    @POST("v2/ticket/ads-bonus/receive")
    suspend fun receiveGiftBonus(
        @Query("userPresentId") id: Int,
    ): WrappedResponse<Int>

    /**
     * Attendance bonuses are addressed by attId rather than by userPresentId.
     */
    @POST("v2/attendance/bonus/ads-bonus")
    suspend fun receiveAttendanceBonus(
        @Query("attId") attId: Int,
    ): WrappedResponse<Int>

    /**
     * A null type removes receive_type from the request entirely, because Retrofit omits null
     * query values.
     */
    @POST("v2/ticket/receiveall")
    suspend fun receiveAllGift(
        @Query("receive_type") type: String?
    ): WrappedResponse<Int>

    /**
     * The couponBoxId string is substituted into the path, so box b1 is fetched from
     * v2/premiumGacha/b1.
     */
    @GET("v2/premiumGacha/{couponBoxId}")
    suspend fun getPremiumGachaList(
        @Path("couponBoxId") couponBoxId: String
    ): WrappedResponse<PremiumGachaResponse>

    /**
     * The body object is serialized by the converter the Retrofit instance was built with. The
     * reply wraps a single PremiumGachaItemResponse.
     */
    @POST("v2/premiumGacha/reward")
    suspend fun requestPremiumGachaReward(
        @Body body: PremiumGachaRewardBody
    ): WrappedResponse<PremiumGachaItemResponse>
}
