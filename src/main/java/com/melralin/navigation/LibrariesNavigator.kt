/*
 * Declares hooks for analytics, push-token, deep-link, ad and Singular setup. The deep-link string
 * is read and cleared through two separate calls.
 */
package com.melralin.navigation

import android.app.Activity
import android.content.Context

interface LibrariesNavigator {

    fun registerHuaweiAnalytic()
    fun setFcmDeviceToken(token: String)
    fun getSingularDeepLink(): String
    fun clearSingularDeepLink()
    fun registerAdManagement(activity: Activity)
    fun registerSingular(context: Context, userId: Long)

}
