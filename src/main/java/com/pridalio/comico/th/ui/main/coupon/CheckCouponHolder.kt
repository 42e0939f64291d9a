/*
 * Keeps one shared holder for the home check-coupon result and a cache of new coupons, which
 * callers read and write directly.
 */
package com.pridalio.comico.th.ui.main.coupon

import android.util.Log

import com.melralin.domain.entities.coupon.CouponEntity
import com.melralin.domain.entities.home.HomeCheckCouponEntity

class CheckCouponHolder private constructor() {

    companion object {
        @JvmStatic
        fun getInstance(): CheckCouponHolder {
            return Holder.INSTANCE
        }
    }

    var homeCheckCouponEntity: HomeCheckCouponEntity? = null
    var cacheNewCoupon: MutableList<CouponEntity> = mutableListOf()

    private object Holder {
        val INSTANCE = CheckCouponHolder()
    }

    fun clear() {
        Log.d("CheckCouponHolder", "cacheNewCoupon = cleared!")
        // Empties only the coupon list; homeCheckCouponEntity keeps its value.
        cacheNewCoupon.clear()
    }
}
