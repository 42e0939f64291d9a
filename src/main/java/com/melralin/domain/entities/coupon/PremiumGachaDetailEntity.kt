/*
 * Ties a coupon box and gacha number to a ticket count, max title, value and unit, and item
 * entries.
 */
package com.melralin.domain.entities.coupon

data class PremiumGachaDetailEntity(
    val couponBoxId: Long,
    val gachaNo: Long,
    val ticket: Int,
    val maxTitle: String,
    val maxValue: String,
    val maxUnit: String,
    val list: List<PremiumGachaDetailItemEntity>,
)
