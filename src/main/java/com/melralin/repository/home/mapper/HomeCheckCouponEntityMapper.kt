/*
 * Builds the home coupon check entity, taking the flags and count from the response with defaults
 * and passing coupon conversion to a CouponEntityMapper that lives as long as this mapper.
 */
package com.melralin.repository.home.mapper

import com.melralin.common_jvm.extension.nullable.defaultEmpty
import com.melralin.common_jvm.extension.nullable.defaultFalse
import com.melralin.common_jvm.extension.nullable.defaultZero
import com.melralin.common_jvm.mapper.Mapper
import com.melralin.domain.entities.home.HomeCheckCouponEntity
import com.melralin.remote.entities.comic.CheckCouponResponse
import com.melralin.repository.coupon.mapper.CouponEntityMapper

class HomeCheckCouponEntityMapper : Mapper<CheckCouponResponse?, HomeCheckCouponEntity>() {
    val couponEntityMapper = CouponEntityMapper()

    override fun map(input: CheckCouponResponse?): HomeCheckCouponEntity {
        // newCoupon goes through defaultEmpty before mapList, whereas a missing expireSoonCoupon
        // reaches CouponEntityMapper.map as null, so that field depends on how that mapper treats
        // null.
        return HomeCheckCouponEntity(
            isHasCoupon = input?.isHasCoupon.defaultFalse(),
            isHasUnSeenCoupon = input?.isHasUnSeenCoupon.defaultFalse(),
            availableCouponCount = input?.availableCouponCount.defaultZero(),
            newCoupon = couponEntityMapper.mapList(
                input?.newCoupon.defaultEmpty()
            ),
            expireSoonCoupon = couponEntityMapper.map(
                input?.expireSoonCoupon
            ),
        )
    }
}
