/*
 * Plain data holder: a response wrapping one list of LineBannerItem, whose fields are strings
 * except display and linePosition, which are string lists.
 */
package com.melralin.remote.entities.home

data class HomeLineBannerResponse(
    val list: List<LineBannerItem>
) {
    /**
     * Every field is non-null, so each item needs all seventeen values when built, and flags such
     * as hideButton are typed as String.
     */
    data class LineBannerItem(
        val platform: String,
        val id: String,
        val name: String,
        val description: String,
        val imageUrl: String,
        val hideButton: String,
        val color: String,
        val textButton: String,
        val display: List<String>,
        val appearOption: String,
        val urlTarget: String,
        val urlParameter1: String,
        val urlParameter2: String,
        val linePosition: List<String>,
        val memo: String,
        val targetObjectType: String,
        val optionType: String
    )
}
