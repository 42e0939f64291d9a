/*
 * Holds the keyword text of a single recent search.
 */
package com.melralin.search.models

data class RecentSearch(
    val keySearch: String
)
