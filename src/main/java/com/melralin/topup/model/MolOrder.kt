/*
 * Moves three nullable URL strings, for request, response and redirect, between Android components
 * as a Parcelable. writeToParcel and Creator.createFromParcel rely on the same fixed order, with
 * no field names stored.
 */
package com.melralin.topup.model

import android.os.Parcel
import android.os.Parcelable

data class MolOrder(
    var requestUrl: String?,
    var responseUrl: String?,
    var redirectUrl: String?,
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MolOrder> = Creator()
    }

    class Creator : Parcelable.Creator<MolOrder> {
        override fun createFromParcel(parcel: Parcel): MolOrder {
            return MolOrder(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<MolOrder?> {
            return arrayOfNulls(size)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order requestUrl, responseUrl, redirectUrl must match the constructor arguments in
     * createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(requestUrl)
        dest.writeString(responseUrl)
        dest.writeString(redirectUrl)
    }

}
