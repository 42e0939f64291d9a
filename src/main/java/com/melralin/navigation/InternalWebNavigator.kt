/*
 * Declares opening a URL with a title and a HashMap of string headers, from an Activity.
 */
package com.melralin.navigation

import android.app.Activity
import java.util.HashMap

interface InternalWebNavigator {
    fun openWeb(
        activity: Activity,
        url: String,
        title : String,
        headers: HashMap<String, String>
    )
}
