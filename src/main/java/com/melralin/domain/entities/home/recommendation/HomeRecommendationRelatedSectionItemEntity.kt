/*
 * Immutable data for a titled section holding an ordered list of related items, each a nested
 * value.
 */
package com.melralin.domain.entities.home.recommendation

import com.melralin.domain.entities.ThumbnailUrlEntity

data class HomeRecommendationRelatedSectionItemEntity(
    val titleName: String,
    val titleList: List<HomeRelatedItemEntity>
) {

    /**
     * One related item: a thumbnail, several text fields, an integer id and a name.
     */
    data class HomeRelatedItemEntity(
        val thumbnail: ThumbnailUrlEntity,
        val copy: String,
        val author: String,
        val type: String,
        val level: String,
        val id: Int,
        val name: String
    )
}
