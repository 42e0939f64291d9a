/*
 * Packs a recharge reward, a coin count and an expiry text, into an Android Bundle under one fixed
 * key and reads it back. RechargeEvent is made Parcelable by hand. writeToParcel writes the int
 * and then the string, and Creator reads them back in that same order, so the two must change
 * together.
 */
package com.melralin.popups.recharge

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

class RechargeEventBundle {

    data class RechargeEvent(
        val rewardCoin: Int,
        val rewardExpiredDate: String
    ) : Parcelable {

        override fun describeContents(): Int {
            // Zero because no file descriptors are written.
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.apply {
                writeInt(rewardCoin)
                writeString(rewardExpiredDate)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<RechargeEvent> = Creator()
        }

        class Creator : Parcelable.Creator<RechargeEvent> {

            override fun createFromParcel(parcel: Parcel): RechargeEvent {
                // The !! throws if the string is null, which cannot happen for parcels written by
                // writeToParcel because the field is non-nullable.
                return RechargeEvent(parcel.readInt(), parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<out RechargeEvent?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Returns null when the bundle lacks the key.
     */
    fun getDataByBundle(bundle: Bundle) =
        if (bundle.containsKey(EXTRA_RECHARGE_EVENT)) {
            bundle.getParcelable<RechargeEvent>(EXTRA_RECHARGE_EVENT)
        } else {
            null
        }

    fun createBundle(recharge: RechargeEvent) = Bundle().apply {
        putParcelable(EXTRA_RECHARGE_EVENT, recharge)
    }

    companion object {
        private const val EXTRA_RECHARGE_EVENT = "recharge_event"
    }
}
