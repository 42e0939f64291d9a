/*
 * Declares opening an event identified by a type string together with an integer id.
 */
package com.melralin.navigation

import android.app.Activity

interface EventNavigator {
    fun openEvent(
        activity: Activity,
        eventType: String,
        eventId: Int
    )
}
