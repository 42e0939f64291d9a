/*
 * Routes an in-app URL to an activity that handles deep links itself, to the main screen, or to
 * the first matching resolver. Both collaborators are injected lazily through Koin. Resolvers must
 * already be registered in SchemeManager for any URL to match.
 */
package com.melralin.navigation.scheme

import android.app.Activity
import com.melralin.navigation.main.MainChildScreen
import com.melralin.navigation.main.MainNavigator
import org.koin.core.KoinComponent
import org.koin.core.inject

class InternalSchemeManager : KoinComponent {
    private val schemeManager: SchemeManager by inject()
    private val mainNavigator: MainNavigator by inject()

    /**
     * A null URL is ignored. This path calls the resolver directly, so the prefix rewrite and
     * clipboard clearing in SchemeManager.process never run here.
     */
    fun process(activity: Activity, url: String?) {
        if (url != null) {
            val processUrl = url.trim()
            // Such activities get the trimmed URL without any resolver checking it.
            if (activity is MainNavigator.StartChildScreenFromDeepLink) {
                activity.startChildScreenFromDeepLink(processUrl)
            } else {
                schemeManager.checkValid(processUrl)?.let { schemeResolver ->//checkValidUrl check với tất cả các resolver,
                    if (isNeedStartMainActivity(schemeResolver.deeplinkType)) {
                        // Types listed in isNeedStartMainActivity open the main screen on its HOME
                        // child, with the URL passed along.
                        mainNavigator.openMain(
                            activity,
                            processUrl,
                            MainChildScreen.HOME
                        )
                    } else {
                        val result = schemeResolver.process(activity, processUrl)//resolver nào mặc định url này thì nó sẽ xử lý

                        if (result == SchemeManager.SchemeResolveResult.SUCCESS) {
                        }
                    }
                }
            }
        }
    }

    private fun isNeedStartMainActivity(deeplinkType: SchemeManager.DeeplinkType): Boolean {
        return when (deeplinkType) {
            SchemeManager.DeeplinkType.HOME -> true
            SchemeManager.DeeplinkType.BOOKSHELF -> true
            SchemeManager.DeeplinkType.INVENTORY -> true
            SchemeManager.DeeplinkType.PROFILE -> true
            SchemeManager.DeeplinkType.COMIC -> true
            else -> false
        }
    }
}
