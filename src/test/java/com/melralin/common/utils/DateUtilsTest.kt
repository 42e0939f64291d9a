/*
 * Checks when DateUtils schedules a nearly-expired coupon notice: five hours before expiry when
 * ten hours remain, and 0 when six hours remain or the expiry is epoch 0.
 */
package com.melralin.common.utils

import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class DateUtilsTest {

  @Test
  fun couponNoticeComesFiveHoursBeforeExpiryOnlyWhenMoreThanSevenHoursRemain() {
    val inTenHours = System.currentTimeMillis() + TimeUnit.HOURS.toMillis(10)
    val delay = DateUtils.getDelayTimeToNearlyExpiredCoupon(inTenHours)
    // Ten hours minus five leaves five; the range allows one second for time that passes between
    // computing inTenHours and the call.
    assertTrue(delay in TimeUnit.HOURS.toMillis(5) - 1000..TimeUnit.HOURS.toMillis(5))

    assertEquals(0L, DateUtils.getDelayTimeToNearlyExpiredCoupon(System.currentTimeMillis() + TimeUnit.HOURS.toMillis(6)))
    assertEquals(0L, DateUtils.getDelayTimeToNearlyExpiredCoupon(0L))
  }
}
