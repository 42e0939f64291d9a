/*
 * Describes one gacha item, whose type is one of the PremiumGachaType constants.
 */
package com.melralin.domain.entities.coupon

data class PremiumGachaDetailItemEntity(
    val id: Long,
    val value: Int,
    val displayValue: String,
    val type: PremiumGachaType,
    val unit: String,
    val expiredDate: String,
)
