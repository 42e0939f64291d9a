/*
 * Holds discount details; every field has a default, so DiscountEntity() needs no arguments.
 */
package com.melralin.domain.entities

data class DiscountEntity(
    val expireDiscount: String = "",
    val percentDiscount: Int= 0,
    val upto: String=""
)
