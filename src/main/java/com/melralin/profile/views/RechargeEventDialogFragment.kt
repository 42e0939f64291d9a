/*
 * Shows a reward notice whose subject, coin count and expiry date come from the arguments stored
 * by newInstance; onViewCreated reads them back under the same keys. actionCallback is assigned by
 * the caller after creation and runs only when the user accepts.
 */
package com.melralin.profile.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.melralin.common_jvm.extension.number.format
import com.melralin.profile.R
import com.melralin.profile.databinding.DialogRechargeEventBinding

/**
 * Tells the user about a recharge event reward. Accept runs actionCallback, then both buttons
 * close the dialog.
 */
class RechargeEventDialogFragment : DialogFragment() {
    private lateinit var dialogRechargeEventBinding: DialogRechargeEventBinding

    /**
     * It is not kept in the arguments, so after the dialog is recreated it is null and accept only
     * dismisses.
     */
    var actionCallback: (() -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        dialogRechargeEventBinding = DialogRechargeEventBinding.inflate(inflater, container, false)
        dialogRechargeEventBinding.lifecycleOwner = viewLifecycleOwner
        return dialogRechargeEventBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws if the dialog was created without arguments.
        val arguments = requireArguments()
        dialogRechargeEventBinding.txtRechargeEventSubject.text = arguments.getString(SUBJECT)
        dialogRechargeEventBinding.txtRechargeEventRewardCoin.text =
            "x${arguments.getInt(REWARD_COIN).format()}"
        dialogRechargeEventBinding.txtRechargeEventExpiredDate.text =
            getString(R.string.msg_reward_expired_date, arguments.getString(EXPIRED_DATE))
        dialogRechargeEventBinding.imgRechargeEventClose.setOnClickListener {
            // dismissAllowingStateLoss lets the close go through even after the host has saved its
            // state.
            dismissAllowingStateLoss()
        }
        dialogRechargeEventBinding.txtRechargeEventAccept.setOnClickListener {
            // The callback runs before the dialog is dismissed.
            actionCallback?.invoke()
            dismissAllowingStateLoss()
        }
    }

    companion object {
        private const val REWARD_COIN = "rewardCoin"
        private const val EXPIRED_DATE = "expiredDate"
        private const val SUBJECT = "subject"

        /**
         * The values go into arguments rather than fields, so they survive the fragment being
         * recreated.
         */
        fun newInstance(rewardCoin: Int, expiredDate: String, subject: String) =
            RechargeEventDialogFragment().apply {
                arguments = bundleOf(
                    REWARD_COIN to rewardCoin,
                    EXPIRED_DATE to expiredDate,
                    SUBJECT to subject
                )
            }
    }
}
