/*
 * Holds a comic's sale and rental pricing as Gson reads it from JSON, with each property bound to
 * the key named in its @SerializedName annotation. The class has no logic of its own, so callers
 * read the values directly.
 */
package com.melralin.remote.entities.comic

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a key missing from the JSON comes back as null, not as zero or a
 * default. The types differ by key: coinUsed and isExchange are Strings while discountRate is a
 * Double, so callers must handle each one by its own type.
 */
data class SalePolicy (
  @SerializedName("coin")
  val coin: Int?,
  @SerializedName("coinHour")
  val coinHour: Int?,
  @SerializedName("coinRent")
  val coinRent: Int?,
  @SerializedName("coinRentUsed")
  val coinRentUsed: String?,
  @SerializedName("coinUsed")
  val coinUsed: String?,
  @SerializedName("discountBuy")
  val discountBuy: Int?,
  @SerializedName("discountPercent")
  val discountPercent: Int?,
  @SerializedName("discountRate")
  val discountRate: Double?,
  @SerializedName("discountRent")
  val discountRent: Int?,
  @SerializedName("discountType")
  val discountType: String?,
  @SerializedName("eventcoin")
  val eventcoin: String?,
  @SerializedName("expireDiscount")
  val expireDiscount: String?,
  @SerializedName("isExchange")
  val isExchange: String?,
  @SerializedName("originalCoin")
  val originalCoin: Int?,
  @SerializedName("originalCoinRent")
  val originalCoinRent: Int?,
  @SerializedName("originalPoint")
  val originalPoint: Int?,
  @SerializedName("point")
  val point: Int?,
  @SerializedName("pointUsed")
  val pointUsed: String?,
  @SerializedName("priceTHB")
  val priceTHB: Int?,
  @SerializedName("rentDiscountRate")
  val rentDiscountRate: Double?,
  @SerializedName("rentTHB")
  val rentTHB: Int?
)
