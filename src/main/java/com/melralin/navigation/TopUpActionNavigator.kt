/*
 * Declares opening the user profile with a request code, and refreshing the user's state.
 */
package com.melralin.navigation

import android.app.Activity

interface TopUpActionNavigator {
    fun gotoUserProfileActivity(activity: Activity, requestCode: Int)
    fun updateUserState()

}
