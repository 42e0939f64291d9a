/*
 * Mutable Parcelable record of an orderable product's ids, bill id, name, price, coin amount and
 * currency; only id, eventId and couponBoxId are non-null.
 */
package com.melralin.topup.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProductOrder(
        var id: Int,
        var productId: String?,
        var eventId: Int,
        var couponBoxId: Int,
        var billId: String?,
        var productName: String?,
        var price: Double?,
        var coin: Int?,
        var currency: String?
) : Parcelable
