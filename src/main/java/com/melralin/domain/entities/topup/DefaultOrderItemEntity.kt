/*
 * Immutable value holding a bill id, an order number and a sheet URL.
 */
package com.melralin.domain.entities.topup

data class DefaultOrderItemEntity(
    val billId: Long,
    val orderNo: Long,
    val sheetUrl: String
)
