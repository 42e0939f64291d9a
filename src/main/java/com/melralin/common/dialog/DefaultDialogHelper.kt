/*
 * Holds the views of the generic popup layout, with a title, a message and OK and cancel buttons
 * separated by a divider. The showTwoButtonDialog and showOneButtonDialog extensions set the
 * visibility of both buttons and the divider before the caller configures them. Building the
 * builder inflates the layout immediately.
 */
package com.melralin.common.dialog

import android.content.Context
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.melralin.common.R

class DefaultDialogHelper(context: Context): BaseDialogHelper() {
    override val dialogView: View by lazy { LayoutInflater.from(context).inflate(R.layout.layout_dialog_popup, null) }
    override val builder: AlertDialog.Builder = AlertDialog.Builder(ContextThemeWrapper(context, R.style.AlertDialogStyle)).setView(dialogView)

    val titleTv: TextView by lazy { dialogView.findViewById(R.id.tvTitle) }
    /**
     * This is a separate view next to the title; its visibility is left to the caller.
     */
    val dvTitle: View by lazy { dialogView.findViewById(R.id.dvTitle) }
    val messageTv: TextView by lazy { dialogView.findViewById(R.id.tvQuestion) }
    val positive: TextView by lazy { dialogView.findViewById(R.id.btOK) }
    val negitive: TextView by lazy { dialogView.findViewById(R.id.btCancel) }
    val divider: View by lazy { dialogView.findViewById(R.id.divider) }

    /**
     * Omitting func leaves a button that only dismisses the dialog.
     */
    fun positiveClickListener(func: (()->Unit)? = null) {
        setClickListenerToDialogIcon(positive, func)
    }

    fun negativeClickListener(func: (()->Unit)? = null) {
        setClickListenerToDialogIcon(negitive, func)
    }

    /**
     * Both buttons share this handler: it dismisses the dialog, skipped if dialog is null, and
     * then runs the optional callback.
     */
    private fun setClickListenerToDialogIcon(view: View, func:(()->Unit)?) {
        view.setOnClickListener {
            dialog?.dismiss()
            func?.invoke()
        }
    }
}
