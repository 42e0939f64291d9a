/*
 * Bundles home recommendations: two single sections, a list of related-title sections, and one
 * three-section group.
 */
package com.melralin.domain.entities.home.recommendation

data class HomeRecommendationEntity(
    val rewardCoinGroups: HomeRecommendationSectionItemEntity,
    val hotHitGroups: HomeRecommendationSectionItemEntity,
    val relatedTitleGroups: List<HomeRecommendationRelatedSectionItemEntity>,
    val groups: HomeRecommendationItemGroupEntity
)
