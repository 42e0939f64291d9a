/*
 * Maps the bookshelf favourite deep link and app link to the main screen's favourite comics tab,
 * switching the tab only when the link reaches a MainActivity.
 */
package com.melralin.presentation.scheme.resolver

import android.app.Activity

import com.melralin.main.MainActivity
import com.melralin.navigation.main.MainChildScreen
import com.melralin.navigation.scheme.SchemeManager

class BookShelfSchemeResolver : SchemeManager.AbstractSchemeResolver(deepLink, appLink) {
    companion object {
        const val deepLink = "melralin://favorite"
        const val appLink = "https://www.comic-reader.example/bookshelf"
    }
    override val deeplinkType: SchemeManager.DeeplinkType get() {
        return SchemeManager.DeeplinkType.BOOKSHELF
    }

    /**
     * Reports the link as handled even when the activity is not MainActivity, and in that case
     * nothing changes on screen.
     */
    override fun process(activity: Activity, params: Map<String, String>, url: String): Boolean {
        if (activity is MainActivity) {
            activity.changeChildScreen(MainChildScreen.BOOK_SHELF_COMIC_FAVORITE)
        }
        return true
    }
}
