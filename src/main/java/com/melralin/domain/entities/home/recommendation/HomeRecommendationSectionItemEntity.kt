/*
 * Immutable data for one recommendation section: its components list, name, id, link string and a
 * nested OptionLink value.
 */
package com.melralin.domain.entities.home.recommendation

data class HomeRecommendationSectionItemEntity(
    val components: List<HomeRecommendationItemEntity>,
    val componentsName: String,
    val linkUrl: String,
    val optionalLink: OptionLink,
    val componentsId: String
) {

    /**
     * Groups three plain strings: thumbnailType, optLink and appLink.
     */
    data class OptionLink(
        val thumbnailType: String,
        val optLink: String,
        val appLink: String
    )
}
