/*
 * Turns top-up catalogue, order-creation and purchase-confirmation calls on TopupService into
 * Either results for the domain layer. Each method makes one remote call inside
 * runSuspendWithCatchError with a one-element list holding the RemoteExceptionInterceptor. It then
 * checks response.header.isSuccessful. On success it builds a domain value from the payload, with
 * missing fields replaced by empty strings, zeros or empty lists; otherwise it returns
 * Failure.ServerError with the header's resultCode and resultMessage. Catalogue lists pass through
 * the Google, Huawei or subscription mapper, and each order method picks its endpoint from eventId
 * and couponBoxId.
 */
package com.melralin.repository.topup

import com.melralin.common.utils.DeviceUtil
import com.melralin.common_jvm.exception.Failure
import com.melralin.common_jvm.extension.nullable.defaultEmpty
import com.melralin.common_jvm.extension.nullable.defaultZero
import com.melralin.common_jvm.functional.Either
import com.melralin.common_jvm.functional.Either.Companion.runSuspendWithCatchError
import com.melralin.common_jvm.functional.Either.Fail
import com.melralin.common_jvm.functional.Either.Success
import com.melralin.domain.entities.topup.DefaultOrderItemEntity
import com.melralin.domain.entities.topup.LineOrderItemEntity
import com.melralin.domain.entities.topup.QrOrderEntity
import com.melralin.domain.repositories.TopupRepository
import com.melralin.domain.usecases.topup.GetGoogleProductUseCase
import com.melralin.domain.usecases.topup.GetHuaweiProductUseCase
import com.melralin.domain.usecases.topup.GetSubscriptionProductUseCase
import com.melralin.remote.TopupService
import com.melralin.remote.exception_interceptor.RemoteExceptionInterceptor
import com.melralin.repository.topup.mapper.GoogleTopupItemMapper
import com.melralin.repository.topup.mapper.HuaweiTopupItemMapper
import com.melralin.repository.topup.mapper.SubscriptionItemMapper

/**
 * Collaborators come in through the constructor. The Google mapper is the only one whose state
 * this class changes: its enableThirdPartyPay flag is assigned before each mapping.
 */
