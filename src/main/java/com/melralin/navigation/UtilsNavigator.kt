/*
 * Declares app-level helpers: logout, a notification-off check, device-token and channel-id
 * strings, the last-read value for a title, getting and resetting the access token, and the
 * chapter sort order.
 */
package com.melralin.navigation

import android.content.Context
import com.melralin.navigation.title_detail.TitleContentType

interface UtilsNavigator {

    fun logout()
    fun isNotificationOff(context: Context): Boolean
    fun getDeviceTokenEncodeUrl(): String
    fun getLineChanelId(context: Context): String
    fun getLastReadTitle(titleId: Int, titleContentType: TitleContentType): Int
    fun getAccessToken(): String
    fun resetAccessToken()
    fun isSortAsAscChapter(): Boolean
}
