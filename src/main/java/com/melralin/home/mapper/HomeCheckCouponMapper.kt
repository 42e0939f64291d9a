/*
 * Builds HomeCheckCoupon from a nullable entity. Flags default to false and the count goes through
 * defaultZero, while each new coupon is converted by HomeCouponItemMapper.
 */
package com.melralin.home.mapper

import com.melralin.common_jvm.extension.nullable.defaultEmpty
import com.melralin.common_jvm.extension.nullable.defaultFalse
import com.melralin.common_jvm.extension.nullable.defaultZero
import com.melralin.common_jvm.mapper.Mapper
import com.melralin.domain.entities.home.HomeCheckCouponEntity
import com.melralin.home.model.coupon.HomeCheckCoupon

class HomeCheckCouponMapper : Mapper<HomeCheckCouponEntity?, HomeCheckCoupon>() {

    /**
     * A single item mapper is kept and reused for every call to map.
     */
    private val homeCouponItemMapper = HomeCouponItemMapper()

    override fun map(input: HomeCheckCouponEntity?): HomeCheckCoupon {
        // A null newCoupon list is turned into an empty list before mapList.
        return HomeCheckCoupon(
            isHasCoupon = input?.isHasCoupon.defaultFalse(),
            isHasUnSeenCoupon = input?.isHasUnSeenCoupon.defaultFalse(),
            availableCouponCount = input?.availableCouponCount.defaultZero(),
            newCoupon = homeCouponItemMapper.mapList(input?.newCoupon.defaultEmpty())
        )
    }
}
