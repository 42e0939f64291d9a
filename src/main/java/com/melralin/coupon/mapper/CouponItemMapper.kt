/*
 * Converts a CouponEntity into the display model CouponItem, mapping its type through
 * CouponTypeMapper and deriving a count label and an empty-state flag from the entity's count
 * fields.
 */
package com.melralin.coupon.mapper

import com.melralin.common_jvm.extension.nullable.defaultEmpty
import com.melralin.common_jvm.extension.nullable.defaultZero
import com.melralin.common_jvm.mapper.Mapper
import com.melralin.coupon.models.CouponItem
import com.melralin.domain.entities.coupon.CouponEntity

class CouponItemMapper : Mapper<CouponEntity, CouponItem>() {
    private val couponTypeMapper = CouponTypeMapper()

    override fun map(input: CouponEntity): CouponItem {
        val itemId = input.id.defaultEmpty()
        val name = input.name.defaultEmpty()
        val type = couponTypeMapper.map(input.type)
        val description = input.description.defaultEmpty()
        val expiredTime = input.expiredTime.defaultZero()
        val expiredTimeOfRewards = input.expiredTimeOfRewards.defaultZero()
        val value = input.value
        val gachaId = input.gachaId

        val hasCount = input.hasCount
        var countString: String? = null
        // The label is built only when counting is on, totalCount is above zero and remainCount is
        // present, so remainCount 3 and totalCount 10 put 3 then 10 into the text, while
        // totalCount 0 leaves countString null.
        if (input.hasCount && input.totalCount != null && input.totalCount!! > 0 && input.remainCount != null) {
            countString = "จำนวนคูปองที่เหลือ: ${input.remainCount} / คูปองทั้งหมด: ${input.totalCount}"
        }

        val hasGot = input.hasGot
        // True only for a counted coupon whose remainCount is exactly 0 and whose hasGot equals
        // false.
        val showEmpty =
            input.hasCount && input.remainCount != null && input.remainCount == 0 && input.hasGot == false
        val hasCountCount = input.hasCountCount

        return CouponItem(
            itemId,
            name,
            description,
            expiredTime,
            expiredTimeOfRewards,
            type,
            value,
            gachaId,
            hasCount,
            countString,
            hasGot,
            showEmpty,
            hasCountCount
        )
    }
}
