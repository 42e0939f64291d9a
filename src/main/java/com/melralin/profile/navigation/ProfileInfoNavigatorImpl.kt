/*
 * Opens the profile info and link-account screens from a given activity, each by an explicit
 * intent to its activity class.
 */
package com.melralin.profile.navigation

import android.app.Activity
import android.content.Intent
import com.melralin.navigation.profile.ProfileInfoNavigator
import com.melralin.profile.views.ProfileInfoActivity
import com.melralin.profile.views.ProfileLinkAccountActivity

class ProfileInfoNavigatorImpl : ProfileInfoNavigator {
    override fun openProfileInfo(activity: Activity) {
        activity.startActivity(Intent(activity, ProfileInfoActivity::class.java))
    }

    override fun openProfileLinkAccount(activity: Activity, requestCode: Int) {
        val intent = Intent(activity, ProfileLinkAccountActivity::class.java)
        // A request code of zero means no result is wanted, so the screen starts without
        // startActivityForResult.
        if (requestCode != 0) {
            activity.startActivityForResult(intent, requestCode)
        } else {
            activity.startActivity(intent)
        }
    }

    override fun updateUserState() {}
}
