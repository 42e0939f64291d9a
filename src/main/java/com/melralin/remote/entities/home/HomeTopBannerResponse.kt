/*
 * Holds a list of banners, each pairing a thumbnail image URL with a target string, two ids and
 * two link strings.
 */
package com.melralin.remote.entities.home

data class HomeTopBannerResponse(
    val list: List<BannerItem>,
) {
    data class BannerItem(
        val thumbnailImageUrl: String,
        val target: String,
        val titleId: Int,
        val packageId: Int,
        val targetUrl: String,
        val targetLink: String,
    )
}
