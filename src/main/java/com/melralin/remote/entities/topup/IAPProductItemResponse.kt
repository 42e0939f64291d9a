/*
 * Describes one purchasable in-app product as Gson decodes it from JSON. Each property is filled
 * from the key named in its SerializedName annotation, so Kotlin names can change but the key
 * strings must keep matching the payload.
 */
package com.melralin.remote.entities.topup

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a key missing from the payload leaves that property null.
 * productIssueList is declared as List<Any>, so Gson fills it with its own generic maps, lists,
 * strings and doubles rather than a typed class.
 */
data class IAPProductItemResponse(
    @SerializedName("id")             val id: Int?,
    @SerializedName("marketProductId")val marketProductId: String?,
    @SerializedName("price")          val price: Float?,
    @SerializedName("priceUnit")      val priceUnit: String?,
    @SerializedName("coin")           val coin: Int?,
    @SerializedName("point")          val point: Int?,
    @SerializedName("subject")        val subject: String?,
    @SerializedName("description")    val description: String?,
    @SerializedName("thdcoin")        val thdcoin: Int?,
    @SerializedName("pgcode")         val pgcode: String?,
    @SerializedName("promotionType")  val promotionType: String?,
    @SerializedName("topupEventId")   val topupEventId: Int?,
    @SerializedName("couponBoxId")    val couponBoxId: Int?,
    @SerializedName("topupEventTitle")    val topupEventTitle: String?,
    @SerializedName("productIssueList")    val productIssueList: List<Any>?,
    @SerializedName("originalPrice")    val originalPrice: Int?,
    @SerializedName("recommended")    val recommended: Boolean?,
    @SerializedName("chanelCode")    val chanelCode: String?,
    @SerializedName("noadStatus")    val noadStatus: Boolean?,
    @SerializedName("noadDays")    val noadDays: Int?,
    @SerializedName("saveInfo")    val saveInfo: String?,
    @SerializedName("subscriptionType")    val subscriptionType: String?
)
