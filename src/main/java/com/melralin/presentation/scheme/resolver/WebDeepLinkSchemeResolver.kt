/*
 * Sends web links that do not mention the app's own host to any app that can view them, and
 * declines links that do mention it.
 */
package com.melralin.presentation.scheme.resolver

import android.app.Activity
import android.content.Intent
import android.net.Uri

import com.melralin.navigation.InternalWebNavigator
import com.melralin.navigation.scheme.SchemeManager.AbstractSchemeResolver
import com.melralin.navigation.scheme.SchemeManager.DeeplinkType
import com.melralin.presentation.R

import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * Both prefixes are the bare "http", which "https" URLs also start with.
 */
class WebDeepLinkSchemeResolver: AbstractSchemeResolver("http", "http"), KoinComponent {
    override fun isValidUrl(url: String): Boolean {
        return url.startsWith(deepLink) || url.startsWith(appLink)
    }

    private val internalWebNavigator: InternalWebNavigator by inject()

    // Links outside the app's own host are opened in an external viewer.
    override fun process(activity: Activity, params: Map<String, String>, url: String): Boolean {
        // This is a contains check, so the host text anywhere in the URL, even in a path or query,
        // makes this return false.
        if (url.contains(activity.getString(R.string.host))) return false
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        return true
    }

    override val deeplinkType: DeeplinkType get() = DeeplinkType.BOOKSHELF
}
