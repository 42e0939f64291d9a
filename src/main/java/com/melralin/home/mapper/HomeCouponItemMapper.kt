/*
 * Maps one non-null CouponEntity to HomeCouponItem. Text and expiry get defaults, and the coupon
 * type is delegated to HomeCouponTypeMapper.
 */
package com.melralin.home.mapper

import com.melralin.common_jvm.extension.nullable.defaultEmpty
import com.melralin.common_jvm.extension.nullable.defaultZero
import com.melralin.common_jvm.mapper.Mapper
import com.melralin.domain.entities.coupon.CouponEntity
import com.melralin.home.model.coupon.HomeCouponItem

class HomeCouponItemMapper : Mapper<CouponEntity, HomeCouponItem>() {
    private val couponTypeMapper = HomeCouponTypeMapper()

    override fun map(input: CouponEntity): HomeCouponItem {
        // value is passed through as it stands, without a default, unlike the other fields.
        return HomeCouponItem(
            id = input.id.defaultEmpty(),
            name = input.name.defaultEmpty(),
            description = input.description.defaultEmpty(),
            expiredTime = input.expiredTime.defaultZero(),
            type = couponTypeMapper.map(input.type),
            value = input.value
        )
    }
}
