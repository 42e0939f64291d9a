/*
 * Builds and shows modal dialogs over an activity, each one a confirm, OK, title, network-error,
 * offline, maintenance or update prompt. Every function quietly returns unless the receiver is a
 * BaseActivity that is not finishing. It then dismisses whatever dialog BaseActivity's popupDialog
 * field still holds, and sets up a dialog helper with texts, button visibility and click lambdas.
 * Finally it calls create(), stores the result back in popupDialog and shows it, so each call
 * replaces the dialog tracked there. Callbacks are nullable, and a null callback makes its button
 * call nothing of the caller's.
 */
package com.melralin.common.extension

import android.app.Activity
import android.content.DialogInterface
import android.view.KeyEvent
import android.view.View
import com.melralin.common.BaseActivity
import com.melralin.common.dialog.DefaultDialogHelper
import com.melralin.common.dialog.GoToOfflineDialogHelper
import com.melralin.common.dialog.NetworkErrorDialogHelper
import com.melralin.common.dialog.NormalDialogHelper
import com.melralin.common_jvm.extension.number.toDateString

/**
 * Two-button confirm dialog built with DefaultDialogHelper; negButtonCallback defaults to null, so
 * callers may pass only the positive handler.
 */
fun Activity.showAlertDialog(
    message: String,
    pBtnTitle: String,
    nBtnTitle: String,
    posButtonCallback: DialogPositiveCallback?,
    negButtonCallback: DialogNegativeCallback? = null
) {
    // The extension is declared on Activity but needs BaseActivity's popupDialog field; any other
    // activity gets no dialog and no error.
    if (this !is BaseActivity) {
        return
    }
    // Skips showing a dialog on an activity that is finishing, whose window may already be going
    // away.
    if (this.isFinishing) {
        return
    }
    // The old dialog must be dismissed before popupDialog is reassigned below, or it would stay on
    // screen with no reference left to close it.
    popupDialog?.dismiss()
    val dialogHelper = DefaultDialogHelper(this)
    dialogHelper.positive.visibility = View.VISIBLE
    // Visibility is set on every call rather than taken from the layout; the OK variants set this
    // same view to GONE.
    dialogHelper.negitive.visibility = View.VISIBLE
    dialogHelper.messageTv.text = message
    dialogHelper.positive.text = pBtnTitle
    dialogHelper.negitive.text = nBtnTitle
    dialogHelper.positiveClickListener { posButtonCallback?.onPositiveClicked() }
    dialogHelper.negativeClickListener { negButtonCallback?.onNegativeCallback() }
    // Texts and listeners are set before create(); the created dialog is kept in popupDialog so
    // the next call can dismiss it.
    popupDialog = dialogHelper.create()
    popupDialog?.show()
}


/**
 * Same flow and arguments as showAlertDialog, but built with NormalDialogHelper instead of
 * DefaultDialogHelper.
 */
fun Activity.showNormalAlertDialog(
    message: String,
    pBtnTitle: String,
    nBtnTitle: String,
    posButtonCallback: DialogPositiveCallback?,
    negButtonCallback: DialogNegativeCallback? = null
) {
    if (this !is BaseActivity) {
        return
    }
    if (this.isFinishing) {
        return
    }
    popupDialog?.dismiss()
    val dialogHelper = NormalDialogHelper(this)
    dialogHelper.positive.visibility = View.VISIBLE
    dialogHelper.negitive.visibility = View.VISIBLE
    dialogHelper.messageTv.text = message
    dialogHelper.positive.text = pBtnTitle
    dialogHelper.negitive.text = nBtnTitle
    dialogHelper.positiveClickListener { posButtonCallback?.onPositiveClicked() }
    dialogHelper.negativeClickListener { negButtonCallback?.onNegativeCallback() }
    popupDialog = dialogHelper.create()
    popupDialog?.show()
}

/**
 * Body matches showNormalAlertDialog line for line: same helper, same visibility, texts and
 * listeners.
 */
