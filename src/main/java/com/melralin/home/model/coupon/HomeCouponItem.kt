/*
 * One coupon shown on the home screen, with a helper that builds its expiry text.
 */
package com.melralin.home.model.coupon

import com.melralin.common.enums.CouponType
import com.melralin.common_jvm.extension.number.toddMMyyyyString

data class HomeCouponItem(
    val id: String,
    val name: String,
    val description: String,
    val expiredTime: Long,
    val type: CouponType,
    val value: Int
) {
    /**
     * Returns display text made of a fixed label followed by expiredTime formatted with
     * toddMMyyyyString.
     */
    fun getExpiredTime() = "หมดอายุ ${expiredTime.toddMMyyyyString()}"

}
