/*
 * Holds a list of line banners as immutable values, so equality and copy compare and rebuild the
 * whole list field by field.
 */
package com.melralin.domain.entities.home

data class HomeLineBannerEntity (
        val list: List<LineBannerItem>,
) {
    /**
     * Every field is non-null; hideButton stays a String here, while display and linePosition each
     * hold several strings.
     */
    data class LineBannerItem (
        val platform : String,
        val id : String,
        val name : String,
        val description : String,
        val imageUrl :String,
        val hideButton :String,
        val color  : String,
        val textButton : String,
        val display  : List<String>,
        val appearOption  : String,
        val urlTarget  : String,
        val urlParameter1  : String,
        val urlParameter2  : String,
        val linePosition  : List<String>,
        val memo  : String,
        val targetObjectType  : String,
        val optionType  : String,
    )
}