fun Activity.showNormalNoRedAlertDialog(
    message: String,
    pBtnTitle: String,
    nBtnTitle: String,
    posButtonCallback: DialogPositiveCallback?,
    negButtonCallback: DialogNegativeCallback? = null
) {
    if (this !is BaseActivity) {
        return
    }
    if (this.isFinishing) {
        return
    }
    popupDialog?.dismiss()
    val dialogHelper = NormalDialogHelper(this)
    dialogHelper.positive.visibility = View.VISIBLE
    dialogHelper.negitive.visibility = View.VISIBLE
    dialogHelper.messageTv.text = message
    dialogHelper.positive.text = pBtnTitle
    dialogHelper.negitive.text = nBtnTitle
    dialogHelper.positiveClickListener { posButtonCallback?.onPositiveClicked() }
    dialogHelper.negativeClickListener { negButtonCallback?.onNegativeCallback() }
    popupDialog = dialogHelper.create()
    popupDialog?.show()
}

/**
 * Single-button variant: negitive is hidden, so only the positive button and its optional callback
 * remain.
 */
fun Activity.showOKAlertDialog(
    message: String,
    pBtnTitle: String,
    posButtonCallback: DialogPositiveCallback? = null
) {
    if (this !is BaseActivity) {
        return
    }

    if (this.isFinishing) {
        return
    }
    popupDialog?.dismiss()
    val dialogHelper = DefaultDialogHelper(this)
    dialogHelper.positive.visibility = View.VISIBLE
    dialogHelper.negitive.visibility = View.GONE
    dialogHelper.messageTv.text = message
    dialogHelper.positive.text = pBtnTitle
    dialogHelper.positiveClickListener { posButtonCallback?.onPositiveClicked() }
    popupDialog = dialogHelper.create()
    popupDialog?.show()
}

/**
 * Overload that also passes isCanceled to the helper's setCancelable before create().
 */
fun Activity.showOKAlertDialog(
    message: String,
    pBtnTitle: String,
    isCanceled: Boolean,
    posButtonCallback: DialogPositiveCallback? = null
) {
    if (this !is BaseActivity) {
        return
    }

    if (this.isFinishing) {
        return
    }
    popupDialog?.dismiss()
    val dialogHelper = DefaultDialogHelper(this)
    dialogHelper.positive.visibility = View.VISIBLE
    dialogHelper.negitive.visibility = View.GONE
    dialogHelper.messageTv.text = message
    dialogHelper.positive.text = pBtnTitle
    dialogHelper.setCancelable(isCanceled)
    dialogHelper.positiveClickListener { posButtonCallback?.onPositiveClicked() }
    popupDialog = dialogHelper.create()
    popupDialog?.show()
}

/**
 * Single-button dialog that also fills titleTv and makes both titleTv and dvTitle visible.
 */
fun Activity.showOKAlertWithTitleDialog(
    title: String,
    message: String,
    pBtnTitle: String,
    posButtonCallback: DialogPositiveCallback? = null
) {
    if (this !is BaseActivity) {
        return
    }
    if (this.isFinishing) {
        return
    }
    popupDialog?.dismiss()
    val dialogHelper = DefaultDialogHelper(this)
    dialogHelper.positive.visibility = View.VISIBLE
    dialogHelper.negitive.visibility = View.GONE
    dialogHelper.dvTitle.visible()
    dialogHelper.messageTv.text = message
    dialogHelper.positive.text = pBtnTitle
    dialogHelper.titleTv.text = title
    dialogHelper.titleTv.visible()
    dialogHelper.dvTitle.visible()
    dialogHelper.positiveClickListener { posButtonCallback?.onPositiveClicked() }
    popupDialog = dialogHelper.create()
    popupDialog?.show()
}

/**
 * Network-error dialog; no texts are set here, so its content comes from NetworkErrorDialogHelper.
 */
fun Activity.showInternalAlertDialog(
    closeButtonCallback: DialogPositiveCallback? = null
) {
    if (this !is BaseActivity) {
        return
    }
    if (this.isFinishing) {
        return
    }
    popupDialog?.dismiss()
    val dialogHelper = NetworkErrorDialogHelper(this)
    dialogHelper.setCancelable(true)
    dialogHelper.setCancelable(true)
    dialogHelper.positiveClickListener {
        // popupDialog is dismissed before closeButtonCallback runs, even when the callback is
        // null.
        this.popupDialog?.dismiss()
        closeButtonCallback?.onPositiveClicked()
    }
    popupDialog = dialogHelper.create()
    popupDialog?.show()
}

