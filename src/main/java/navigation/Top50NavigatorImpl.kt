/*
 * Launches Top50Activity from the given activity through an explicit Intent, adding no extras or
 * flags.
 */
package navigation

import android.app.Activity
import android.content.Intent

import com.melralin.navigation.Top50Navigator
import com.melralin.search_filter.Top50Activity

class Top50NavigatorImpl : Top50Navigator {

    override fun openTop50(activity: Activity) {
        activity.startActivity(Intent(activity, Top50Activity::class.java))
    }

}
