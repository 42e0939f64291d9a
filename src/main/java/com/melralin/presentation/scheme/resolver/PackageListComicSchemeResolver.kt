/*
 * Opens a single comic package from a link that ends in its numeric id, using the injected package
 * navigator. process strips whichever known prefix the URL starts with. It returns false when what
 * remains is not an integer.
 */
package com.melralin.presentation.scheme.resolver

import android.app.Activity
import com.melralin.navigation.PackageNavigator
import com.melralin.navigation.scheme.SchemeManager
import org.koin.core.KoinComponent
import org.koin.core.inject

class PackageListComicSchemeResolver:
    SchemeManager.AbstractSchemeResolver(
        deepLink = PackageListComicSchemeResolver.deepLink,
        appLink = PackageListComicSchemeResolver.appLink
    ), KoinComponent {

    private val packageNavigator: PackageNavigator by inject()

    override fun process(activity: Activity, params: Map<String, String>, url: String): Boolean {
        val packageId = if (url.startsWith(appLink)) {
            url.replace("$appLink/", "").toIntOrNull()
        } else {
            url.replace("$deepLink/", "").toIntOrNull()
        }

        return if (packageId != null) {
            packageNavigator.openPackageActivity(activity, packageId, true)
            true
        } else {
            false
        }
    }

    override val deeplinkType: SchemeManager.DeeplinkType
        get() = SchemeManager.DeeplinkType.PACKAGE_LIST

    companion object {
        const val deepLink = "melralin://package/comic"
        const val appLink = "https://www.comicapp.example/packages/comic"
    }
}
