/*
 * Contract for opening profile info or account linking, and refreshing user state.
 */
package com.melralin.navigation.profile

import android.app.Activity

interface ProfileInfoNavigator {
    fun openProfileInfo(activity: Activity)
    fun openProfileLinkAccount(activity: Activity, requestCode: Int = 0)
    fun updateUserState()
}
