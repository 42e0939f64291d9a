/*
 * Groups the latest titles into four separate category lists, each holding the same LatestItem
 * shape.
 */
package com.melralin.home.model

data class HomeLatest(
    val comics: List<LatestItem>,
    val ecomics: List<LatestItem>,
    val novels: List<LatestItem>,
    val enovels: List<LatestItem>,
) {

    data class LatestItem(
        val titleId: Int,
        val name: String,
        val author: String,
        val thumbUrl: String,
    )
}
