/*
 * Builds an AlertDialog popup from a different inflated layout. It exposes the title, message, two
 * buttons, spacer and divider so callers can change their text and visibility, and wires either
 * button to dismiss the base helper's dialog before running an optional action.
 */
package com.melralin.common.dialog

import android.content.Context
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import com.melralin.common.R

class RedButtonDialogHelper(context: Context): BaseDialogHelper() {
    override val dialogView by lazy {
        LayoutInflater.from(context).inflate(R.layout.layout_dialog_popup_red_button, null)
    }

    /**
     * Using dialogView here inflates the layout during construction. The lazy dialogView must be
     * declared before this property, or its delegate is not yet set when this runs.
     */
    override val builder: AlertDialog.Builder = AlertDialog.Builder(
        ContextThemeWrapper(context, R.style.AlertDialogStyle)
    ).setView(dialogView)

    val title: TextView by lazy {
        dialogView.findViewById(R.id.tvTitle)
    }

    val messageTv: TextView by lazy {
        dialogView.findViewById(R.id.tvQuestion)
    }

    val positive: TextView by lazy {
        dialogView.findViewById(R.id.btOK)
    }

    val negitive: TextView by lazy {
        dialogView.findViewById(R.id.btCancel)
    }

    val space: View by lazy {
        dialogView.findViewById(R.id.viewSpace)
    }

    val divider: View by lazy {
        dialogView.findViewById(R.id.divider)
    }

    fun positiveClickListener(func: (() -> Unit)? = null) {
        setClickListenerToDialogIcon(positive, func)
    }

    fun negativeClickListener(func: (() -> Unit)? = null) {
        setClickListenerToDialogIcon(negitive, func)
    }

    private fun setClickListenerToDialogIcon(view: View, func: (() -> Unit)?) {
        // Dismissal comes first and also happens for a null func. A second call replaces the
        // earlier listener.
        view.setOnClickListener {
            dialog?.dismiss()
            func?.invoke()
        }
    }
}
