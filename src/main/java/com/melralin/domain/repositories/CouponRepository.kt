/*
 * Declares coupon operations: listing, history, entering, receiving and grabbing coupons, platform
 * lookup and discount checks, each returning an Either.
 */
package com.melralin.domain.repositories

import com.melralin.common_jvm.exception.Failure
import com.melralin.common_jvm.functional.Either
import com.melralin.domain.entities.coupon.CouponEntity
import com.melralin.domain.entities.coupon.CouponPlatformEntity
import com.melralin.domain.entities.coupon.GrabCouponEntity
import com.melralin.domain.entities.home.HomeEventEntity

interface CouponRepository {

    suspend fun getCouponList(priority: Boolean): Either<Failure, List<CouponEntity>>

    suspend fun getCouponHistory(): Either<Failure, List<CouponEntity>>

    /**
     * Returns a list rather than one coupon, so entering a code can yield several coupons.
     */
    suspend fun inputCoupon(couponId: String): Either<Failure, List<CouponEntity>>

    suspend fun receiveCoupon(couponId: String): Either<Failure, CouponEntity>

    suspend fun grabCoupon(couponId: String): Either<Failure, GrabCouponEntity>

    suspend fun getCouponPlatforms(couponBoxItemId: String): Either<Failure, List<CouponPlatformEntity>>

    /**
     * The platform is passed as a raw string, not an enum.
     */
    suspend fun validateCouponDiscount(couponBoxItemId: String,platformStr: String): Either<Failure, Boolean>

    /**
     * Same signature as HomeRepository.getHomeEvent.
     */
    suspend fun getHomeEvent(): Either<Failure, HomeEventEntity>

    suspend fun updateCountsCoupon(couponIds: List<String>): Either<Failure, List<GrabCouponEntity>>
}
