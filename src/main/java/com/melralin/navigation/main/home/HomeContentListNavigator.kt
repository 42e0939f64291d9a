/*
 * Contract for opening a recommended content item by its ID from a given Activity.
 */
package com.melralin.navigation.main.home

import android.app.Activity

interface HomeContentListNavigator {
    fun openRecommendContent(activity: Activity, contentId: Int)
}
