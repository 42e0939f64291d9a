/*
 * Shows a two-step confirmation dialog for linking an account. The first press of the confirm
 * button only swaps the message from the first-link text to the confirm-linking text, and only a
 * second press runs the caller's callback and dismisses. The starting step is read from the
 * fragment arguments in onCreate, the binding is inflated in onCreateView, and initView uses it
 * once the view exists. The callback is cleared whenever the dialog is dismissed.
 */
package com.melralin.profile.views

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import com.melralin.profile.R
import com.melralin.profile.databinding.FragmentNoticeLinkAccountBinding
import com.melralin.profile.views.NoticeLinkAccountDialogBundle.FistLink

class NoticeLinkAccountDialogFragment : DialogFragment() {


    private lateinit var noticeLinkAccountBinding: FragmentNoticeLinkAccountBinding
    private var onConfirmCallback: (() -> Unit)? = null
    /**
     * Current step; it stays FIRST_LINK when the fragment has no arguments, otherwise onCreate
     * takes it from the bundle.
     */
    private var firstLink = FistLink.FIRST_LINK

    companion object {
        fun newInstance(): NoticeLinkAccountDialogFragment {
            return NoticeLinkAccountDialogFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            firstLink = NoticeLinkAccountDialogBundle().getDataByBundle(it)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        noticeLinkAccountBinding = FragmentNoticeLinkAccountBinding.inflate(inflater, container, false)
        noticeLinkAccountBinding.lifecycleOwner = viewLifecycleOwner
        return noticeLinkAccountBinding.root
    }

    override fun onStart() {
        super.onStart()

        val metrics = resources.displayMetrics
        // The width is 80 percent of the screen width, truncated to whole pixels (1080 px gives
        // 864 px), and the height wraps the content.
        val width = (metrics.widthPixels * 0.8).toInt()
        dialog?.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // requestFeature has to run before the dialog's content is set, which is why the title bar
        // is removed here while the dialog is being created.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawableResource(R.drawable.rounded_white_10dp)
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // With the callback set to null, a confirm press after dismissal finds nothing to run, and
        // the dialog no longer keeps a reference to it.
        onConfirmCallback = null
        super.onDismiss(dialog)
    }

    private fun initView() {
        setContent(firstLink)
        noticeLinkAccountBinding.btnFirstLinkAccountConfirm.setOnClickListener {
            // On the first step the press only advances and re-renders the text, and the dialog
            // stays open; on any other step the callback runs, if one was set, and the dialog
            // closes.
            if (firstLink == FistLink.FIRST_LINK) {
                firstLink = FistLink.CONFIRM_LINK
                setContent(firstLink)
            } else {
                onConfirmCallback?.invoke()
                closeDialog()
            }
        }
        noticeLinkAccountBinding.btnFirstLinkAccountCancel.setOnClickListener {
            closeDialog()
        }
    }

    private fun setContent(firstLink: FistLink) {
        when (firstLink) {
            FistLink.FIRST_LINK -> {
                noticeLinkAccountBinding.txtFirstLinkAccountContent.text =
                    getString(R.string.alert_profile_link_account_first)
            }
            FistLink.CONFIRM_LINK -> {
                noticeLinkAccountBinding.txtFirstLinkAccountContent.text =
                    getString(R.string.alert_profile_confirm_linking_account)
            }
            else -> {}
        }
    }

    /**
     * The callback is not stored in the arguments, so after the system recreates the fragment it
     * is null until it is set again, and confirming then just closes the dialog.
     */
    fun setOnConfirmCallback(callback: () -> Unit) {
        onConfirmCallback = callback
    }

    private fun closeDialog() {
        // Dismissal that allows state loss still works after the host has saved its instance
        // state.
        dismissAllowingStateLoss()
    }

}
