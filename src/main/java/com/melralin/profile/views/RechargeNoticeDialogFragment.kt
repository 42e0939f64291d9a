/*
 * Shows a recharge reward dialog that invites the user to turn on benefit notifications, built
 * from a Recharge record that newInstance stores in the fragment arguments. initView fills the
 * texts from onViewCreated, and onResume re-checks the system notification switch and the stored
 * BENEFIT preference each time the dialog returns to the front. Two flags link these calls:
 * initAppNoticeClose records that notifications were off at view creation, and
 * hasHandlerStatusChange records that the enabled state or halved time was already applied. The
 * host hears of changes through listener, called with a null view.
 */
package com.melralin.profile.views

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.DialogFragment
import com.melralin.comicobaselib.preference.BasePreference
import com.melralin.common_jvm.extension.number.format
import com.melralin.profile.databinding.DialogAutoRechargeNoticeBinding
import com.melralin.setting.viewmodel.SettingViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class RechargeNoticeDialogFragment : DialogFragment() {
    private val settingViewModel: SettingViewModel by viewModel()
    private lateinit var dialogRechargeNoticeBinding: DialogAutoRechargeNoticeBinding

    /**
     * Set in onViewCreated when notifications are off, so onResume reads a later enabled state as
     * the user having just turned them on.
     */
    var initAppNoticeClose = false

    /**
     * Invoked with a null view on every settings or notification LiveData emission, and once more
     * a second after closing.
     */
    var listener: View.OnClickListener? = null
    /**
     * Once true, onResume stops re-applying openBenefit or the halved time on later resumes.
     */
    private var hasHandlerStatusChange = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialogRechargeNoticeBinding =
            DialogAutoRechargeNoticeBinding.inflate(inflater, container, false)
        dialogRechargeNoticeBinding.lifecycleOwner = viewLifecycleOwner
        return dialogRechargeNoticeBinding.root
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        // Stretches the window to full width, since a default dialog window only wraps its
        // content.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (isNotificationOff(context)) {
            initAppNoticeClose = true
        }
        initView()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The title must be removed before the window gets content; the transparent background
        // lets the layout draw its own shape.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }

    private fun initView() {
        // Without stored arguments the texts and the open-button click stay unset, but closing and
        // observers still work.
        val recharge = arguments?.let { RechargeNoticeDialogBundle().getDataByBundle(it) }
        if (recharge != null) {
            dialogRechargeNoticeBinding.txtRechargeTriggerRewardCoin.text =
                recharge.triggerRewardCoin.format()
            dialogRechargeNoticeBinding.txtRechargeRewardUserReceive.text =
                recharge.rewardUserReceive.format()
            dialogRechargeNoticeBinding.txtRechargeTime.text = recharge.rechargeTime
            dialogRechargeNoticeBinding.openPushButtonAll.setOnClickListener {
                // Re-checked on each click, as the system setting may have changed since the
                // dialog opened.
                if (isNotificationOff(context)) {
                    showOpenNotificationConfirmDialogOnFavoriteClick()
                } else {
                    openBenefit()
                }
            }
        }

        dialogRechargeNoticeBinding.imgRechargeNoticeClose.setOnClickListener {
            closeDialog()
        }

        // LiveData also delivers any value it already holds on observe, so the listener can fire
        // right after setup.
        settingViewModel.settingLiveData.observe(viewLifecycleOwner) {
            listener?.onClick(null)
        }
        settingViewModel.notificationLiveData.observe(viewLifecycleOwner) {
            listener?.onClick(null)
        }
    }

    private fun openBenefit() {
        hasHandlerStatusChange = true
        settingViewModel.setNotificationStatus(null, null, true)
        context?.let {
            BasePreference(it, "notification").put(
                "BENEFIT", true
            )
        }
        changeViewStatus(false)
        refreshTime()
    }

    override fun onResume() {
        super.onResume()
        if (isNotificationOff(context)) {
            changeViewStatus(true)
        } else {
            settingViewModel.checkNotificationSetting()
            // Defaults to true when the key is absent or there is no context.
            val hasOpenBenefit =
                context?.let { BasePreference(it, "notification") }?.get(
                    "BENEFIT",
                    true
                ) ?: true
            if (hasOpenBenefit) {
                changeViewStatus(false)
                // Off at creation and on now, so the user enabled them outside the app; show the
                // halved time once.
                if (initAppNoticeClose && !hasHandlerStatusChange) {
                    refreshTime()
                }
                // Notifications were already on at creation, so neither button is shown.
                if (!initAppNoticeClose && !hasHandlerStatusChange) {
                    dialogRechargeNoticeBinding.alreadyOpenPushButton.visibility = View.GONE
                    dialogRechargeNoticeBinding.openPushButtonAll.visibility = View.GONE
                }
            } else {
                // Switch on but BENEFIT false: if it was off at creation, benefit is turned on
                // without another click.
                if (initAppNoticeClose) {
                    openBenefit()
                } else {
                    changeViewStatus(true)
                }
            }
        }
    }

    private fun refreshTime() {
        val time = getTimeString()
        // A null result leaves the original time text and the flag as they were, so a later resume
        // tries again.
        if (time != null) {
            dialogRechargeNoticeBinding.txtRechargeTime.text = time
            hasHandlerStatusChange = true
        }
    }

    /**
     * true shows the open button and hides the already-open label; false does the reverse.
     */
    private fun changeViewStatus(status: Boolean) {
        if (status) {
            dialogRechargeNoticeBinding.alreadyOpenPushButton.visibility = View.GONE
            dialogRechargeNoticeBinding.openPushButtonAll.visibility = View.VISIBLE
        } else {
            dialogRechargeNoticeBinding.alreadyOpenPushButton.visibility = View.VISIBLE
            dialogRechargeNoticeBinding.openPushButtonAll.visibility = View.GONE
        }
    }

    private fun showOpenNotificationConfirmDialogOnFavoriteClick() {
        val dialog = NotificationOffRechargeDialog()
        // Added to the activity's manager, not this dialog's child manager; state loss is allowed
        // so a late commit does not throw.
        val transaction = activity?.supportFragmentManager!!.beginTransaction()
        transaction.add(
            dialog, "NotificationOffRechargeDialog"
        )
        transaction.commitAllowingStateLoss()
    }

    fun isNotificationOff(context: Context?): Boolean {
        return if (context != null) {
            // A null context counts as notifications being on.
            !NotificationManagerCompat.from(context).areNotificationsEnabled()
        } else {
            false
        }
    }

    private fun closeDialog() {
        // The listener runs one second after dismissal and is then cleared, so this path calls it
        // at most once.
        Handler().postDelayed({
            listener?.onClick(null)
            listener = null
        }, 1000)
        dismissAllowingStateLoss()
    }

    private fun getTimeString(): String? {
        val recharge = arguments?.let { RechargeNoticeDialogBundle().getDataByBundle(it) }
        return if (recharge != null) {
            try {
                // Half of the leading number in rechargeTime, shown as minutes
                val time = (recharge.rechargeTime.split(" ")[0].toInt()) / 2
                // For example, "30 min" gives 15 and "15 : 00", "15 min" gives 7 by integer
                // division, and a non-numeric first token throws and yields null.
                formatMinutesAndSeconds(time)
            } catch (e: Exception) {
                null
            }
        } else {
            null
        }
    }

    fun formatMinutesAndSeconds(timeMinute: Int): String {
        // Pads single-digit minutes, so 7 becomes "07 : 00"; seconds are always shown as 00.
        return if (timeMinute < 10) {
            "0$timeMinute : 00"
        } else {
            "$timeMinute : 00"
        }
    }

    companion object {

        fun newInstance(
            triggerRewardCoin: Int,
            rewardUserReceive: Int,
            rechargeTime: String,
            speedUp: Boolean
        ): RechargeNoticeDialogFragment {
            val fragment =
                RechargeNoticeDialogFragment()
            // Arguments survive fragment recreation, which is why initView and getTimeString read
            // the Recharge back from them.
            fragment.arguments =
                RechargeNoticeDialogBundle().createBundle(
                    RechargeNoticeDialogBundle.Recharge(
                        triggerRewardCoin,
                        rewardUserReceive,
                        rechargeTime,
                        speedUp
                    )
                )
            return fragment
        }
    }
}
