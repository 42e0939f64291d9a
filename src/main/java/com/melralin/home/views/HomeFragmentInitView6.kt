package com.melralin.home.views

import com.melralin.domain.entities.home.CheckCouponHolder

/**
 * Stateless callback: each call empties the shared CheckCouponHolder instance.
 */
object HomeFragmentInitView6 : () -> Unit {
    override fun invoke() {
        CheckCouponHolder.getInstance().clear()
    }
}
