/*
 * Contract for opening social-account linking, in a normal or forced form.
 */
package com.melralin.navigation.profile

import android.app.Activity

interface LinkSNSNavigator {
    fun openLinkSNS(activity: Activity)
    fun openForceLinkSNS(activity: Activity)
}
