/*
 * Declares opening the screen for one hashtag, chosen by its integer id.
 */
package com.melralin.navigation

import android.app.Activity

interface HashTagNavigator {
    fun openHashTag(activity: Activity, hashTagID : Int)
}
