/*
 * Contract for opening the profile info screen, privacy page and terms page.
 */
package com.melralin.navigation.profile

import android.app.Activity

interface ProfileNavigator {
    fun openProfileInfoScreen(activity: Activity, requestCode: Int = 0, returnId: Int = 0)
    fun openPrivacy(activity: Activity)
    fun openTerms(activity: Activity)
}
