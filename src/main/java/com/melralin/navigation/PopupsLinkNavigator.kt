/*
 * Declares opening a target string along with two extra string parameters.
 */
package com.melralin.navigation

import android.app.Activity

interface PopupsLinkNavigator {
    fun open(activity: Activity, target: String, param1: String, param2: String)
}
