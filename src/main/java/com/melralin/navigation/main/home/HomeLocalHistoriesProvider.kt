/*
 * Contract for merging home history entries with local ones and for resetting cached data for a
 * single title.
 */
package com.melralin.navigation.main.home

interface HomeLocalHistoriesProvider {
    fun mergeWithLocalHistories(homeHistories: List<HomeLocalHistoryEntity>): List<HomeLocalHistoryEntity>
    fun resetCacheTitleItem(titleId: Int)
}
