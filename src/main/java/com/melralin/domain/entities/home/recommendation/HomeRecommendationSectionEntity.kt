/*
 * Immutable wrapper holding the ordered list of recommendation section items.
 */
package com.melralin.domain.entities.home.recommendation

data class HomeRecommendationSectionEntity(
    val list: List<HomeRecommendationSectionItemEntity>
)
