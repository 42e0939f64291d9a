/*
 * Immutable ranking lists for the home screen, one list per content category.
 */
package com.melralin.home.model

data class HomeRanking(
    val comics: List<RankingItem>,
    val ecomics: List<RankingItem>,
    val novels: List<RankingItem>,
    val enovels: List<RankingItem>
) {
    /**
     * One ranked entry, the element type of all four lists.
     */
    data class RankingItem(
        val titleId: Int,
        val thumbUrl: String,
        val name: String,
        val author: String
    )
}
