/*
 * Holds a provider purchase token, completion text and optional retry count, and round-trips them
 * through a Parcel in a fixed order.
 */
package com.melralin.topup.model

import android.os.Parcel
import android.os.Parcelable

data class SolvilixOrder(
    var purchaseToken: String?,
    var completeResult: String?,
    var pendingRetry: Int?
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable strings are written directly, because readString returns null for a null
        // written here.
        parcel.writeString(purchaseToken)
        parcel.writeString(completeResult)
        // Copied to a local so the null check and the write use the same value of the var.
        val retry = pendingRetry
        if (retry == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(retry)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SolvilixOrder> {
        override fun createFromParcel(parcel: Parcel): SolvilixOrder {
            return SolvilixOrder(parcel)
        }

        override fun newArray(size: Int): Array<SolvilixOrder?> {
            return arrayOfNulls(size)
        }
    }
}
