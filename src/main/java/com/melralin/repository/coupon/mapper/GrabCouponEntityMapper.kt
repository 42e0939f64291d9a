/*
 * Copies a possibly null coupon response into a grab-coupon entity field by field, renaming
 * couponBoxId to id, without defaults or date parsing, so every field is null when the input is
 * null.
 */
package com.melralin.repository.coupon.mapper

import com.melralin.common_jvm.mapper.Mapper
import com.melralin.domain.entities.coupon.GrabCouponEntity
import com.melralin.remote.entities.coupon.CouponResponse

class GrabCouponEntityMapper :
    Mapper<CouponResponse?, GrabCouponEntity>() {
    override fun map(input: CouponResponse?): GrabCouponEntity {
        return GrabCouponEntity(
            id = input?.couponBoxId,
            subject = input?.subject,
            expiryDateTime = input?.expiryDateTime,
            totalQuantityLimit = input?.totalQuantityLimit,
            quantityLimitCount = input?.quantityLimitCount,
            isGot = input?.isGot,
            remainCount = input?.remainCount
        )
    }
}
