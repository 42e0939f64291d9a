/*
 * Packs a Recharge record of two reward amounts, a recharge time text and a speed-up flag into a
 * Bundle under one fixed key, and reads it back.
 */
package com.melralin.profile.views

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

class RechargeNoticeDialogBundle {
    fun getDataByBundle(bundle: Bundle): Recharge? {
        // A Bundle without the key yields null rather than throwing.
        return if (bundle.containsKey(EXTRA_RECHARGE)) {
            bundle.getParcelable(EXTRA_RECHARGE)
        } else null
    }

    fun createBundle(recharge: Recharge): Bundle {
        val bundle = Bundle()
        bundle.putParcelable(EXTRA_RECHARGE, recharge)
        return bundle
    }

    @Parcelize
    data class Recharge(
        val triggerRewardCoin: Int,
        val rewardUserReceive: Int,
        val rechargeTime: String,
        val speedUp: Boolean
    ): Parcelable

    companion object {
        private const val EXTRA_RECHARGE = "recharge"
    }
}
