/*
 * Activity extensions that build a dialog helper, apply preset defaults, run the caller's
 * configuration block on it and return the AlertDialog produced by its create(). The presets are
 * applied before the block runs, so anything the block sets overrides them.
 */
package com.melralin.common.dialog

import android.app.Activity
import android.view.View
import androidx.appcompat.app.AlertDialog

@Suppress("UNUSED")
inline fun Activity.showTwoButtonDialog(func: DefaultDialogHelper.() -> Unit): AlertDialog {
    val helper = DefaultDialogHelper(this)
    // This is the two-button layout: both buttons and the divider are visible.
    helper.positive.visibility = View.VISIBLE
    helper.negitive.visibility = View.VISIBLE
    helper.divider.visibility = View.VISIBLE
    helper.func()
    return helper.create()
}

@Suppress("UNUSED")
inline fun Activity.showOneButtonDialog(func: DefaultDialogHelper.() -> Unit): AlertDialog {
    val helper = DefaultDialogHelper(this)
    helper.positive.visibility = View.VISIBLE
    // This is the one-button layout: the negative button and the divider are removed from layout
    // with GONE.
    helper.negitive.visibility = View.GONE
    helper.divider.visibility = View.GONE
    helper.func()
    return helper.create()
}

@Suppress("UNUSED")
inline fun Activity.showInternalError(func: NetworkErrorDialogHelper.() -> Unit): AlertDialog {
    val helper = NetworkErrorDialogHelper(this)
    helper.setCancelable(true)
    helper.func()
    return helper.create()
}

@Suppress("UNUSED")
inline fun Activity.showGoToOfflineDialog(func: GoToOfflineDialogHelper.() -> Unit): AlertDialog {
    val helper = GoToOfflineDialogHelper(this)
    helper.setCancelable(true)
    helper.func()
    return helper.create()
}
