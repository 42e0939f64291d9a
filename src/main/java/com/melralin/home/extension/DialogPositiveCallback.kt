/*
 * Positive-button handler: it gets the birthday on a first ask, and gotoProfile after a prior
 * denial.
 */
package com.melralin.home.extension

interface DialogPositiveCallback {
    fun onPositiveClicked(mVerifyBirthDay: String)
    fun gotoProfile()
}
