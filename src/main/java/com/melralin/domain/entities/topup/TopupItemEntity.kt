/*
 * Holds one top-up offer's data: price, coins, currency, display text, ad-removal days and
 * subscription type, with no behaviour of its own.
 */
package com.melralin.domain.entities.topup

/**
 * Both price strings default to currency and price at construction, so "USD" and 5 give "USD 5";
 * later changes to price or currency leave them unchanged.
 */
data class TopupItemEntity(
    val id: Int,
    val productId: String,
    val eventId: Int,
    val couponBoxId: Int,
    var price: Int,
    var priceF: Float,
    val coin: Int,
    val orignalPrice: Int,
    var currency: String,
    var priceString: String = "$currency $price",
    var priceString1: String = "$currency $price",
    var description: String,
    val pgcode: String,
    val recommended: Boolean,
    val channelCode: String,
    val noadStatus: Boolean,
    val noadDays: Int,
    val subject: String,
    val saveInfo: String,
    val subscriptionType: String,
    var extraDescription: String? = null
) {

}
