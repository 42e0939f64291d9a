/*
 * Plain immutable data for one coupon: expiry times, type, value and receipt state; the
 * count-related fields are nullable, so readers must handle their absence.
 */
package com.melralin.domain.entities.coupon

data class CouponEntity(
    val id: String,
    val name: String,
    val description: String,
    val expiredTime: Long,
    val expiredTimeOfRewards: Long,
    val type: CouponTypeEntity,
    val isReceived: Boolean,
    val value: Int,
    val gachaId: Long,
    val hasCount: Boolean,
    val totalCount: Int?,
    val remainCount: Int?,
    val hasGot: Boolean?,
    val hasCountCount: Boolean?
)
