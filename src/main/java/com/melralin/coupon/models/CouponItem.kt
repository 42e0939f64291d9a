/*
 * Holds one coupon's display data and builds its expiry labels and headline text from the stored
 * fields.
 */
package com.melralin.coupon.models

import com.melralin.common.enums.CouponType
import com.melralin.common_jvm.extension.number.toddMMyyyyString

data class CouponItem(
    val id: String,
    val name: String,
    val description: String,
    val expiredTime: Long,
    val expiredTimeOfRewards: Long,
    val type: CouponType,
    val value: Int,
    val gachaId: Long,
    var hasCount: Boolean,
    var countString: String?,
    var hasGot: Boolean?,
    var showEmpty: Boolean?,
    var hasCountCount: Boolean?
) {
    /**
     * Each access formats the timestamp again with toddMMyyyyString after a fixed prefix.
     */
    val expiredTimeStr: String get() = "หมดอายุ ${expiredTime.toddMMyyyyString()}"
    val expiredTimeOfRewards_2: String get() = "หมดอายุ ${expiredTimeOfRewards.toddMMyyyyString()}"

    /**
     * Discount coupons show value with a percent sign, gacha coupons only the type name, and other
     * types value plus a suffix.
     */
    val displayName: String
        get() = when (type) {
            CouponType.DISCOUNT_COIN -> "รับส่วนลด $value%"
            CouponType.FREE_COIN -> "รับ $value Coins"
            CouponType.GACHA -> type.typeName
            else -> "รับ $value ${type.typeName}"
        }
}
