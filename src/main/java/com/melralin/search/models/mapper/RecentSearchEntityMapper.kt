/*
 * Wraps each recent search query string, unchanged, in a RecentSearch.
 */
package com.melralin.search.models.mapper

import com.melralin.common_jvm.mapper.Mapper
import com.melralin.search.models.RecentSearch

class RecentSearchEntityMapper : Mapper<String,RecentSearch>() {
    override fun map(input: String): RecentSearch {
        return RecentSearch(input)
    }
}
