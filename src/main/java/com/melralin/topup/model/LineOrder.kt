/*
 * Moves six order strings, mostly URLs and identifiers, between Android components as a
 * Parcelable. Fields are written and read strictly by position in declaration order. Only
 * resultUrl is non-nullable, which is why reading it needs a non-null assertion.
 */
package com.melralin.topup.model

import android.os.Parcel
import android.os.Parcelable

data class LineOrder(
    var productSeq: String?,
    var purchaseToken: String?,
    var linePurchaseId: String?,
    var requestUrl: String?,
    var responseUrl: String?,
    var resultUrl: String,
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LineOrder> = Creator()
    }

    class Creator : Parcelable.Creator<LineOrder> {
        override fun createFromParcel(parcel: Parcel): LineOrder {
            // The sixth value is asserted non-null to fit resultUrl; a parcel holding null in that
            // slot throws NullPointerException here.
            return LineOrder(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<LineOrder?> {
            return arrayOfNulls(size)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(productSeq)
        dest.writeString(purchaseToken)
        dest.writeString(linePurchaseId)
        dest.writeString(requestUrl)
        dest.writeString(responseUrl)
        // Written last, so it must stay the sixth read in createFromParcel.
        dest.writeString(resultUrl)
    }

}
