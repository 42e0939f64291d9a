/*
 * Turns CouponService responses into Either results of domain entities. Each method calls one
 * service endpoint inside Either.runSuspendWithCatchError, passing it a list of exception
 * interceptors. It then reads the response header's success flag. On success the data payload is
 * cast and mapped to domain types; on failure a Failure.ServerError is built from the header's
 * result code and message. The class keeps no state of its own beyond its injected collaborators,
 * so the methods can be called in any order.
 */
package com.melralin.repository.coupon

import com.melralin.common_jvm.exception.Failure
import com.melralin.common_jvm.extension.nullable.defaultEmpty
import com.melralin.common_jvm.extension.nullable.defaultFalse
import com.melralin.common_jvm.extension.nullable.defaultZero
import com.melralin.common_jvm.functional.Either
import com.melralin.domain.entities.coupon.CouponEntity
import com.melralin.domain.entities.coupon.CouponPlatformEntity
import com.melralin.domain.entities.coupon.GrabCouponEntity
import com.melralin.domain.entities.home.HomeEventEntity
import com.melralin.domain.repositories.CouponRepository
import com.melralin.remote.CouponService
import com.melralin.remote.entities.coupon.CouponItemBody
import com.melralin.remote.entities.coupon.CouponResponse
import com.melralin.remote.entities.home.HomeEventResponse
import com.melralin.remote.exception_interceptor.RemoteExceptionInterceptor
import com.melralin.repository.coupon.mapper.CouponEntityMapper
import com.melralin.repository.coupon.mapper.CouponPlatformMapper
import com.melralin.repository.coupon.mapper.GrabCouponEntityMapper
import com.melralin.repository.home.mapper.HomeEventEntityMapper

/**
 * Implements CouponRepository with one service endpoint per method. Three mappers are used:
 * CouponEntityMapper, GrabCouponEntityMapper and CouponPlatformMapper turn coupon and platform
 * payloads into domain entities, and HomeEventEntityMapper serves getHomeEvent.
 */
