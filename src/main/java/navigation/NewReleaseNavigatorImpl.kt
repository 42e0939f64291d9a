/*
 * Starts NewReleaseActivity through an explicit Intent, using the caller's activity as both the
 * context and the launcher.
 */
package navigation

import android.app.Activity
import android.content.Intent

import com.melralin.navigation.NewReleaseNavigator
import com.melralin.search_filter.NewReleaseActivity

class NewReleaseNavigatorImpl: NewReleaseNavigator {
    override fun openNewRelease(activity: Activity) {
        activity.startActivity(Intent(activity, NewReleaseActivity::class.java))
    }
}
