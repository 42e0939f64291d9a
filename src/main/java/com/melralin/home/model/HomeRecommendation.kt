/*
 * Immutable home-screen recommendation data built from section objects, compared by value as data
 * classes.
 */
package com.melralin.home.model

data class HomeRecommendation(
    val rewardCoinGroups: HomeRecommendationSectionItem,
    val hotHitGroups: HomeRecommendationSectionItem,
    val relatedTitleGroups: List<HomeRecommendationRelatedSectionItem>,
    val groups: HomeRecommendationItemGroup
) {
    data class HomeRecommendationItemGroup(
        val r1: HomeRecommendationSection,
        val r2: HomeRecommendationSection,
        val r3: HomeRecommendationSection
    )
}
