/*
 * Turns a recommendation section into a flat list of row models for a grid. buildItems walks each
 * sub-section and drops those with fewer than three items. For each one it keeps, it emits a title
 * model followed by item models from mapItems, which picks square or vertical-rectangle models by
 * the sub-section's display type. Each item model carries a column marker of -1, 0 or 1 from its
 * place in a row of three. Only sub-sections that are kept advance the title index and clear the
 * first-divider flag.
 */
package com.melralin.home.viewbinder.recommendation

import com.melralin.common.enums.TargetType
import com.melralin.home.model.HomeRecommendationItem
import com.melralin.home.model.HomeRecommendationSection
import com.melralin.home.model.HomeRecommendationSectionItem

class HomeRecommendationViewBinder {

    /**
     * Stateless builder: every call starts its own counters, so calls cannot affect each other.
     */
    object Binding {

        /**
         * Serves both as the minimum item count for showing a sub-section and as the row width
         * used for trimming and for cycling columns.
         */
        private const val RECOMMENDATION_MIN_SIZE = 3
        private const val RECOMMENDATION_MAX_SIZE = 12

        /**
         * Returns an empty list when section or its list is null. Title indices count only kept
         * sub-sections: with sub-sections of 5, 2 and 4 items, the first and third get indices 0
         * and 1.
         */
        fun buildItems(section: HomeRecommendationSection?, showFirstDivider: Boolean): List<Any> {
            return mutableListOf<Any>().apply {
                var index = 0
                // Cleared only after a sub-section is actually emitted, so a skipped leading
                // sub-section does not use up the divider.
                var isFirst = true
                section?.list?.forEach {
                    if (it.items.size < RECOMMENDATION_MIN_SIZE) return@forEach
                    add(HomeRecommendationTitleViewBinder.TitleModel(index, it.sectionName, it.linkUrl, isFirst && showFirstDivider, it.linkText, it.position, it.displayOrder))
                    // Worked trim for the following line: 8 items give 8 - 8 % 3 = 6, so the last
                    // two are dropped, while 9 items keep all nine.
                    index += 1
                    // Only whole rows of three items are shown
                    addAll(mapItems(it, it.items.subList(0, it.items.size - it.items.size % RECOMMENDATION_MIN_SIZE)))
                    isFirst = false
                }
            }
        }

        /**
         * Both branches fill the same fields from the item and its sub-section and differ only in
         * the model type they build.
         */
        private fun mapItems(section: HomeRecommendationSectionItem, filterItems: List<HomeRecommendationItem>): List<Any> {
            return when (section.displayType) {
                HomeRecommendationSectionItem.DisplayType.SQUARE -> {
                    var itemIndex = 0
                    filterItems.map {
                        // Wrapping the counter keeps it in 0..2, so six items get column markers
                        // -1, 0, 1, -1, 0, 1.
                        itemIndex %= RECOMMENDATION_MIN_SIZE
                        // Column in the row: -1 left, 0 middle, 1 right
                        val position = when (itemIndex) {
                            0 -> -1
                            2 -> 1
                            else -> 0
                        }
                        itemIndex += 1
                        // showView and showHeart are exact string matches on icon, so any other
                        // icon value shows neither.
                        HomeRecommendationSquareViewBinder.RecommendationSquareModel(
                            titleID = it.titleID,
                            packageID = it.packageID,
                            contentListId = it.contentListId,
                            targetUrl = it.targetUrl,
                            chapterID = it.chapterID,
                            subject = it.subject,
                            target = TargetType.findTargetType(it.target),
                            thumbUrl = it.thumbUrl,
                            description = it.description,
                            showView = it.icon == "view",
                            showHeart = it.icon == "heart",
                            sectionName = section.sectionName,
                            position = section.position,
                            viewPosition = position
                        )
                    }.toList()
                }

                HomeRecommendationSectionItem.DisplayType.RECTANGLE_VERTICAL -> {
                    var itemIndex = 0
                    filterItems.map {
                        // Same column cycling as the square branch, here producing rectangle
                        // models.
                        itemIndex %= RECOMMENDATION_MIN_SIZE
                        // Column in the row: -1 left, 0 middle, 1 right
                        val position = when (itemIndex) {
                            0 -> -1
                            2 -> 1
                            else -> 0
                        }
                        itemIndex += 1
                        HomeRecommendationRectangleViewBinder.RecommendationRectangleModel(
                            titleID = it.titleID,
                            packageID = it.packageID,
                            contentListId = it.contentListId,
                            targetUrl = it.targetUrl,
                            chapterID = it.chapterID,
                            subject = it.subject,
                            target = TargetType.findTargetType(it.target),
                            thumbUrl = it.thumbUrl,
                            description = it.description,
                            showView = it.icon == "view",
                            showHeart = it.icon == "heart",
                            sectionName = section.sectionName,
                            position = section.position,
                            viewPosition = position
                        )
                    }.toList()
                }
            }
        }

    }

}
