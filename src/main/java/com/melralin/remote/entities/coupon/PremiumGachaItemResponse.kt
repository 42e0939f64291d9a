/*
 * Holds one item's number, thumbnail URL, coin and gift-pass amounts, ad-free days and expiry date
 * strings.
 */
package com.melralin.remote.entities.coupon

/**
 * All ten properties are nullable.
 */
data class PremiumGachaItemResponse(
  val itemNo: Long?,
  val thumbnailUrl: String?,
  val eventCoinAmount: Int?,
  val freeCoinAmount: Int?,
  val adFreeDays: Int?,
  val giftPassNo: Int?,
  val giftPassQuantity: Int?,
  val eventCoinExpireDate: String?,
  val freeCoinExpireDate: String?,
  val giftPassExpireDate: String?,
)
