/*
 * Holds the newest titles as four separate lists, all built from the same nested item type.
 */
package com.melralin.domain.entities.home

/**
 * 最新內容實體
 */
data class HomeLatestEntity(
    val comics: List<LatestItem>,
    val ecomics: List<LatestItem>,
    val novels: List<LatestItem>,
    val enovels: List<LatestItem>,
) {
    /**
     * One title entry, shared by all four lists above.
     */
    data class LatestItem(
        val titleId: Int,
        val name: String,
        val author: String,
        val thumbUrl: String,
    )
}
