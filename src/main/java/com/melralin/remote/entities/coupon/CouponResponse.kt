/*
 * Holds coupon details: expiry date strings, coin and discount amounts, quantity limits and
 * received flags, with structural equality from the data class.
 */
package com.melralin.remote.entities.coupon

/**
 * Every property is nullable, so callers must handle any null; totalQuantityLimit is a String
 * while the other counts are Int.
 */
data class CouponResponse(
  val couponBoxId: String?,
  val subject: String?,
  val isoExpiryDateTime: String?,
  val isoRewardItemExpiryDateTime: String?,
  val type: Int?,
  val discountPercent: Int?,
  val rewardCoinAmount: Int?,
  val freeCoinAmount: Int?,
  val coinAmount: Int?,
  val priority: Int?,
  val isReceived: Boolean?,
  val gachaNo: Long?,
  val totalQuantityLimit: String?,
  val quantityLimitCount: Int?,
  val remainCount: Int?,
  val isGot: Boolean?,
  val expiryDateTime: String?,
  val remainQuantityDisplay: String?,
)
