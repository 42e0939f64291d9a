/*
 * Sets up an offline-mode prompt on a translucent, title-less platform theme, with one button
 * whose click runs the caller's callback.
 */
package com.melralin.common.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.melralin.common.R

class GoToOfflineDialogHelper(context: Context): BaseDialogHelper() {
    override val dialogView: View = LayoutInflater.from(context).inflate(R.layout.layout_dialog_network_error_go_offline, null)

    override val builder: AlertDialog.Builder
            = AlertDialog.Builder(context, android.R.style.Theme_Translucent_NoTitleBar)
        .setView(dialogView)

    /**
     * Resolved lazily from the inflated layout on first use.
     */
    val positiveButton: TextView by lazy { dialogView.findViewById(R.id.btn_go_ofline_mode) }

    fun positiveClickListener(func: (() -> Unit)? = null) {
        setClickListenerToDialogIcon(positiveButton, func)
    }

    /**
     * The click never dismisses the dialog, so the callback must close it if needed; with a null
     * func the button does nothing.
     */
    private fun setClickListenerToDialogIcon(view: View, func: (() -> Unit)?) {
        view.setOnClickListener {
            func?.invoke()
        }
    }
}
