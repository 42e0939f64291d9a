/*
 * Opens the package list screen for its deep link or app link, using a navigator resolved lazily
 * through Koin on first use.
 */
package com.melralin.presentation.scheme.resolver

import android.app.Activity
import com.melralin.navigation.PackageNavigator
import com.melralin.navigation.scheme.SchemeManager
import org.koin.core.KoinComponent
import org.koin.core.inject

class PackageListSchemeResolver:
    SchemeManager.AbstractSchemeResolver(
        deepLink = PackageListSchemeResolver.deepLink,
        appLink = PackageListSchemeResolver.appLink
    ), KoinComponent {

    private val packageNavigator: PackageNavigator by inject()

    /**
     * The URL and params are not read, so any link handed to this resolver opens the same list and
     * counts as handled.
     */
    override fun process(activity: Activity, params: Map<String, String>, url: String): Boolean {
        packageNavigator.openPackageListActivity(activity)
        return true
    }

    override val deeplinkType: SchemeManager.DeeplinkType
        get() = SchemeManager.DeeplinkType.PACKAGE_LIST

    companion object {
        const val deepLink = "melralin://package/list"
        const val appLink = "https://www.comicapp.example/packages"
    }
}
