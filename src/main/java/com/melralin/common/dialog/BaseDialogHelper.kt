/*
 * A base class for dialog helpers. Subclasses supply the builder and the view, and callers may set
 * cancelable and the transparency flag before create().
 */
package com.melralin.common.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View

import androidx.appcompat.app.AlertDialog

abstract class BaseDialogHelper {
    abstract val builder: AlertDialog.Builder
    abstract val dialogView: View
    open var dialog: AlertDialog? = null
    open var isBackGroundTransparent = true
    private var cancelable = true

    fun setCancelable(cancelable: Boolean) {
        this.cancelable = cancelable
    }

    open fun create(): AlertDialog {
        // The cancelable flag is applied to the builder at create time, so setCancelable must be
        // called before create. Each call to create also replaces the dialog field.
        dialog = builder.setCancelable(cancelable).create()
        if (isBackGroundTransparent) {
            dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        return dialog!!
    }
}
