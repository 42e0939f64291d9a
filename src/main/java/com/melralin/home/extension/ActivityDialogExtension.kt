/*
 * Configures and shows the age-verification dialog from any Activity. Both functions set up
 * VerifyAgeDialogHelper the same way: they apply the denied status, fill the birthday text and
 * field, show both buttons, make the dialog non-cancelable, and call openChooseBirthdayFirst when
 * there was no earlier denial. showVerifyAgePopUp then attaches the two callbacks and shows the
 * dialog itself. buildVerifyAgePopUp leaves the rest of the setup to the caller's lambda and
 * returns the dialog without showing it.
 */
package com.melralin.home.extension

import android.app.Activity
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.melralin.home.dialog.VerifyAgeDialogHelper

fun Activity.showVerifyAgePopUp(
    posButtonCallback: DialogPositiveCallback? = null,
    nevButtonCallBack: DialogNegativeCallback? = null,
    deniedBefore: Boolean = false,
    currentBirthDay: String = ""
) {
    // Returns before building anything, so no dialog is attached to an activity that is going
    // away.
    if (this.isFinishing || this.isDestroyed) return
    val dialogHelper = VerifyAgeDialogHelper(this)
        .apply {
            updateVerifyAgeByDeniedStatus(this@showVerifyAgePopUp, deniedBefore)
            chooseBirthDayTv.text = currentBirthDay
            // Seeded with the current birthday, so the positive click reports that value even if
            // no new date is picked.
            mVerifyBirthDay = currentBirthDay
            positive.visibility = View.VISIBLE
            negative.visibility = View.VISIBLE
            setCancelable(false)
            if (!deniedBefore) {
                openChooseBirthdayFirst()
            }
            // After an earlier denial the positive button goes to gotoProfile. Otherwise it passes
            // the held birthday. A null callback makes the click do nothing.
            positiveClickListener {
                if (deniedBefore)
                    posButtonCallback?.gotoProfile()
                else
                    posButtonCallback?.onPositiveClicked(mVerifyBirthDay)
            }
            negativeClickListener { nevButtonCallBack?.onNegativeCallback() }

            if (!deniedBefore) {
                setUpChooseBirthdayEvent()
            }
        }

    dialogHelper
        .create()
        .show()
}

fun Activity.buildVerifyAgePopUp(
    func: VerifyAgeDialogHelper.() -> Unit,
    currentBirthDay: String = "",
    deniedBefore: Boolean = false
): AlertDialog =
    VerifyAgeDialogHelper(this)
        .apply {
            updateVerifyAgeByDeniedStatus(this@buildVerifyAgePopUp, deniedBefore)
            chooseBirthDayTv.text = currentBirthDay
            mVerifyBirthDay = currentBirthDay
            positive.visibility = View.VISIBLE
            negative.visibility = View.VISIBLE
            setCancelable(false)
            if (!deniedBefore) {
                openChooseBirthdayFirst()
            }
            // Runs after the defaults, so the lambda can override them and must attach its own
            // click listeners.
            func()
        }
        .create()
