/*
 * Holds one coupon's details; all seven fields are nullable, so readers must handle absent values.
 */
package com.melralin.domain.entities.coupon

data class GrabCouponEntity(
    val id: String?,
    val subject: String?,
    val expiryDateTime: String?,
    val totalQuantityLimit: String?,
    val quantityLimitCount: Int?,
    val remainCount: Int?,
    val isGot: Boolean?
)
