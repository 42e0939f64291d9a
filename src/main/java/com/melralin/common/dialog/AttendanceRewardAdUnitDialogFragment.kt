/*
 * A dialog fragment offers a reward with two choices, taking the default reward or watching an ad.
 * newInstance packs the reward data into the fragment arguments. onViewCreated reads them back and
 * initView fills in the thumbnail and a message with the amount shown in red. Each button runs its
 * optional callback and then dismisses the dialog, and the dismiss override clears both callbacks
 * first.
 */
package com.melralin.common.dialog

import android.app.Dialog
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment

import com.melralin.common.R
import com.melralin.common.databinding.DialogAttendanceRewardAdUnitBinding
import com.melralin.common.extension.loadImage

class AttendanceRewardAdUnitDialogFragment : DialogFragment() {

    companion object {

        /**
         * Storing the data in arguments rather than in fields lets the framework restore it when
         * it recreates the fragment.
         */
        fun newInstance(
            amount: Int,
            reward: Int,
            rewardSubject: String,
            rewardDescription: String,
            thumbnail: String,
            rewardAdType: AttendanceRewardAddUnitDialogBundle.RewardAdType,
        ): AttendanceRewardAdUnitDialogFragment {
            return AttendanceRewardAdUnitDialogFragment().also {
                it.arguments =
                    AttendanceRewardAddUnitDialogBundle()
                        .createBundle(
                            AttendanceRewardAddUnitDialogBundle.RewardAdUnit(
                                amount = amount, reward = reward,
                                rewardSubject = rewardSubject,
                                rewardDescription = rewardDescription, thumbnail = thumbnail,
                                rewardAdType = rewardAdType
                            )
                        )
            }
        }
    }

    /**
     * Assigned in onCreateView, so initView must not run before the view exists.
     */
    private lateinit var attendanceRewardAdUnitBinding: DialogAttendanceRewardAdUnitBinding
    /**
     * The callbacks are plain fields and are not saved in the arguments, so a fragment recreated
     * by the system has none until they are set again.
     */
    private var onAttendanceRewardDefaultCallback: (() -> Unit)? = null
    private var onAttendanceRewardWatchAdCallback: (() -> Unit)? = null

    private var rewardAdUnit: AttendanceRewardAddUnitDialogBundle.RewardAdUnit? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        attendanceRewardAdUnitBinding =
            DialogAttendanceRewardAdUnitBinding.inflate(inflater, container, false)
        return attendanceRewardAdUnitBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the arguments or the key are missing this is null, and initView then skips the
        // thumbnail and text but still wires the buttons.
        rewardAdUnit = arguments?.let {
            AttendanceRewardAddUnitDialogBundle().getDataByBundle(it)
        }
        initView()
    }

    override fun onStart() {
        super.onStart()
        // The dialog width is 80 percent of the screen, so 1080 px wide gives (1080 * 0.8).toInt()
        // = 864 px, and the height wraps the content.
        val width = resources.displayMetrics.widthPixels
        dialog?.window?.setLayout(
            (width * 0.8).toInt(), WindowManager.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).also {
            // Window.requestFeature must be called before the dialog's content is set, which is
            // why it runs here at creation.
            it.window?.requestFeature(Window.FEATURE_NO_TITLE)
            it.window?.setBackgroundDrawableResource(R.drawable.rounded_white_14dp)
        }
    }

    fun initView() {
        rewardAdUnit?.let {
            attendanceRewardAdUnitBinding.imgAttendanceRewardThumbnail.loadImage(it.thumbnail)
            // With amount 3, textReward is "x3", and that exact text is searched for in the
            // formatted message below.
            val textReward = "x" + it.amount
            // Only REWARD_COIN uses the reward-coin string, while COIN and PASS both fall through
            // to the plain coin string.
            val rewardText = when (it.rewardAdType) {
                AttendanceRewardAddUnitDialogBundle.RewardAdType.REWARD_COIN -> resources.getString(
                    R.string.msg_attendance_reward_coin, textReward
                )
                else -> {
                    resources.getString(
                        R.string.msg_attendance_coin, textReward
                    )
                }
            }
            val rewardSpannable = SpannableString(rewardText)

            // Highlight the reward amount inside the message in red
            val textSpannableIndex = rewardSpannable.indexOf(textReward)
            if (textSpannableIndex != -1) {
                val redColorSpan =
                    ContextCompat.getColor(
                        attendanceRewardAdUnitBinding.txtAttendanceRewardCoin.context,
                        R.color.c_f40009
                    )
                // The span runs from the match to match plus length, so for "x3" at index 5 it
                // colours characters 5 and 6.
                rewardSpannable.setSpan(
                    ForegroundColorSpan(
                        redColorSpan
                    ), textSpannableIndex, textSpannableIndex + textReward.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            attendanceRewardAdUnitBinding.txtAttendanceRewardCoin.text = rewardSpannable
        }
        attendanceRewardAdUnitBinding.txtAttendanceRewardDefault.setOnClickListener {
            // The callback runs before the dismiss, because dismissAllowingStateLoss sets both
            // callbacks to null.
            onAttendanceRewardDefaultCallback?.invoke()
            closeDialog()
        }

        attendanceRewardAdUnitBinding.linearAttendanceRewardWatchAd.setOnClickListener {
            onAttendanceRewardWatchAdCallback?.invoke()
            closeDialog()
        }
    }

    fun setOnConfirmWatchAdCallback(callback: () -> Unit) {
        this.onAttendanceRewardWatchAdCallback = callback
    }

    fun setOnConfirmRewardDefaultCallback(callback: () -> Unit) {
        this.onAttendanceRewardDefaultCallback = callback
    }

    /**
     * Clearing the callbacks first means that a later click finds null and runs nothing.
     * dismissAllowingStateLoss also avoids the exception that dismiss throws after the state has
     * been saved.
     */
    override fun dismissAllowingStateLoss() {
        onAttendanceRewardWatchAdCallback = null
        onAttendanceRewardDefaultCallback = null
        super.dismissAllowingStateLoss()
    }

    private fun closeDialog() {
        this.dismissAllowingStateLoss()
    }

}
