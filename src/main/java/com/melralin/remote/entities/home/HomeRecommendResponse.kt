/*
 * Models the home recommendation payload as nested immutable data classes with no behavior of
 * their own. The top level holds two standalone sections, a list of related-title groups and one
 * group of three section lists. Each section carries its item components plus link data. Only a
 * few item fields are nullable.
 */
package com.melralin.remote.entities.home

import com.melralin.remote.entities.ThumbnailUrl

data class HomeRecommendResponse(
    val rewardCoinGroups: HomeRecommendationSectionItem,
    val hotHitGroups: HomeRecommendationSectionItem,
    val relatedTitleGroups: List<HomeRecommendationRelatedSectionItem>,
    val groups: HomeRecommendationItemGroup

) {

    /**
     * The group always holds exactly three named sections, R1, R2 and R3, and each one wraps a
     * list of section items.
     */
    data class HomeRecommendationItemGroup(
        val R1: HomeRecommendationSection,
        val R2: HomeRecommendationSection,
        val R3: HomeRecommendationSection
    ) {
        data class HomeRecommendationSection(
            val list: List<HomeRecommendationSectionItem>
        )
    }

    /**
     * This one type serves both as the two top-level sections and as the elements of each grouped
     * section list.
     */
    data class HomeRecommendationSectionItem(
        val components: List<HomeRecommendationItem>,
        val componentsName: String,
        val linkUrl: String,
        val optionalLink: OptionLink,
        val componentsId: String
    ) {

        data class HomeRecommendationItem(
            val titleno: Int,
            val articleno: Int,
            val contentListId: Int,
            val target: String,
            val thumbnail: String,
            val thumbnailVertical: String,
            val subject: String,
            val description: String,
            val targetUrl: String,
            val packageno: Int,
            val extrauseinfo2: String?,
            val newdescription: String?,
            val viewcount: Int?,
            val genrenames: String
        )

        data class OptionLink(
            val thumbnailType: String,
            val optLink: String,
            val appLink: String
        )
    }

    data class HomeRecommendationRelatedSectionItem(
        val titleName: String,
        val titleList: List<HomeRecommendationRelatedItem>

    ) {
        /**
         * Related items carry their image as a ThumbnailUrl rather than a plain string, and their
         * like and favorite counts may be null.
         */
        data class HomeRecommendationRelatedItem(
            val thumbnailUrl: ThumbnailUrl,
            val copy: String,
            val author: String,
            val _type: String,
            val level: String,
            val id: Int,
            val name: String,
            val likeCount: Int?,
            val favoriteCount: Int?
        )
    }

}
