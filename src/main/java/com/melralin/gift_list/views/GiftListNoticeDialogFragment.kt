/*
 * Shows a notice dialog whose single OK button dismisses it. The dialog is built without a title
 * bar and with a rounded white background. Its view is inflated through a view binding, and when
 * it starts, its width is set to a share of the screen width.
 */
package com.melralin.gift_list.views

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import androidx.fragment.app.DialogFragment

import com.melralin.gift_list.R
import com.melralin.gift_list.databinding.DialogFragmentGiftListNoticeBinding

class GiftListNoticeDialogFragment : DialogFragment() {

    companion object {
        fun newInstance(): GiftListNoticeDialogFragment {
            return GiftListNoticeDialogFragment()
        }
    }

    private lateinit var giftListNoticeBinding: DialogFragmentGiftListNoticeBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        giftListNoticeBinding = DialogFragmentGiftListNoticeBinding.inflate(inflater, container, false)
        return giftListNoticeBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun onStart() {
        super.onStart()
        val displayWidthPx = resources.displayMetrics.widthPixels
        // Width is 80% of the display width, truncated, so a 1080 px wide screen gives 864 px; the
        // height wraps the content.
        dialog?.window?.setLayout((displayWidthPx* 0.8).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // requestFeature must come before the window content is set, so it is done here on the
            // freshly created dialog.
            window?.requestFeature(Window.FEATURE_NO_TITLE)
            window?.setBackgroundDrawableResource(R.drawable.rounded_white_14dp)
        }
    }

    fun initView() {
        giftListNoticeBinding.btnDialogGiftNoticeOk.setOnClickListener {
            closeDialog()
        }
    }

    private fun closeDialog() {
        // Dismisses even after the state has been saved, so a click that arrives after
        // onSaveInstanceState does not throw.
        dismissAllowingStateLoss()
    }

}
