/*
 * Lets item binders report a tapped recommendation back to their host.
 */
package com.melralin.search.views.recommendsearch

import com.melralin.search.models.RecommendSearchModel

interface RecommendSearchClickListener {
    fun onRecommendSearchClick(title: RecommendSearchModel)
}
