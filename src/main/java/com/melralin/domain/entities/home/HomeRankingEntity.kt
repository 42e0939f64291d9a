/*
 * Groups five immutable ranking lists; four share one item shape that holds an id, a thumbnail
 * URL, a name and an author.
 */
package com.melralin.domain.entities.home

data class HomeRankingEntity(
    val comics: List<RankingItem>,
    val ecomics: List<RankingItem>,
    val novels: List<RankingItem>,
    val enovels: List<RankingItem>,
    val otm: List<RankingItemOtm>
) {
    data class RankingItem(
        val titleId: Int,
        val thumbUrl: String,
        val name: String,
        val author: String
    )

    /**
     * Repeats every RankingItem field and adds a new flag, a trend value and a ranking number.
     */
    data class RankingItemOtm(
        val titleId: Int,
        val thumbUrl: String,
        val name: String,
        val author: String,
        val isNew: Boolean,
        val trend: Int,
        val ranking: Int
    )
}
