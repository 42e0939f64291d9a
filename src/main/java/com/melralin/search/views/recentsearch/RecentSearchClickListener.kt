/*
 * Callback for reacting when a recent search entry is tapped.
 */
package com.melralin.search.views.recentsearch

import com.melralin.search.models.RecentSearch

interface RecentSearchClickListener {
    fun onRecentSearchClick(recentSearch: RecentSearch)
}
