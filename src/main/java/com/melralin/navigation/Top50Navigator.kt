/*
 * Declares a single call that opens the top-50 screen from an Activity.
 */
package com.melralin.navigation

import android.app.Activity

interface Top50Navigator {
    fun openTop50(activity: Activity)
}
