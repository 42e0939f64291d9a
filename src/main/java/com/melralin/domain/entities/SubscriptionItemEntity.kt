/*
 * Names a subscription item with a Long price; both fields have defaults.
 */
package com.melralin.domain.entities

data class SubscriptionItemEntity(
    val name: String = "",
    val price: Long = 0,
)
