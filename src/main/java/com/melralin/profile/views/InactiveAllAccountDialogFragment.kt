/*
 * Shows a titleless, rounded dialog sized to 80% of the screen width, whose close button dismisses
 * it. When arguments are present, they are read through NoticeLinkAccountDialogBundle into
 * firstLink before the view exists; without them, firstLink stays FIRST_LINK. The window is styled
 * in onCreateDialog and resized in onStart, after the window exists.
 */
package com.melralin.profile.views

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.app.Dialog
import androidx.fragment.app.DialogFragment
import com.melralin.profile.R
import com.melralin.profile.databinding.FragmentInactiveAllAccountBinding

class InactiveAllAccountDialogFragment : DialogFragment() {

    private lateinit var inactiveAllAccountBinding: FragmentInactiveAllAccountBinding
    private var onConfirmCallback: (() -> Unit)? = null
    private var firstLink: NoticeLinkAccountDialogBundle.FistLink =
        NoticeLinkAccountDialogBundle.FistLink.FIRST_LINK

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            firstLink = NoticeLinkAccountDialogBundle().getDataByBundle(bundle = it)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        inactiveAllAccountBinding =
            FragmentInactiveAllAccountBinding.inflate(inflater, container, false).apply {
                this.lifecycleOwner = this@InactiveAllAccountDialogFragment.viewLifecycleOwner
            }
        return inactiveAllAccountBinding.root
    }

    override fun onStart() {
        super.onStart()
        val displayMetrics = resources.displayMetrics
        val width = displayMetrics.widthPixels
        dialog?.window?.setLayout(
            (width * 0.8).toInt(),
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Window features must be requested before the dialog's content is set, which is why this
        // happens here rather than in onStart.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawableResource(R.drawable.rounded_white_14dp)
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Clearing the callback on dismiss keeps the fragment from holding whatever the lambda
        // captured.
        onConfirmCallback = null
        super.onDismiss(dialog)
    }

    private fun initView() {
        inactiveAllAccountBinding.btnInactiveAllAccountClose.setOnClickListener {
            closeDialog()
        }
    }

    private fun closeDialog() {
        // Allows dismissal even after the host has saved its state, so a click at that point does
        // not throw.
        dismissAllowingStateLoss()
    }

    companion object {
        fun newInstance(): InactiveAllAccountDialogFragment {
            return InactiveAllAccountDialogFragment()
        }
    }
}
