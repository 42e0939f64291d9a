/*
 * Holds an error code and message and round-trips them through a Parcel as an int followed by a
 * string, in that order.
 */
package com.melralin.topup.model

import android.os.Parcel
import android.os.Parcelable

data class OrderResult (
    var errorCode: Int,
    var errorMessage: String
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(errorCode)
        parcel.writeString(errorMessage)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderResult> {
        override fun createFromParcel(parcel: Parcel): OrderResult {
            return OrderResult(parcel)
        }

        override fun newArray(size: Int): Array<OrderResult?> {
            return arrayOfNulls(size)
        }
    }
}
