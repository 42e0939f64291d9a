/*
 * Declares a single call that opens the gacha screen from an Activity.
 */
package com.melralin.navigation

import android.app.Activity

interface GachaNavigator {
    fun openGachaActivity(
        activity: Activity,
    )
}
