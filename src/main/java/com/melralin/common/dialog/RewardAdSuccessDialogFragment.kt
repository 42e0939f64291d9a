/*
 * Shows a reward-success popup whose data travels through the fragment arguments. newInstance
 * packs a RewardAdUnit into a Bundle, and onViewCreated unpacks it before initView fills in the
 * thumbnail and a reward line with the amount highlighted. onStart sizes the window to 80% of the
 * screen width. Pressing close runs the optional callback, then dismisses through an override that
 * clears it.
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

import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment

import com.melralin.common.R
import com.melralin.common.databinding.DialogRewardAdSuccessBinding
import com.melralin.common.extension.loadImage

class RewardAdSuccessDialogFragment : DialogFragment() {
    private lateinit var rewardAdSuccessBinding: DialogRewardAdSuccessBinding
    /**
     * This is null when there are no arguments, and initView then leaves the thumbnail and reward
     * text as the layout defines them.
     */
    private var rewardAdUnit: AttendanceRewardAddUnitDialogBundle.RewardAdUnit? = null
    /**
     * The callback is kept only in memory, so a fragment recreated by the system has none until it
     * is set again.
     */
    private var onRewardAdCloseCallback: (() -> Unit)? = null

    companion object {
        fun newInstance(
            reward: Int,
            rewardSubject: String,
            rewardDescription: String,
            thumbnail: String,
            rewardAdType: AttendanceRewardAddUnitDialogBundle.RewardAdType
        ): RewardAdSuccessDialogFragment {
            val fragment = RewardAdSuccessDialogFragment()
            val rewardAdUnit = AttendanceRewardAddUnitDialogBundle.RewardAdUnit(0, reward, rewardSubject, rewardDescription, thumbnail, rewardAdType)
            val bundle = AttendanceRewardAddUnitDialogBundle().createBundle(rewardAdUnit)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        rewardAdSuccessBinding = DialogRewardAdSuccessBinding.inflate(inflater, container, false)
        return rewardAdSuccessBinding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bundle = arguments
        rewardAdUnit = if (bundle != null) {
            AttendanceRewardAddUnitDialogBundle().getDataByBundle(bundle)
        } else null
        initView()
    }

    override fun onStart() {
        super.onStart()
        val displayMetrics = resources.displayMetrics
        val width = displayMetrics.widthPixels
        // For example, a screen 1080 px wide gives (1080 * 0.8).toInt() = 864 px, and the height
        // follows the content.
        dialog?.window?.setLayout((width * 0.8).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Window features must be requested before content is set, so the request is made on the
        // freshly created dialog.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawableResource(R.drawable.rounded_white_14dp)
        return dialog
    }

    /**
     * This method reads the lateinit binding, so calling it before onCreateView throws.
     */
    fun initView() {
        rewardAdUnit?.let { item ->
            rewardAdSuccessBinding.imgRewardAddSuccessThumbnail.loadImage(item.thumbnail)
            val rewardString = "x${item.reward}"
            val fullText = when (item.rewardAdType) {
                AttendanceRewardAddUnitDialogBundle.RewardAdType.REWARD_COIN -> resources.getString(R.string.msg_attendance_reward_coin, rewardString)
                else -> resources.getString(R.string.msg_attendance_coin, rewardString)
            }
            val spannable = SpannableString(fullText).apply {
                // Only the first occurrence is colored. For example, reward 5 gives "x5" and a
                // span over those two characters. If the formatted string lacks it, start is -1
                // and no span is set.
                val start = fullText.indexOf(rewardString)
                if (start != -1) {
                    setSpan(
                        ForegroundColorSpan(ContextCompat.getColor(rewardAdSuccessBinding.txtRewardAddSuccessRewardCoin.context, R.color.c_f40009)),
                        start,
                        start + rewardString.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
            rewardAdSuccessBinding.txtRewardAddSuccessRewardCoin.text =spannable
        }

        rewardAdSuccessBinding.txtRewardAddSuccessClose.setOnClickListener {
            // The callback runs before dismissal, because dismissAllowingStateLoss sets it to
            // null.
            onRewardAdCloseCallback?.invoke()
            closeDialog()
        }
    }

    private fun closeDialog() {
        dismissAllowingStateLoss()
    }

    fun setOnRewardAdCloseCallback(callback: () -> Unit) {
        this.onRewardAdCloseCallback = callback
    }

    override fun dismissAllowingStateLoss() {
        // Clearing the field first means later calls to this method cannot run the callback again.
        onRewardAdCloseCallback = null
        super.dismissAllowingStateLoss()
    }
}
