/*
 * Single-method listener invoked for a dialog's negative action.
 */
package com.melralin.common.extension

interface DialogNegativeCallback {
    fun onNegativeCallback()
}
