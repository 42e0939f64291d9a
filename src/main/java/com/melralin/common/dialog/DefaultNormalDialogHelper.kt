/*
 * Sets up a two-button popup dialog on the AlertDialogStyle theme. It exposes the title, title
 * divider, message and button views so callers can fill them in. Both button handlers close the
 * dialog before running the caller's callback.
 */
package com.melralin.common.dialog

import android.content.Context
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.melralin.common.R

class DefaultNormalDialogHelper(context: Context): BaseDialogHelper() {
    /**
     * Inflated with no parent, so root layout params are not applied; the builder below shows this
     * same view instance.
     */
    override val dialogView: View = LayoutInflater.from(context).inflate(R.layout.layout_dialog_popup_normal, null)

    override val builder: AlertDialog.Builder
            = AlertDialog.Builder(ContextThemeWrapper(context, R.style.AlertDialogStyle))
        .setView(dialogView)

    /**
     * Looked up in dialogView on first access and cached after that; the view exists from
     * construction, so these can be read before the dialog is shown.
     */
    val titleTv: TextView by lazy { dialogView.findViewById(R.id.tvTitle) }
    val dvTitle: View by lazy { dialogView.findViewById(R.id.dvTitle) }
    val messageTv: TextView by lazy { dialogView.findViewById(R.id.tvQuestion) }

    val positive: TextView by lazy { dialogView.findViewById(R.id.btOK) }
    val negitive: TextView by lazy { dialogView.findViewById(R.id.btCancel) }
    val divider: View by lazy { dialogView.findViewById(R.id.divider) }

    fun positiveClickListener(func: (() -> Unit)? = null) {
        setClickListenerToDialogIcon(positive, func)
    }

    fun negativeClickListener(func: (() -> Unit)? = null) {
        setClickListenerToDialogIcon(negitive, func)
    }

    /**
     * Replaces any earlier listener on the view. Dismiss runs first and does nothing while dialog
     * is null; with a null func the button only closes the dialog.
     */
    private fun setClickListenerToDialogIcon(view: View, func: (() -> Unit)?) {
        view.setOnClickListener {
            dialog?.dismiss()
            func?.invoke()
        }
    }
}
