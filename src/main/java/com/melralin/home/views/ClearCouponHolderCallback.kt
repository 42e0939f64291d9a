/*
 * Clears the shared coupon holder instance each time this callback is invoked.
 */
package com.melralin.home.views

import com.melralin.domain.entities.home.CheckCouponHolder

object ClearCouponHolderCallback : () -> Unit {
    override fun invoke() {
        CheckCouponHolder.getInstance().clear()
    }
}
