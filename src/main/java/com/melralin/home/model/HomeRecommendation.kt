package com.melralin.home.model

data class HomeRecommendation(
    val rewardCoinGroups: HomeRecommendationSectionItem,
    val hotHitGroups: HomeRecommendationSectionItem,
    val relatedTitleGroups: List<HomeRecommendationRelatedSectionItem>,
    val groups: HomeRecommendationItemGroup
) {
    /**
     * Exactly three fixed sections; adding another needs a new property, unlike
     * relatedTitleGroups.
     */
    data class HomeRecommendationItemGroup(
        val R1: HomeRecommendationSection,
        val R2: HomeRecommendationSection,
        val R3: HomeRecommendationSection
    )
}
