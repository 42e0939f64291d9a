package com.melralin.common.utils

import java.util.concurrent.TimeUnit

/**
 * The user's no-ad flags from the last user state, and the time of the nearly-expired coupon
 * notice.
 */
class DateUtils {
    companion object {
        private var isNoAd = false
        private var isProductNoadShow = false

        val noAdStatus: Boolean get() = isNoAd

        val productNoadShow: Boolean get() = isProductNoadShow

        fun setNoAdStatus(status: Boolean) {
            isNoAd = status
        }

        fun setProductNoadShow(show: Boolean) {
            isProductNoadShow = show
        }

        /**
         * Milliseconds from now until 5 hours before the coupon expires, as for expiring reward
         * coins; 0 when it expires within 7 hours.
         */
        fun getDelayTimeToNearlyExpiredCoupon(expiredTime: Long): Long {
            val now = System.currentTimeMillis()
            if (expiredTime - TimeUnit.HOURS.toMillis(7) - now <= 0) return 0
            return expiredTime - TimeUnit.HOURS.toMillis(5) - now
        }
    }
}