class CouponRepositoryImpl(
    private val remoteExceptionInterceptor: RemoteExceptionInterceptor,
    private val couponService: CouponService,
    private val couponEntityMapper: CouponEntityMapper,
    private val grabCouponEntityMapper: GrabCouponEntityMapper,
    private val couponPlatformMapper: CouponPlatformMapper,
    private val couponExceptionInterceptor: CouponExceptionInterceptor,
    private val homeEventEntityMapper: HomeEventEntityMapper,
) : CouponRepository {
    /**
     * Fetches coupons, forwarding the priority flag unchanged to the service, and maps every
     * returned CouponResponse to a CouponEntity.
     */
    override suspend fun getCouponList(
        priority: Boolean,
    ): Either<Failure, List<CouponEntity>> {
        // The coupon interceptor is listed ahead of the remote one, and both go to
        // runSuspendWithCatchError; getHomeEvent passes only the remote one.
        return Either.runSuspendWithCatchError(
            listOf(couponExceptionInterceptor, remoteExceptionInterceptor)
        ) {
            // The body runs inside runSuspendWithCatchError, so whatever the service call throws
            // is left to that helper and the interceptor list, not handled here.
            val resp = couponService.getCouponList(priority)
            // A null isSuccessful goes through defaultFalse, so a header without the flag takes
            // the failure branch rather than the success branch.
            return@runSuspendWithCatchError if (resp.header.isSuccessful.defaultFalse()) {
                // The payload is read as a list of CouponResponse and mapped as a whole by
                // couponEntityMapper.mapList.
                Either.Success(
                    couponEntityMapper.mapList(
                        inputs = resp.data as List<CouponResponse>
                    )
                )
            } else {
                // Missing header fields are filled in: a header with resultCode null and
                // resultMessage null yields ServerError with code 0 and the defaultEmpty message.
                // Every other method builds its failure the same way.
                Either.Fail(
                    Failure.ServerError(
                        code = resp.header.resultCode.defaultZero(),
                        message = resp.header.resultMessage.defaultEmpty()
                    )
                )
            }
        }
    }

    /**
     * Takes no arguments and returns the coupon history as CouponEntity values, using the same
     * list mapping as getCouponList.
     */
    override suspend fun getCouponHistory(): Either<Failure, List<CouponEntity>> {
        return Either.runSuspendWithCatchError(
            listOf(couponExceptionInterceptor, remoteExceptionInterceptor)
        ) {
            val resp =  couponService.getCouponHistory()
            return@runSuspendWithCatchError if (resp.header.isSuccessful.defaultFalse()) {
                Either.Success(
                    couponEntityMapper.mapList(
                        inputs = resp.data as List<CouponResponse>
                    )
                )
            } else {
                Either.Fail(
                    Failure.ServerError(
                        code = resp.header.resultCode.defaultZero(),
                        message = resp.header.resultMessage.defaultEmpty()
                    )
                )
            }
        }
    }

    /**
     * Sends the given couponId to the service's inputCoupon endpoint and, on success, returns a
     * list of coupons rather than a single one.
     */
    override suspend fun inputCoupon(couponId: String): Either<Failure, List<CouponEntity>> {
        return Either.runSuspendWithCatchError(
            listOf(couponExceptionInterceptor, remoteExceptionInterceptor)
        ) {
            val resp =  couponService.inputCoupon(couponId)
            return@runSuspendWithCatchError if (resp.header.isSuccessful.defaultFalse()) {
                Either.Success(
                    couponEntityMapper.mapList(
                        inputs = resp.data as List<CouponResponse>
                    )
                )
            } else {
                Either.Fail(
                    Failure.ServerError(
                        code = resp.header.resultCode.defaultZero(),
                        message = resp.header.resultMessage.defaultEmpty()
                    )
                )
            }
        }
    }

    /**
     * Sends the couponId, wrapped in a CouponItemBody, to the service's useCoupon endpoint, and
     * returns the single mapped coupon.
     */
    override suspend fun receiveCoupon(couponId: String): Either<Failure, CouponEntity> {
        return Either.runSuspendWithCatchError(
            listOf(couponExceptionInterceptor, remoteExceptionInterceptor)
        ) {
            val resp =  couponService.useCoupon(CouponItemBody(couponId))
            return@runSuspendWithCatchError if (resp.header.isSuccessful.defaultFalse()) {
                // The payload is treated as one CouponResponse rather than a list, so map is
                // called instead of mapList.
                Either.Success(
                    couponEntityMapper.map(
                        input = resp.data as CouponResponse
                    )
                )
            } else {
                Either.Fail(
                    Failure.ServerError(
                        code = resp.header.resultCode.defaultZero(),
                        message = resp.header.resultMessage.defaultEmpty()
                    )
                )
            }
        }
    }

    /**
     * Calls the service's grabCoupon endpoint and maps the single CouponResponse with
     * grabCouponEntityMapper instead of couponEntityMapper, so the result type is
     * GrabCouponEntity.
     */
    override suspend fun grabCoupon(
        couponId: String,
    ): Either<Failure, GrabCouponEntity> {
        return Either.runSuspendWithCatchError(
            listOf(couponExceptionInterceptor, remoteExceptionInterceptor)
        ) {
            val resp = couponService.grabCoupon(couponId)
            return@runSuspendWithCatchError if (resp.header.isSuccessful.defaultFalse()) {
                Either.Success(
                    grabCouponEntityMapper.map(
                        resp.data as CouponResponse
                    )
                )
            } else {
                Either.Fail(
                    Failure.ServerError(
                        code = resp.header.resultCode.defaultZero(),
                        message = resp.header.resultMessage.defaultEmpty()
                    )
                )
            }
        }
    }

    /**
     * Sends all the given couponIds in one service call and maps the list that comes back into
     * GrabCouponEntity values.
     */
    override suspend fun updateCountsCoupon(
        couponIds: List<String>
    ): Either<Failure, List<GrabCouponEntity>> {
        return Either.runSuspendWithCatchError(
            listOf(couponExceptionInterceptor, remoteExceptionInterceptor)
        ) {
            val resp = couponService.updateCountsCoupon(couponIds)
            return@runSuspendWithCatchError if (resp.header.isSuccessful.defaultFalse()) {
                // The payload is mapped with grabCouponEntityMapper.mapList, the same mapper
                // grabCoupon uses for a single item.
                Either.Success(
                    grabCouponEntityMapper.mapList(inputs = resp.data as List<CouponResponse>)
                )
            } else {
                Either.Fail(
                    Failure.ServerError(
                        code = resp.header.resultCode.defaultZero(),
                        message = resp.header.resultMessage.defaultEmpty()
                    )
                )
            }
        }
    }

    /**
     * Looks up the platforms that apply to one coupon-box item, identified by couponBoxItemId.
     */
    override suspend fun getCouponPlatforms(
        couponBoxItemId: String
    ): Either<Failure, List<CouponPlatformEntity>> {
        return Either.runSuspendWithCatchError(
            listOf(couponExceptionInterceptor, remoteExceptionInterceptor)
        ) {
            val resp =  couponService.getCouponPlatforms(couponBoxItemId)
            return@runSuspendWithCatchError if (resp.header.isSuccessful.defaultFalse()) {
                // Platform names arrive as strings and are turned into CouponPlatformEntity by
                // couponPlatformMapper.
                Either.Success(
                    couponPlatformMapper.mapList(
                        inputs = resp.data as List<String>
                    )
                )
            } else {
                Either.Fail(
                    Failure.ServerError(
                        code = resp.header.resultCode.defaultZero(),
                        message = resp.header.resultMessage.defaultEmpty()
                    )
                )
            }
        }
    }

    /**
     * Asks the server whether the coupon-box item's discount is valid on the platform given as
     * platformStr, and returns the answer as a Boolean.
     */
    override suspend fun validateCouponDiscount(
        couponBoxItemId: String,
        platformStr: String
    ): Either<Failure, Boolean> {
        return Either.runSuspendWithCatchError(
            listOf(couponExceptionInterceptor, remoteExceptionInterceptor)
        ) {
            // Both arguments are passed to the service as given; nothing in this method converts
            // or checks platformStr.
            val resp =  couponService.validateCouponDiscount(
                couponBoxItemId,
                platformStr
            )
            return@runSuspendWithCatchError if (resp.header.isSuccessful.defaultFalse()) {
                // The payload is read as a nullable Boolean, and defaultFalse turns null into
                // false. A successful header with data true returns Success(true); a successful
                // header with no data returns Success(false), which looks the same as a
                // server-side rejection.
                Either.Success(
                    (resp.data as Boolean?).defaultFalse()
                )
            } else {
                Either.Fail(
                    Failure.ServerError(
                        code = resp.header.resultCode.defaultZero(),
                        message = resp.header.resultMessage.defaultEmpty()
                    )
                )
            }
        }
    }

    /**
     * Loads the home-screen event through CouponService and maps it with HomeEventEntityMapper.
     */
    override suspend fun getHomeEvent(): Either<Failure, HomeEventEntity> {
        // Only remoteExceptionInterceptor is passed here, so couponExceptionInterceptor is not
        // applied to errors from this call.
        return Either.runSuspendWithCatchError(
            listOf(remoteExceptionInterceptor)
        ) {
            val resp = couponService.getHomeEvent()
            return@runSuspendWithCatchError if (resp.header.isSuccessful.defaultFalse()) {
                // The payload is cast to HomeEventResponse and mapped to a single HomeEventEntity.
                Either.Success(
                    homeEventEntityMapper.map(resp.data as HomeEventResponse)
                )
            } else {
                Either.Fail(
                    Failure.ServerError(
                        code = resp.header.resultCode.defaultZero(),
                        message = resp.header.resultMessage.defaultEmpty()
                    )
                )
            }
        }
    }
}
