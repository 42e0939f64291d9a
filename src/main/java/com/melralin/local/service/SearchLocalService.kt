/*
 * Declares local search storage: selection filters per content type, recent searches that can be
 * added or cleared, and a keyword send operation.
 */
package com.melralin.local.service

interface SearchLocalService {
    fun updateSelectionFilters(contentType: String, filters: List<String>): Boolean
    fun getRecentSearchData(): List<String>
    fun updateRecentSearchData(recentSearch: String): Boolean
    fun clearAllRecentSearchData(): Boolean
    fun getSelectionFilters(): MutableMap<String, List<String>>
    fun sendKoostData(keySearch: String): Boolean
}
