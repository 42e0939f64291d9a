/*
 * Immutable value holders for a titled related-recommendation section and the entries it lists.
 */
package com.melralin.home.model

data class HomeRecommendationRelatedSectionItem(
    val titleName:String,
    val titleList:List<HomeRecommendationRelatedItem>
) {
    /**
     * Nested, so outside code names it
     * HomeRecommendationRelatedSectionItem.HomeRecommendationRelatedItem.
     */
    data class HomeRecommendationRelatedItem(
        val thumbnail:String,
        val copy:String,
        val author:String,
        val type:String,
        val level:String,
        val id: Int,
        val name:String
    )

}
