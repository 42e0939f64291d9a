/*
 * Mutable Parcelable record of a promoted product's ids, price and coin amount, with every field
 * nullable.
 */
package com.melralin.topup.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PromotionItem(
        var id: Int?,
        var productId: String?,
        var eventId: Int?,
        var couponBoxId: Int?,
        var price: Double?,
        var coin: Int?
) : Parcelable
