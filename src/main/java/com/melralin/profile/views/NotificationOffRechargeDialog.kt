/*
 * Shows a full-screen, non-cancelable prompt about notifications being off. All three buttons
 * share the fragment's own click handler: the not-now and cancel buttons only dismiss, and any
 * other button (here the setting button) opens the system notification settings through the host
 * activity before dismissing.
 */
package com.melralin.profile.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.melralin.common.extension.goToNotificationSetting
import com.melralin.profile.R

class NotificationOffRechargeDialog : DialogFragment(), View.OnClickListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.NotificationOffDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view: View = inflater.inflate(R.layout.dialog_notification_off_push, container)

        view.findViewById<View>(R.id.dialog_notification_off_push_setting).setOnClickListener(this)

        view.findViewById<View>(R.id.dialog_notification_off_push_not_now).setOnClickListener(this)
        view.findViewById<View>(R.id.dialog_notification_off_push_cancel).setOnClickListener(this)

        return view
    }

    override fun onStart() {
        dialog?.apply {
            window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            // Outside taps and the back key cannot close the dialog, so one of the three buttons
            // is the only way out.
            setCanceledOnTouchOutside(false)
            setCancelable(false)
        }

        super.onStart()
    }

    override fun onClick(v: View) {
        when(v.id){
            R.id.dialog_notification_off_push_not_now, R.id.dialog_notification_off_push_cancel -> dismiss()
            else -> {
                // If the fragment is not attached to an activity, opening the settings is skipped
                // but the dialog is still dismissed.
                activity?.let { activity -> activity.goToNotificationSetting() }
                dismiss()
            }
        }
    }
}
