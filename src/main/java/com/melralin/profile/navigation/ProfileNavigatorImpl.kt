/*
 * Opens the terms and privacy pages through the internal web navigator, using URLs given at
 * construction, and opens the profile info screen expecting a result.
 */
package com.melralin.profile.navigation

import android.app.Activity
import android.content.Intent
import com.melralin.navigation.InternalWebNavigator
import com.melralin.navigation.profile.ProfileNavigator
import com.melralin.profile.views.ProfileInfoActivity
import java.util.HashMap

class ProfileNavigatorImpl(
    private val internalWebNavigator: InternalWebNavigator,
    private val termURl: String,
    private val privacyUrl: String
) : ProfileNavigator {

    override fun openTerms(activity: Activity) {
        openInternalWebActivity(activity, termURl, "")
    }

    override fun openPrivacy(activity: Activity) {
        openInternalWebActivity(activity, privacyUrl, "")
    }

    override fun openProfileInfoScreen(activity: Activity, requestCode: Int, returnId: Int) {
        val intent = Intent(activity, ProfileInfoActivity::class.java)
        // Passes returnId under the RETURN_ID extra key, while the result comes back to the caller
        // under requestCode.
        intent.putExtra("RETURN_ID", returnId)
        activity.startActivityForResult(intent, requestCode)
    }

    private fun openInternalWebActivity(activity: Activity, url: String, title: String) {
        // Each call builds a fresh, empty HashMap of extras for the web navigator.
        val map = HashMap<String, String>()
        internalWebNavigator.openWeb(activity, url, title, map)
    }
}
