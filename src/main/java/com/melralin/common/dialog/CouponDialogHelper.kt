/*
 * Holds the child views of the coupon dialog layout and wires its OK and cancel buttons so that a
 * click dismisses the dialog and then runs an optional callback. The dialog view is declared lazy,
 * but the builder initializer reads it, so the layout is inflated as soon as the helper is
 * constructed.
 */
package com.melralin.common.dialog

import android.content.Context
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import com.melralin.common.R

class CouponDialogHelper(context: Context): BaseDialogHelper() {
    override val dialogView: View by lazy { LayoutInflater.from(context).inflate(R.layout.layout_dialog_coupon, null) }
    /**
     * The style is applied through a ContextThemeWrapper, so the builder is themed without
     * changing the caller's context.
     */
    override val builder: AlertDialog.Builder = AlertDialog.Builder(ContextThemeWrapper(context, R.style.AlertDialogStyle)).setView(dialogView)

    /**
     * Each child lookup stays lazy and is resolved on first access from the already inflated view.
     */
    val title: TextView by lazy { dialogView.findViewById(R.id.tv_coupon_dialog_title) }
    val image: AppCompatImageView by lazy { dialogView.findViewById(R.id.tv_coupon_dialog_image) }
    val expiredTime: TextView by lazy { dialogView.findViewById(R.id.tv_coupon_dialog_expire_time) }
    val content: TextView by lazy { dialogView.findViewById(R.id.tv_coupon_dialog_content) }
    val question: TextView by lazy { dialogView.findViewById(R.id.tv_coupon_dialog_question) }
    val positive: TextView by lazy { dialogView.findViewById(R.id.btn_coupon_dialog_OK) }
    val negitive: TextView by lazy { dialogView.findViewById(R.id.btn_coupon_dialog_cancel) }
    val divider: View by lazy { dialogView.findViewById(R.id.divider_coupon_dialog) }

    /**
     * Calling this without a callback still makes the button dismiss the dialog.
     */
    fun positiveClickListener(func: (()->Unit)? = null) {
        setClickListenerToDialogIcon(positive, func)
    }

    fun negativeClickListener(func: (()->Unit)? = null) {
        setClickListenerToDialogIcon(negitive, func)
    }

    /**
     * The dialog is dismissed before the callback runs; if dialog is still null, the click only
     * runs func.
     */
    private fun setClickListenerToDialogIcon(view: View, func:(()->Unit)?) {
        view.setOnClickListener {
            dialog?.dismiss()
            func?.invoke()
        }
    }
}
