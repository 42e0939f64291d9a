/*
 * Holds one non-null coupon box identifier as a single-field data class.
 */
package com.melralin.remote.entities.coupon

data class CouponItemBody(
  val couponBoxId: String
)
