/*
 * Keeps one shared instance, created on the first getInstance call through the nested holder
 * object, that carries a home check-coupon entity and a mutable list of cached coupons.
 */
package com.melralin.domain.entities.home

import com.melralin.domain.entities.coupon.CouponEntity

class CheckCouponHolder private constructor() {
    var homeCheckCouponEntity: HomeCheckCouponEntity? = null
    var cacheNewCoupon: MutableList<CouponEntity> = mutableListOf()

    companion object {
        @JvmStatic
        fun getInstance(): CheckCouponHolder {
            return Holder.INSTANCE
        }
    }

    private object Holder {
        val INSTANCE = CheckCouponHolder()
    }

    /**
     * Empties only the cached coupon list; homeCheckCouponEntity keeps its value.
     */
    fun clear() {
        cacheNewCoupon.clear()
    }

}
