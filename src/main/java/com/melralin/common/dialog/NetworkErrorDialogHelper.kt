/*
 * Sets up a network error dialog on the AlertDialogStyle theme with a single button that runs the
 * caller's callback and then closes the dialog.
 */
package com.melralin.common.dialog

import android.content.Context
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.melralin.common.R

class NetworkErrorDialogHelper(context: Context) : BaseDialogHelper() {
    override val dialogView: View = LayoutInflater.from(context).inflate(R.layout.layout_dialog_network_error, null)

    override val builder: AlertDialog.Builder
            = AlertDialog.Builder(ContextThemeWrapper(context, R.style.AlertDialogStyle))
        .setView(dialogView)

    /**
     * Found lazily in dialogView on first access.
     */
    val positiveButton: TextView by lazy { dialogView.findViewById(R.id.btn_positive) }

    fun positiveClickListener(func: (() -> Unit)? = null) {
        setClickListenerToDialogIcon(positiveButton, func)
    }

    /**
     * Callback first, then dismiss, which does nothing while dialog is null; a throwing func
     * leaves the dialog open.
     */
    private fun setClickListenerToDialogIcon(view: View, func: (() -> Unit)?) {
        view.setOnClickListener {
            func?.invoke()
            dialog?.dismiss()
        }
    }
}
