/*
 * Immutable value carrying a payment URL, a transaction id and an access token.
 */
package com.melralin.domain.entities.topup

data class LineOrderItemEntity(
    val paymentUrl: String,
    val transactionId: String,
    val paymentAccessToken: String
)
