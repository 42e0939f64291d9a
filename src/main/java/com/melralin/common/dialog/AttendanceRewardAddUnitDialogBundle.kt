/*
 * A Bundle wrapper stores one RewardAdUnit under a fixed key and reads it back. RewardAdUnit
 * writes itself to a Parcel by hand and is rebuilt by its Creator, reading the fields in the same
 * order.
 */
package com.melralin.common.dialog

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

class AttendanceRewardAddUnitDialogBundle {
    companion object {
        private const val EXTRA_REWARD_AD = "reward_ad_unit"
    }

    /**
     * Returns null when the key is absent rather than failing.
     */
    fun getDataByBundle(bundle: Bundle): RewardAdUnit? {
        return if (bundle.containsKey(EXTRA_REWARD_AD)) {
            bundle.getParcelable(EXTRA_REWARD_AD)
        } else {
            null
        }
    }

    fun createBundle(rewardAdUnit: RewardAdUnit): Bundle {
        val bundle = Bundle()
        bundle.putParcelable(EXTRA_REWARD_AD, rewardAdUnit)
        return bundle
    }

    data class RewardAdUnit(val amount: Int,
                            val reward: Int,
                            val rewardSubject: String,
                            val rewardDescription: String,
                            val thumbnail: String,
                            val rewardAdType: RewardAdType
    ) : Parcelable{
        override fun describeContents(): Int {
            return 0
        }

        /**
         * The order here (int, int, three strings, enum name) must match createFromParcel exactly,
         * or the fields are read into the wrong slots.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(amount)
            dest.writeInt(reward)
            dest.writeString(rewardSubject)
            dest.writeString(rewardDescription)
            dest.writeString(thumbnail)
            // The enum is written by name, so reordering the constants is harmless, but renaming
            // one makes valueOf throw IllegalArgumentException on data that was already saved.
            dest.writeString(rewardAdType.name)
        }

        class Creator : Parcelable.Creator<RewardAdUnit> {
            override fun createFromParcel(parcel: Parcel): RewardAdUnit {
                return RewardAdUnit(
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    RewardAdType.valueOf(parcel.readString()!!)
                )
            }

            override fun newArray(size: Int): Array<RewardAdUnit?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<RewardAdUnit> = Creator()
        }
    }

    enum class RewardAdType {
        COIN, REWARD_COIN, PASS
    }
}
