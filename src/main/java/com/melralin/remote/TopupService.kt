/*
 * Declares the Retrofit suspend calls behind top-up purchases: reading product lists, creating
 * orders, and completing or cancelling payments through in-app billing, the huawei paths, Solvilix
 * bank and token flows, and linepay. Unlike the sibling services, replies are bare response types,
 * not WrappedResponse. Many methods share one path and differ only in the extra query parameter
 * they add, either topupEventId or couponBoxId. The caller picks a separate method for each case
 * rather than passing nulls.
 */
package com.melralin.remote

import com.melralin.remote.entities.topup.CompleteLineResponse
import com.melralin.remote.entities.topup.CompleteResponse
import com.melralin.remote.entities.topup.ConsumeSolvilixResponse
import com.melralin.remote.entities.topup.IAPProuctCouponResponse
import com.melralin.remote.entities.topup.IAPProuctResponse
import com.melralin.remote.entities.topup.LineOrderResponse
import com.melralin.remote.entities.topup.OrderResponse
import com.melralin.remote.entities.topup.QrCheckResponse
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface TopupService {

    @POST("v2/bill/order")
    suspend fun createOrder(
        @Query("productId") productId: String,
        @Query("ga4Info") ga4Info: String?,
    ): OrderResponse

    /**
     * This is the same endpoint as createOrder with topupEventId added. With productId p1, eventId
     * e9 and null ga4Info, the request is v2/bill/order?productId=p1&topupEventId=e9.
     */
    @POST("v2/bill/order")
    suspend fun createOrderWithEventId(
        @Query("productId") productId: String,
        @Query("topupEventId") eventId: String,
        @Query("ga4Info") ga4Info: String?,
    ): OrderResponse

    /**
     * This is the same endpoint again, carrying couponBoxId instead of topupEventId. Because the
     * two variants are separate methods, one request never carries both.
     */
    @POST("v2/bill/order")
    suspend fun createOrderWithCouponBoxId(
        @Query("productId") productId: String,
        @Query("couponBoxId") couponBoxId: String,
        @Query("ga4Info") ga4Info: String?,
    ): OrderResponse

    /**
     * This overload has no productId and is chosen by argument count. Its request holds at most
     * the ga4Info parameter.
     */
    @POST("v2/bill/order")
    suspend fun createOrder(
        @Query("ga4Info") ga4Info: String?,
    ): OrderResponse

    /**
     * All purchase details, including purchaseData and its signature, travel in the query string
     * of a POST with no body. The orderId argument is sent under the name requestId.
     */
    @POST("v2/bill/iap/huawei/complete")
    suspend fun successHuawei(
        @Query("requestId") orderId: String,
        @Query("purchaseToken") purchaseToken: String,
        @Query("marketProductId") marketProductId: String,
        @Query("purchaseData") purchaseData: String,
        @Query("purchaseDataSignature") purchaseDataSignature: String,
    ): CompleteResponse

    @POST("v2/bill/huawei/complete")
    suspend fun consumeHuawei(
        @Query("billId") billId: String,
        @Query("paymentSeq") paymentSeq: String,
        @Query("itemSeq") itemSeq: String,
        @Query("purchaseToken") purchaseToken: String,
    ): CompleteResponse

    @POST("v2/bill/iap/complete")
    suspend fun consumeIap(
        @Query("billId") billId: String,
        @Query("paymentSeq") paymentSeq: String,
        @Query("itemSeq") itemSeq: String,
        @Query("purchaseToken") purchaseToken: String,
    ): CompleteResponse

    /**
     * The Kotlin default of false means a caller that omits plus still sends aosPlus=false, rather
     * than leaving the parameter out.
     */
    @GET("v2/products/aos")
    suspend fun getGoogleTopupItem(
        @Query("aosPlus") plus: Boolean = false
    ): IAPProuctResponse

    @GET("v2/products/aos/subscriptions")
    suspend fun getSubscriptionTopupItems(
        @Query("aosPlus") plus: Boolean = false
    ): IAPProuctResponse

    /**
     * The box item id is placed in the path, so a value of 7 requests
     * v2/products/aos/coupons/box/7.
     */
    @GET("v2/products/aos/coupons/box/{couponBoxItemId}")
    suspend fun getGoogleTopupCouponItem(
        @Path("couponBoxItemId") couponBoxItemId: String
    ): IAPProuctCouponResponse

    @GET("v2/products/huawei/aos")
    suspend fun getHuaweiTopupItems(): IAPProuctResponse

    @GET("v2/products/aos/coupons/box/{couponBoxItemId}")
    suspend fun getHuaweiTopupCouponItem(
        @Path("couponBoxItemId") couponBoxItemId: String
    ): IAPProuctCouponResponse

    /**
     * The bank reservation is a GET whose query carries productId, bankCode and, when it is
     * non-null, ga4Info. It returns the same CompleteResponse type as the completion calls.
     */
    @GET("v2/bill/solvilix/bank/reserve")
    suspend fun createInternetBanking(
        @Query("productId") productId: String,
        @Query("bankCode") bankCode: String,
        @Query("ga4Info") ga4Info: String?,
    ): CompleteResponse

    @GET("v2/bill/solvilix/bank/reserve")
    suspend fun createInternetBankingWithCouponBoxId(
        @Query("productId") productId: String,
        @Query("couponBoxId") couponBoxId: String,
        @Query("bankCode") bankCode: String,
        @Query("ga4Info") ga4Info: String?,
    ): CompleteResponse

    @GET("v2/bill/solvilix/bank/reserve")
    suspend fun createInternetBankingWithEventId(
        @Query("productId") productId: String,
        @Query("topupEventId") eventId: String,
        @Query("bankCode") bankCode: String,
        @Query("ga4Info") ga4Info: String?,
    ): CompleteResponse

    /**
     * The single argument is sent under the query name billId.
     */
    @GET("v2/bill/solvilix/detail")
    suspend fun consumeSolvilix(
        @Query("billId") productId: String
    ): ConsumeSolvilixResponse

    /**
     * Solvilix completion passes the payment token as solvilixToken. The two variants that follow
     * add topupEventId or couponBoxId to this same path.
     */
    @POST("v2/bill/solvilix/complete")
    suspend fun createOrderSolvilix(
        @Query("productId") id: String,
        @Query("solvilixToken") token: String,
        @Query("ga4Info") ga4Info: String?,
    ): CompleteResponse

    @POST("v2/bill/solvilix/complete")
    suspend fun createOrderSolvilixWithEventId(
        @Query("productId") id: String,
        @Query("topupEventId") eventId: String,
        @Query("solvilixToken") token: String,
        @Query("ga4Info") ga4Info: String?,
    ): CompleteResponse

    @POST("v2/bill/solvilix/complete")
    suspend fun createOrderSolvilixWithCouponBoxId(
        @Query("productId") id: String,
        @Query("couponBoxId") couponBoxId: String,
        @Query("solvilixToken") token: String,
        @Query("ga4Info") ga4Info: String?,
    ): CompleteResponse

    /**
     * The transaction id is placed in the path. ga4Info is added only when it is non-null.
     */
    @POST("v2/linepay/confirm/{transactionId}")
    suspend fun consumeLine(
        @Path("transactionId") transactionId: String,
        @Query("ga4Info") ga4Info: String?
    ): CompleteLineResponse

    /**
     * Reservation posts productId and deeplink as query parameters. It returns a
     * LineOrderResponse, a different type from the CompleteResponse used by the cancel call.
     */
    @POST("v2/linepay/reserve")
    suspend fun createOrderLinePay(
        @Query("productId") productId: String,
        @Query("deeplink") deeplink: String,
        @Query("ga4Info") ga4Info: String?,
    ): LineOrderResponse

    @POST("v2/linepay/reserve")
    suspend fun createOrderLinePayWithEventId(
        @Query("productId") productId: String,
        @Query("topupEventId") eventId: String,
        @Query("deeplink") deeplink: String,
        @Query("ga4Info") ga4Info: String?,
    ): LineOrderResponse

    @POST("v2/linepay/reserve")
    suspend fun createOrderLinePayWithCouponBoxId(
        @Query("productId") productId: String,
        @Query("couponBoxId") couponBoxId: String,
        @Query("deeplink") deeplink: String,
        @Query("ga4Info") ga4Info: String?,
    ): LineOrderResponse

    @POST("v2/linepay/cancel/{transactionId}")
    suspend fun cancelLine(
        @Path("transactionId") transactionId: String,
    ): CompleteResponse

    /**
     * Checks a bill by putting its id in the path, so billId abc requests v2/bill/billId/abc.
     */
    @GET("v2/bill/billId/{billId}")
    suspend fun checkQr(
        @Path("billId") billId: String,
    ): QrCheckResponse
}
