/*
 * Turns a coupon type entity into CouponType by looking up its typeCode with
 * CouponType.findCouponType.
 */
package com.melralin.home.mapper

import com.melralin.common.enums.CouponType
import com.melralin.common_jvm.mapper.Mapper
import com.melralin.domain.entities.coupon.CouponTypeEntity

class HomeCouponTypeMapper : Mapper<CouponTypeEntity, CouponType>() {
    override fun map(input: CouponTypeEntity): CouponType {
        return CouponType.findCouponType(input.typeCode)
    }
}
