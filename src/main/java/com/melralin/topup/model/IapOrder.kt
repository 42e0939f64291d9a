/*
 * Moves three nullable order strings between Android components as a Parcelable. writeToParcel and
 * Creator.createFromParcel work purely by position, writing and reading itemSeq, paymentSeq, then
 * purchaseToken.
 */
package com.melralin.topup.model

import android.os.Parcel
import android.os.Parcelable

data class IapOrder(
    var itemSeq: String?,
    var paymentSeq: String?,
    var purchaseToken: String?,
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IapOrder> = Creator()
    }

    class Creator : Parcelable.Creator<IapOrder> {
        override fun createFromParcel(parcel: Parcel): IapOrder {
            // Argument order must match the write order in writeToParcel, since the parcel holds
            // no field names.
            return IapOrder(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<IapOrder?> {
            return arrayOfNulls(size)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Reordering these writes without changing createFromParcel silently swaps field values.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(itemSeq)
        dest.writeString(paymentSeq)
        dest.writeString(purchaseToken)
    }

}
