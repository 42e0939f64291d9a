/*
 * Holds one purchasable top-up offer, with its price, coin amount, display strings and selection
 * flags, and lets it pass between Android components as a Parcelable. writeToParcel writes every
 * property in a fixed order. The nested Creator rebuilds an instance by reading the same values
 * back in that same order through the primary constructor. The companion CREATOR field is what the
 * Android framework looks up to unparcel it.
 */
package com.melralin.topup.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Both price strings default to currency followed by price, so currency "$" and price 5 give "$5".
 * A null currency gives a "null" prefix.
 */
data class PurchaseItem(
    var id: Int,
    var index: Int,
    var productId: String?,
    var eventId: Int,
    var couponBoxId: Int,
    var channelCode: PaymentType,
    var price: Int,
    var priceF: Float,
    var coin: Int,
    var orignalPrice: Int,
    var currency: String?,
    var priceString: String = "$currency$price",
    var priceString1: String = "$currency$price",
    var descrpition: String?,
    var isRecommend: Boolean,
    var isSelected: Boolean,
    var hasRadioButton: Boolean,
    var isSpecialDealItem: Boolean,
    var noAdDays: Int,
    var subject: String?,
    var saveInfo: String?,
    var subscriptionType: String?,
    var extraDescription: String? = null
) : Parcelable {

    /**
     * The write order here must match the argument order in createFromParcel exactly, because a
     * parcel carries no field names.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(index)
        parcel.writeString(productId)
        parcel.writeInt(eventId)
        parcel.writeInt(couponBoxId)
        // The enum is stored by its name. Reading uses valueOf, which throws if the name is
        // unknown.
        parcel.writeString(channelCode.name)
        parcel.writeInt(price)
        parcel.writeFloat(priceF)
        parcel.writeInt(coin)
        parcel.writeInt(orignalPrice)
        parcel.writeString(currency)
        parcel.writeString(priceString)
        parcel.writeString(priceString1)
        parcel.writeString(descrpition)
        // Booleans are written as 1 or 0 and read back with != 0.
        parcel.writeInt(if (isRecommend) 1 else 0)
        parcel.writeInt(if (isSelected) 1 else 0)
        parcel.writeInt(if (hasRadioButton) 1 else 0)
        parcel.writeInt(if (isSpecialDealItem) 1 else 0)
        parcel.writeInt(noAdDays)
        parcel.writeString(subject)
        parcel.writeString(saveInfo)
        parcel.writeString(subscriptionType)
        parcel.writeString(extraDescription)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<PurchaseItem> {
        override fun createFromParcel(parcel: Parcel): PurchaseItem {
            return PurchaseItem(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                PaymentType.valueOf(parcel.readString()!!),
                parcel.readInt(),
                parcel.readFloat(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PurchaseItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * CREATOR is exposed as a static field because the framework finds the creator by that
         * name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PurchaseItem> = Creator()
    }
}
