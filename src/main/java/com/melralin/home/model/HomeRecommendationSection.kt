/*
 * Wraps the list of recommendation sections as one immutable value.
 */
package com.melralin.home.model

data class HomeRecommendationSection(
    val list:List<HomeRecommendationSectionItem>
)
