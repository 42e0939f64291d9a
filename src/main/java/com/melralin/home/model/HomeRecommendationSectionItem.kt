/*
 * Describes one recommendation section: its items, position, display order, link and layout; only
 * sectionName can be reassigned.
 */
package com.melralin.home.model

data class HomeRecommendationSectionItem(
    val position:String,
    val displayOrder:Int,
    val items:List<HomeRecommendationItem>,
    var sectionName: String,
    val linkUrl: String,
    val displayType: DisplayType,
    val linkText: String,
) {
    enum class DisplayType{
        SQUARE, RECTANGLE_VERTICAL
    }
}
