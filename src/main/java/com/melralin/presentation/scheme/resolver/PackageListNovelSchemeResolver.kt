/*
 * Opens a single novel package from a link that ends in its numeric id. Parsing matches the comic
 * package resolver, and only the flag passed to the navigator differs.
 */
package com.melralin.presentation.scheme.resolver

import android.app.Activity
import com.melralin.navigation.PackageNavigator
import com.melralin.navigation.scheme.SchemeManager
import org.koin.core.KoinComponent
import org.koin.core.inject

class PackageListNovelSchemeResolver:
    SchemeManager.AbstractSchemeResolver(
        deepLink = PackageListNovelSchemeResolver.deepLink,
        appLink = PackageListNovelSchemeResolver.appLink
    ), KoinComponent {

    private val packageNavigator: PackageNavigator by inject()

    override fun process(activity: Activity, params: Map<String, String>, url: String): Boolean {
        val packageId = if (url.startsWith(appLink)) {
            url.replace("$appLink/", "").toIntOrNull()
        } else {
            url.replace("$deepLink/", "").toIntOrNull()
        }

        return if (packageId != null) {
            // Passes false here, where the comic resolver passes true for the same call.
            packageNavigator.openPackageActivity(activity, packageId, false)
            true
        } else {
            false
        }
    }

    override val deeplinkType: SchemeManager.DeeplinkType
        get() = SchemeManager.DeeplinkType.PACKAGE_LIST

    companion object {
        const val deepLink = "melralin://package/novel"
        const val appLink = "https://www.comicapp.example/packages/novel"
    }
}
