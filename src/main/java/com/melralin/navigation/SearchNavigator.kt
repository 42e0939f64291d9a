/*
 * Declares opening search from any Context; unlike AppNavigator.gotoSearchScreen, it takes no
 * keyword id.
 */
package com.melralin.navigation

import android.content.Context

interface SearchNavigator {
    fun goToSearch(context: Context)
}
