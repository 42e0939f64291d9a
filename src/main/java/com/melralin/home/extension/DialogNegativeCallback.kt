/*
 * Callback that showVerifyAgePopUp invokes when the negative button is clicked.
 */
package com.melralin.home.extension

interface DialogNegativeCallback {
    fun onNegativeCallback()
}
