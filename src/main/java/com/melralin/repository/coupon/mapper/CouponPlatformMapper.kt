/*
 * Turns a platform string into a platform entity through the entity's findPlatform lookup, with
 * defaultEmpty applied to the string first.
 */
package com.melralin.repository.coupon.mapper

import com.melralin.common_jvm.extension.nullable.defaultEmpty
import com.melralin.common_jvm.mapper.Mapper
import com.melralin.domain.entities.coupon.CouponPlatformEntity

class CouponPlatformMapper :
    Mapper<String, CouponPlatformEntity>() {
    override fun map(input: String): CouponPlatformEntity {
        return CouponPlatformEntity.findPlatform(
            input.defaultEmpty()
        )
    }
}
