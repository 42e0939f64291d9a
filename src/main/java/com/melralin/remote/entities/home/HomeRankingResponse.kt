/*
 * Holds a ranking response as four lists of one shared RankingItem shape; each item nests its
 * isNew flag in a separate status object.
 */
package com.melralin.remote.entities.home

import com.melralin.remote.entities.ThumbnailUrl

data class HomeRankingResponse(
    val titles: List<RankingItem>,
    val books: List<RankingItem>,
    val novel: List<RankingItem>,
    val enovel: List<RankingItem>,
) {
    data class RankingItem(
        val id: Int,
        val thumbnailUrl: ThumbnailUrl,
        val name: String,
        val author: String,
        val copy: String,
        val rankingTrend: Int,
        val status: RankingItemStatus,
    )

    data class RankingItemStatus(
        val isNew: Boolean,
    )
}
