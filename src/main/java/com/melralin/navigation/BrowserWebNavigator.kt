/*
 * Declares a single call that opens a given URL string from an Activity.
 */
package com.melralin.navigation

import android.app.Activity

interface BrowserWebNavigator {
    fun openWeb(
        activity: Activity,
        url: String,
    )
}
