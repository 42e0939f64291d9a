/*
 * Opens the search screen by starting SearchActivity with an explicit intent from the given
 * context.
 */
package com.melralin.search.navigation

import android.content.Context
import android.content.Intent
import com.melralin.navigation.SearchNavigator
import com.melralin.search.SearchActivity

internal class SearchNavigatorImpl : SearchNavigator {
    override fun goToSearch(context: Context) {
        val intent = Intent(context, SearchActivity::class.java)
        context.startActivity(intent)
    }
}
