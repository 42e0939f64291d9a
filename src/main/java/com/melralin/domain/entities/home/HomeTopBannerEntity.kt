/*
 * Wraps a list of banner items, each holding a thumbnail URL, target fields, and title and package
 * ids.
 */
package com.melralin.domain.entities.home

data class HomeTopBannerEntity(
    val bannerItems: List<BannerItem>
) {
    data class BannerItem(
        val thumbnailImageUrl: String,
        val target: String,
        val titleId: Int,
        val packageId: Int,
        val targetUrl: String,
        val targetLink: String
    )
}
