/*
 * Holds the views of the coupon notice layout, which has a single OK button that dismisses the
 * dialog and then runs an optional callback. Reading dialogView in the builder initializer
 * inflates the layout when the helper is constructed.
 */
package com.melralin.common.dialog

import android.content.Context
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.melralin.common.R

class CouponNoticeDialogHelper(context: Context): BaseDialogHelper() {
    override val dialogView: View by lazy { LayoutInflater.from(context).inflate(R.layout.layout_dialog_coupon_notice, null) }
    override val builder: AlertDialog.Builder = AlertDialog.Builder(ContextThemeWrapper(context, R.style.AlertDialogStyle)).setView(dialogView)

    val title: TextView by lazy { dialogView.findViewById(R.id.tv_coupon_dialog_title) }
    val content: TextView by lazy { dialogView.findViewById(R.id.tv_coupon_dialog_content) }
    val question: TextView by lazy { dialogView.findViewById(R.id.tv_coupon_dialog_question) }
    /**
     * This is the only button this helper wires up, so the notice can be closed from the UI only
     * through it.
     */
    val positive: TextView by lazy { dialogView.findViewById(R.id.btn_coupon_dialog_OK) }

    fun positiveClickListener(func: (()->Unit)? = null) {
        setClickListenerToDialogIcon(positive, func)
    }

    /**
     * The click dismisses first, null-safely, and then invokes func if one was given.
     */
    private fun setClickListenerToDialogIcon(view: View, func:(()->Unit)?) {
        view.setOnClickListener {
            dialog?.dismiss()
            func?.invoke()
        }
    }
}
