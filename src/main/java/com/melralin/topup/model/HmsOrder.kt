/*
 * Carries four nullable order strings between Android components as a Parcelable. writeToParcel
 * writes orderId, purchaseData, purchaseDataSignature and purchaseToken in that order, and Creator
 * reads them back by position, so both lists must stay in step.
 */
package com.melralin.topup.model

import android.os.Parcel
import android.os.Parcelable

data class HmsOrder(
    var orderId: String?,
    var purchaseData: String?,
    var purchaseDataSignature: String?,
    var purchaseToken: String?,
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HmsOrder> = Creator()
    }

    class Creator : Parcelable.Creator<HmsOrder> {
        override fun createFromParcel(parcel: Parcel): HmsOrder {
            return HmsOrder(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<HmsOrder?> {
            return arrayOfNulls(size)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Null fields are written as null strings and read back as null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(orderId)
        dest.writeString(purchaseData)
        dest.writeString(purchaseDataSignature)
        dest.writeString(purchaseToken)
    }

}
