/*
 * Contract for a check that runs against a ComponentActivity.
 */
package com.melralin.navigation.topup

import androidx.activity.ComponentActivity

interface UnconsumeCheckerNavigator {

    fun check(activity: ComponentActivity)
}
