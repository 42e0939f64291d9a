package com.melralin.domain.entities.home.recommendation

/**
 * Exactly three sections, and each one is required and non-null.
 */
data class HomeRecommendationItemGroupEntity(
    val R1: HomeRecommendationSectionEntity,
    val R2: HomeRecommendationSectionEntity,
    val R3: HomeRecommendationSectionEntity
)