class TopupRepositoryImpl(
    private val remoteExceptionInterceptor: RemoteExceptionInterceptor,
    private val googleTopupItemMapper: GoogleTopupItemMapper,
    private val huaweiTopupItemMapper: HuaweiTopupItemMapper,
    private val subscriptionItemMapper: SubscriptionItemMapper,
    private val topupService: TopupService
) : TopupRepository {
    /**
     * Loads the regular Google catalogue. enableThirdPartyPay is used twice: it goes to the server
     * as a request parameter and it is set on the mapper.
     */
    override suspend fun getGoogleTopupItems(
        enableThirdPartyPay: Boolean
    ): Either<Failure, GetGoogleProductUseCase.ProductResult> {
        return runSuspendWithCatchError(listOf(remoteExceptionInterceptor)) {
            val response = topupService.getGoogleTopupItem(enableThirdPartyPay)

            if (response.header.isSuccessful) {
                // Assigned before both map calls below, so the regular list and the special-deal
                // list are mapped with the same flag.
                googleTopupItemMapper.enableThirdPartyPay = enableThirdPartyPay

                // The first slot takes the regular list and the second takes the special deals. A
                // successful header with null data, or with null lists, gives two empty lists
                // rather than a failure.
                Success(
                    GetGoogleProductUseCase.ProductResult(
                        googleTopupItemMapper.map(response.data?.list.defaultEmpty()),
                        googleTopupItemMapper.map(response.data?.listspecialdeal.defaultEmpty())
                    )
                )
            } else {
                Fail(Failure.ServerError(response.header.resultCode, response.header.resultMessage))
            }
        }
    }

    /**
     * Unlike getGoogleTopupItems, enableThirdPartyPay is not sent to the coupon endpoint; here it
     * only changes how the mapper builds items.
     */
    override suspend fun getGoogleTopupCouponItems(
        couponBoxItemId: String,
        enableThirdPartyPay: Boolean
    ): Either<Failure, GetGoogleProductUseCase.ProductResult> {
        return runSuspendWithCatchError(listOf(remoteExceptionInterceptor)) {
            val response = topupService.getGoogleTopupCouponItem(couponBoxItemId)

            if (response.header.isSuccessful) {
                googleTopupItemMapper.enableThirdPartyPay = enableThirdPartyPay

                // The first slot is filled from listDiscountCouponProduct, where the non-coupon
                // variant uses list. The special-deal list is read from the same field name in
                // both methods.
                Success(
                    GetGoogleProductUseCase.ProductResult(
                        googleTopupItemMapper.map(response.data?.listDiscountCouponProduct.defaultEmpty()),
                        googleTopupItemMapper.map(response.data?.listspecialdeal.defaultEmpty())
                    )
                )
            } else {
                Fail(Failure.ServerError(response.header.resultCode, response.header.resultMessage))
            }
        }
    }

    /**
     * Works like getGoogleTopupItems but has no third-party flag, because the Huawei mapper has no
     * state set here.
     */
    override suspend fun getHuawaiTopupItems(): Either<Failure, GetHuaweiProductUseCase.ProductResult> {
        return runSuspendWithCatchError(listOf(remoteExceptionInterceptor)) {
            val response = topupService.getHuaweiTopupItems()

            if (response.header.isSuccessful) {
                Success(
                    GetHuaweiProductUseCase.ProductResult(
                        huaweiTopupItemMapper.map(response.data?.list.defaultEmpty()),
                        huaweiTopupItemMapper.map(response.data?.listspecialdeal.defaultEmpty())
                    )
                )
            } else {
                Fail(Failure.ServerError(response.header.resultCode, response.header.resultMessage))
            }
        }
    }

    /**
     * The coupon counterpart of getHuawaiTopupItems; it fills the first slot from
     * listDiscountCouponProduct.
     */
    override suspend fun getHuawaiTopupCouponItems(couponBoxItemId: String): Either<Failure, GetHuaweiProductUseCase.ProductResult> {
        return runSuspendWithCatchError(listOf(remoteExceptionInterceptor)) {
            val response = topupService.getHuaweiTopupCouponItem(couponBoxItemId)

            if (response.header.isSuccessful) {
                Success(
                    GetHuaweiProductUseCase.ProductResult(
                        huaweiTopupItemMapper.map(response.data?.listDiscountCouponProduct.defaultEmpty()),
                        huaweiTopupItemMapper.map(response.data?.listspecialdeal.defaultEmpty())
                    )
                )
            } else {
                Fail(Failure.ServerError(response.header.resultCode, response.header.resultMessage))
            }
        }
    }

    override suspend fun getSubscriptionTopupItems(): Either<Failure, GetSubscriptionProductUseCase.ProductResult> {
        return runSuspendWithCatchError(listOf(remoteExceptionInterceptor)) {
            // Read on every call and sent to the server, so the subscription catalogue returned
            // depends on DeviceUtil.isPlusApp() at request time.
            val isPlusApp = DeviceUtil.isPlusApp()
            val response = topupService.getSubscriptionTopupItems(isPlusApp)

            if (response.header.isSuccessful) {
                Success(
                    GetSubscriptionProductUseCase.ProductResult(
                        subscriptionItemMapper.map(response.data?.list.defaultEmpty()),
                        subscriptionItemMapper.map(response.data?.listspecialdeal.defaultEmpty())
                    )
                )
            } else {
                Fail(Failure.ServerError(response.header.resultCode, response.header.resultMessage))
            }
        }
    }


    /**
     * Picks the endpoint with this precedence: eventId first, then couponBoxId, then whether id is
     * empty. For example, eventId 5 with couponBoxId 3 uses the event endpoint and ignores the
     * coupon. eventId 0 with couponBoxId 3 uses the coupon endpoint. eventId 0, couponBoxId 0 and
     * id "" call the createOrder overload that takes only ga4Info.
     */
    override suspend fun createOrder(
        id: String,
        eventId: Int,
        couponBoxId: Int
    ): Either<Failure, DefaultOrderItemEntity> {
        return runSuspendWithCatchError(listOf(remoteExceptionInterceptor)) {
            // Fetched once before branching, and the chosen endpoint receives this same value.
            val ga4Info = DeviceUtil.getGa4Info()
            val response = if(eventId <= 0){
                if(couponBoxId > 0) topupService.createOrderWithCouponBoxId(id, couponBoxId.toString(), ga4Info)
                else if(id.isNotEmpty()) topupService.createOrder(id, ga4Info)
                else topupService.createOrder(ga4Info)
            }else topupService.createOrderWithEventId(id, eventId.toString(), ga4Info)

            if (response.header.isSuccessful) {
                // Missing billId and reserveOrderNo become zero and a missing orderSheetUrl
                // becomes an empty string, so a successful header always yields an entity.
                Success(
                    DefaultOrderItemEntity(
                        billId = response.data?.billId.defaultZero(),
                        orderNo = response.data?.reserveOrderNo.defaultZero(),
                        sheetUrl = response.data?.orderSheetUrl.defaultEmpty()
                    )
                )
            } else {
                Fail(Failure.ServerError(response.header.resultCode, response.header.resultMessage))
            }
        }
    }

    /**
     * Uses the same eventId-then-couponBoxId precedence as createOrder. There is no branch for an
     * empty id, so id is passed through as given. deeplinkUrl goes to every LINE Pay endpoint.
     */
    override suspend fun createOrderLinePay(
        id: String,
        eventId: Int,
        couponBoxId: Int,
        deeplinkUrl: String
    ): Either<Failure, LineOrderItemEntity> {
        return runSuspendWithCatchError(listOf(remoteExceptionInterceptor)) {
            val response = if(eventId <= 0){
                // getGa4Info is called inside the branch taken, so it still runs exactly once per
                // request.
                if(couponBoxId > 0) topupService.createOrderLinePayWithCouponBoxId(id, couponBoxId.toString(), deeplinkUrl, DeviceUtil.getGa4Info())
                else topupService.createOrderLinePay(id, deeplinkUrl, DeviceUtil.getGa4Info())
            }else topupService.createOrderLinePayWithEventId(id, eventId.toString(), deeplinkUrl, DeviceUtil.getGa4Info())


            if (response.header.isSuccessful) {
                Success(
                    LineOrderItemEntity(
                        paymentUrl = response.data?.paymentUrl?.app.defaultEmpty(),
                        transactionId = response.data?.transactionId.defaultEmpty(),
                        paymentAccessToken = response.data?.paymentAccessToken.defaultEmpty()
                    )
                )
            } else {
                Fail(Failure.ServerError(response.header.resultCode, response.header.resultMessage))
            }
        }
    }

    /**
     * Uses the same endpoint precedence as createOrderLinePay, with bankCode forwarded. The result
     * is the raw data string from the response, or an empty string if data is null.
     */
    override suspend fun createInternetBanking(
        id: String,
        eventId: Int,
        couponBoxId: Int,
        bankCode: String
    ): Either<Failure, String> {
        return runSuspendWithCatchError(listOf(remoteExceptionInterceptor)) {
            val response = if(eventId <= 0) {
                if(couponBoxId > 0) topupService.createInternetBankingWithCouponBoxId(id, couponBoxId.toString(), bankCode, DeviceUtil.getGa4Info())
                else topupService.createInternetBanking(id, bankCode, DeviceUtil.getGa4Info())
            }else topupService.createInternetBankingWithEventId(id, eventId.toString(), bankCode, DeviceUtil.getGa4Info())

            if (response.header.isSuccessful) {
                Success(response.data.defaultEmpty())
            } else {
                Fail(Failure.ServerError(response.header.resultCode, response.header.resultMessage))
            }
        }
    }

    /**
     * Confirms a Huawei purchase with the server and returns the response data as a string, empty
     * when null.
     */
    override suspend fun consumeHuawei(
        billId: String,
        productId: String,
        orderId: String,
        purchaseToken: String
    ): Either<Failure, String> {
        return runSuspendWithCatchError(listOf(remoteExceptionInterceptor)) {
            // The service receives orderId second and productId third, the reverse of this
            // method's own parameter order. Any change to either signature must keep the values in
            // matching positions.
            val response = topupService.consumeHuawei(
                billId,
                orderId,
                productId,
                purchaseToken
            )

            if (response.header.isSuccessful) {
                Success(response.data.defaultEmpty())
            } else {
                Fail(Failure.ServerError(response.header.resultCode, response.header.resultMessage))
            }
        }
    }

    /**
     * Uses the same eventId-then-couponBoxId endpoint precedence as the other order methods, with
     * token forwarded to every branch.
     */
    override suspend fun createOrderSolvilix(
        id: String,
        eventId: Int,
        couponBoxId: Int,
        token: String
    ): Either<Failure, String> {
        return runSuspendWithCatchError(listOf(remoteExceptionInterceptor)) {
            val response = if(eventId <= 0) {
                if(couponBoxId > 0) topupService.createOrderSolvilixWithCouponBoxId(id, couponBoxId.toString(), token, DeviceUtil.getGa4Info())
                else topupService.createOrderSolvilix(id, token, DeviceUtil.getGa4Info())
            }else topupService.createOrderSolvilixWithEventId(id, eventId.toString(), token, DeviceUtil.getGa4Info())

            if (response.header.isSuccessful) {
                Success(response.data.defaultEmpty())
            } else {
                Fail(Failure.ServerError(response.header.resultCode, response.header.resultMessage))
            }
        }
    }

    override suspend fun consumeSolvilix(billId: String): Either<Failure, String> {
        return runSuspendWithCatchError(listOf(remoteExceptionInterceptor)) {
            val response = topupService.consumeSolvilix(billId)
            if (response.header.isSuccessful) {
                // Only the state field of the response is returned; an empty string stands in when
                // data or state is null.
                Success(response.data?.state.defaultEmpty())
            } else {
                Fail(Failure.ServerError(response.header.resultCode, response.header.resultMessage))
            }
        }
    }

    /**
     * Builds a QrOrderEntity by starting from the fixed initial values below and overwriting them
     * with the server's data when data is present.
     */
    override suspend fun checkQr(billId: String): Either<Failure, QrOrderEntity> {
        return runSuspendWithCatchError(listOf(remoteExceptionInterceptor)) {
            val response = topupService.checkQr(billId)
            if (response.header.isSuccessful) {
                // When the header succeeds but data is null, this entity is returned unchanged
                // with its initial values.
                val data = QrOrderEntity(0.0, false, 0L, null, 0L, null)
                response.data?.also {
                    // Only an exact match of "COMPLETE" sets state to true. Any other value,
                    // including a different letter case, leaves state at its initial value.
                    if (it.state == "COMPLETE") data.state = true
                    // These fields are copied from the response as they are, replacing the initial
                    // values. No defaulting is applied, unlike the other methods.
                    data.productId = it.productId
                    data.price = it.price
                    data.productName = it.productName
                    data.orderId = it.orderId
                    data.billId = it.billId
                }
                Success(data)

            } else {
                Fail(Failure.ServerError(response.header.resultCode, response.header.resultMessage))
            }
        }
    }

    /**
     * Sends the billing and purchase identifiers to the server in the order of this method's
     * parameters.
     */
    override suspend fun consumeIap(
        billId: String,
        paymentSeq: String,
        itemSeq: String,
        purchaseToken: String
    ): Either<Failure, String> {
        return runSuspendWithCatchError(listOf(remoteExceptionInterceptor)) {
            val response = topupService.consumeIap(
                billId,
                paymentSeq,
                itemSeq,
                purchaseToken
            )

            if (response.header.isSuccessful) {
                // The response data is not read; a successful header always produces the literal
                // "success".
                Success("success")
            } else {
                Fail(Failure.ServerError(response.header.resultCode, response.header.resultMessage))
            }
        }
    }


    override suspend fun consumeLine(transactionId: String): Either<Failure, String> {
        return runSuspendWithCatchError(listOf(remoteExceptionInterceptor)) {
            // Also sends ga4Info. The result is the transactionId from the response, not the one
            // passed in, and falls back to an empty string when missing.
            val response = topupService.consumeLine(transactionId, DeviceUtil.getGa4Info())
            if (response.header.isSuccessful) {
                Success(response.data?.transactionId.defaultEmpty())
            } else {
                Fail(Failure.ServerError(response.header.resultCode, response.header.resultMessage))
            }
        }
    }

    /**
     * Forwards all five purchase values to the service in this method's parameter order. It
     * returns the response data, or an empty string when data is null.
     */
    override suspend fun successPurchaseHuawei(
        orderId: String,
        purchaseToken: String,
        productId: String,
        purchaseData: String,
        purchaseDataSignature: String
    ): Either<Failure, String> {
        return runSuspendWithCatchError(listOf(remoteExceptionInterceptor)) {
            val response = topupService.successHuawei(orderId, purchaseToken, productId, purchaseData, purchaseDataSignature)
            if (response.header.isSuccessful) {
                Success(response.data.defaultEmpty())
            } else {
                Fail(Failure.ServerError(response.header.resultCode, response.header.resultMessage))
            }
        }
    }


    /**
     * Sends only the transactionId. It returns the response data as a string, empty when null.
     */
    override suspend fun cancelPurchaseLine(transactionId: String): Either<Failure, String> {
        return runSuspendWithCatchError(listOf(remoteExceptionInterceptor)) {
            val response = topupService.cancelLine(transactionId)
            if (response.header.isSuccessful) {
                Success(response.data.defaultEmpty())
            } else {
                Fail(Failure.ServerError(response.header.resultCode, response.header.resultMessage))
            }
        }
    }
}
