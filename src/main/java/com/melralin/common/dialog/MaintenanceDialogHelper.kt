/*
 * Sets up a maintenance notice on a fullscreen dialog theme. The caller fills in the message and
 * date views and gives one button a callback, which runs before the dialog closes.
 */
package com.melralin.common.dialog

import android.content.Context
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.melralin.common.R

class MaintenanceDialogHelper(context: Context) : BaseDialogHelper() {

    override val dialogView: View = LayoutInflater.from(context)
        .inflate(R.layout.layout_dialog_maintenance, null)

    override val builder: AlertDialog.Builder = AlertDialog.Builder(
        ContextThemeWrapper(
            context,
            R.style.FullscreenAlertDialogStyle
        )
    ).setView(dialogView)

    /**
     * Each view is found on first access and then cached; dialogView is inflated at construction,
     * so these work before show.
     */
    val messageTextView: TextView by lazy { dialogView.findViewById(R.id.messageTextView) }
    val dateTextView: TextView by lazy { dialogView.findViewById(R.id.dateTextView) }
    val positiveButton: TextView by lazy { dialogView.findViewById(R.id.btn_positive) }

    fun positiveClickListener(func: (() -> Unit)? = null) {
        setClickListenerToDialogIcon(positiveButton, func)
    }

    /**
     * The callback runs before dismiss, so it still sees the dialog open; if func throws, dismiss
     * is skipped.
     */
    private fun setClickListenerToDialogIcon(view: View, func: (() -> Unit)?) {
        view.setOnClickListener {
            func?.invoke()
            dialog?.dismiss()
        }
    }
}