/**
 * Offline-mode prompt; only the confirm callback is passed on, and the back key is handled
 * separately below.
 */
fun Activity.showGoToOfflineAlertDialog(
    offlineModeConfirmCallback: DialogPositiveCallback? = null,
) {
    if (this !is BaseActivity) {
        return
    }
    if (this.isFinishing) {
        return
    }
    popupDialog?.dismiss()
    val dialogHelper = GoToOfflineDialogHelper(this)
    dialogHelper.setCancelable(true)
    dialogHelper.setCancelable(true)
    dialogHelper.positiveClickListener {
        offlineModeConfirmCallback?.onPositiveClicked()
    }
    popupDialog = dialogHelper.create()
    // Back key closes the dialog and finishes the activity
    popupDialog?.setOnKeyListener { dialogInterface: DialogInterface, keyCode: Int, _: KeyEvent? ->
        return@setOnKeyListener when (keyCode) {
            4 -> {
                popupDialog?.dismiss()
                // The activity is finished right after the dialog is dismissed, so backing out
                // leaves this screen entirely.
                finish()
                true
            }

            else -> false
        }
    }
    popupDialog?.show()
}

/**
 * Maintenance notice with one OK button; the end time endAt is formatted with toDateString and
 * placed in the message.
 */
fun Activity.showMaintenanceAlertDialog(
    msg: String,
    endAt: Long
) {
    if (this !is BaseActivity) {
        return
    }

    if (this.isFinishing) {
        return
    }

    // Example: msg "Down" yields "Down " + "\n " + maintenance text + " \n " + formatted end-date
    // string.
    val maintenanceOverMsg = "\n " +
            getString(com.melralin.common.R.string.message_maintenance) +
            " \n " +
            getString(
                com.melralin.common.R.string.server_maintenance_end_date_format,
                endAt.toDateString()
            )

    popupDialog?.dismiss()
    val dialogHelper = DefaultDialogHelper(this)
    dialogHelper.positive.visibility = View.VISIBLE
    dialogHelper.negitive.visibility = View.GONE
    // The divider is hidden along with the negative button, since only one button shows.
    dialogHelper.divider.visibility = View.GONE
    // Not cancelable, so the OK button is the only way out of this dialog.
    dialogHelper.setCancelable(false)
    dialogHelper.messageTv.text = "$msg $maintenanceOverMsg"
    dialogHelper.positive.text = getString(com.melralin.common.R.string.OK)
    dialogHelper.positiveClickListener {
        // Tapping OK kills the app's own process via killProcess(myPid()), without calling
        // finish() or any callback.
        android.os.Process.killProcess(android.os.Process.myPid())
    }
    popupDialog = dialogHelper.create()
    popupDialog?.show()
}


/**
 * Update prompt that always shows both buttons, labelled yes and cancel; isForce changes only the
 * message text.
 */
fun Activity.showUpdateDialog(
    isForce: Boolean,
    posButtonCallback: DialogPositiveCallback?,
    negButtonCallback: DialogNegativeCallback?
) {
    if (this !is BaseActivity) {
        return
    }
    if (this.isFinishing) {
        return
    }
    // isForce true selects popup_update_required, and false selects popup_updates_available.
    val message = if (isForce)
        getString(com.melralin.common.R.string.popup_update_required)
    else
        getString(com.melralin.common.R.string.popup_updates_available)
    popupDialog?.dismiss()
    val dialogHelper = DefaultDialogHelper(this)
    dialogHelper.positive.visibility = View.VISIBLE
    dialogHelper.negitive.visibility = View.VISIBLE
    dialogHelper.messageTv.text = message
    dialogHelper.positive.text = getString(com.melralin.common.R.string.yes)
    dialogHelper.negitive.text = getString(com.melralin.common.R.string.cancel)
    dialogHelper.positiveClickListener { posButtonCallback?.onPositiveClicked() }
    dialogHelper.negativeClickListener { negButtonCallback?.onNegativeCallback() }
    popupDialog = dialogHelper.create()
    popupDialog?.show()
}
