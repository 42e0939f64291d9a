/*
 * Declares the top-up purchase calls: fetching product lists for the Huawei, Google and
 * subscription stores, with coupon-box variants, then creating orders and confirming, consuming or
 * cancelling purchases across several payment channels. Each call suspends and returns an Either
 * of Failure or result; the consume and cancel calls return a String. Product fetches return
 * result types nested in the matching use case classes, so this interface depends on those
 * classes.
 */
package com.melralin.domain.repositories

import com.melralin.common_jvm.exception.Failure
import com.melralin.common_jvm.functional.Either
import com.melralin.domain.entities.topup.DefaultOrderItemEntity
import com.melralin.domain.entities.topup.LineOrderItemEntity
import com.melralin.domain.entities.topup.QrOrderEntity
import com.melralin.domain.usecases.topup.GetGoogleProductUseCase
import com.melralin.domain.usecases.topup.GetHuaweiProductUseCase
import com.melralin.domain.usecases.topup.GetSubscriptionProductUseCase

interface TopupRepository {

    suspend fun getHuawaiTopupItems(): Either<Failure, GetHuaweiProductUseCase.ProductResult>

    /**
     * enableThirdPartyPay is passed only to the Google fetch and its coupon variant; the Huawei
     * fetches take no such flag.
     */
    suspend fun getGoogleTopupItems(enableThirdPartyPay: Boolean): Either<Failure, GetGoogleProductUseCase.ProductResult>

    suspend fun getSubscriptionTopupItems(): Either<Failure, GetSubscriptionProductUseCase.ProductResult>

    /**
     * Coupon variants take couponBoxItemId as a String, whereas the order creation calls take it
     * as an Int.
     */
    suspend fun getHuawaiTopupCouponItems(couponBoxItemId: String): Either<Failure, GetHuaweiProductUseCase.ProductResult>

    suspend fun getGoogleTopupCouponItems(
        couponBoxItemId: String,
        enableThirdPartyPay: Boolean
    ): Either<Failure, GetGoogleProductUseCase.ProductResult>

    suspend fun consumeHuawei(
        billId: String, productId: String, orderId: String, purchaseToken: String
    ): Either<Failure, String>

    /**
     * Takes the raw purchase data and its signature alongside the order id, token and product id.
     */
    suspend fun successPurchaseHuawei(
        orderId: String,
        purchaseToken: String,
        productId: String,
        purchaseData: String,
        purchaseDataSignature: String
    ): Either<Failure, String>

    suspend fun consumeSolvilix(billId: String): Either<Failure, String>

    suspend fun createOrderSolvilix(
        id: String, eventId: Int, couponBoxItemId: Int, token: String
    ): Either<Failure, String>

    suspend fun consumeIap(
        billId: String, paymentSeq: String, itemSeq: String, purchaseToken: String
    ): Either<Failure, String>

    suspend fun cancelPurchaseLine(transactionId: String): Either<Failure, String>

    suspend fun consumeLine(transactionId: String): Either<Failure, String>

    /**
     * Like createOrder, but also takes a deeplinkUrl and returns a LineOrderItemEntity instead of
     * a default order item.
     */
    suspend fun createOrderLinePay(
        id: String, eventId: Int, couponBoxItemId: Int, deeplinkUrl: String
    ): Either<Failure, LineOrderItemEntity>

    suspend fun createOrder(
        id: String, eventId: Int, couponBoxItemId: Int
    ): Either<Failure, DefaultOrderItemEntity>


    suspend fun createInternetBanking(
        id: String, eventId: Int, couponBoxItemId: Int, bankCode: String
    ): Either<Failure, String>


    suspend fun checkQr(
        billId: String
    ): Either<Failure, QrOrderEntity>
}
