/*
 * Groups exactly three recommendation sections, r1, r2 and r3, each required and non-null.
 */
package com.melralin.domain.entities.home.recommendation

data class HomeRecommendationItemGroupEntity(
    val r1: HomeRecommendationSectionEntity,
    val r2: HomeRecommendationSectionEntity,
    val r3: HomeRecommendationSectionEntity
)
