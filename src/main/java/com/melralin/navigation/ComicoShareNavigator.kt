/*
 * Declares a single share action that needs only the calling Activity.
 */
package com.melralin.navigation

import android.app.Activity

interface ComicoShareNavigator {
    fun openShare(
        activity: Activity
    )
}
