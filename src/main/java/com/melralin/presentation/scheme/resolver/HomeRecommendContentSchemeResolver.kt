/*
 * Opens a recommended content item from either of two link forms, using a navigator resolved
 * lazily through Koin. process reads an integer id from the link and passes it to the navigator,
 * then returns true. When no integer can be read it returns false without navigating.
 */
package com.melralin.presentation.scheme.resolver

import android.app.Activity
import android.net.Uri
import com.melralin.common_jvm.extension.nullable.default
import com.melralin.navigation.main.home.HomeContentListNavigator
import com.melralin.navigation.scheme.SchemeManager
import org.koin.core.KoinComponent
import org.koin.core.inject

class HomeRecommendContentSchemeResolver:
    SchemeManager.AbstractSchemeResolver(
        deepLink = HomeRecommendContentSchemeResolver.deepLink,
        appLink = HomeRecommendContentSchemeResolver.appLink
    ), KoinComponent {

    private val homeContentListNavigator: HomeContentListNavigator by inject()

    override fun process(activity: Activity, params: Map<String, String>, url: String): Boolean {
        val contentId = if (url.startsWith(appLink)) {
            val uri = Uri.parse(url)
            uri.getQueryParameter("contentId").default("0").toIntOrNull()
        } else {
            url.replace("$deepLink/", "").toIntOrNull()
        }

        return if (contentId != null) {
            homeContentListNavigator.openRecommendContent(activity, contentId)
            true
        } else {
            false
        }
    }

    override val deeplinkType: SchemeManager.DeeplinkType
        get() = SchemeManager.DeeplinkType.CONTENT_LIST

    companion object {
        const val deepLink = "melralin://contentslist"
        const val appLink = "https://www.comicapp.example/content"
    }
}
