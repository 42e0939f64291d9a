/*
 * Maps a CouponTypeEntity to the CouponType enum by looking up its typeCode.
 */
package com.melralin.coupon.mapper

import com.melralin.common.enums.CouponType
import com.melralin.common_jvm.mapper.Mapper
import com.melralin.domain.entities.coupon.CouponTypeEntity

internal class CouponTypeMapper : Mapper<CouponTypeEntity, CouponType>() {
    override fun map(input: CouponTypeEntity): CouponType {
        return CouponType.findCouponType(input.typeCode)
    }
}
