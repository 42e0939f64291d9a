/*
 * List of banner items, where each item's strings default to empty and its ids default to zero.
 */
package com.melralin.home.model

data class HomeBanner(
    val bannerItems: List<BannerItem>
) {

    data class BannerItem(
        val thumbnailImageUrl: String = "",
        val targetUrl: String = "",
        val target: String = "",
        val titleId: Int = 0,
        val packageId: Int = 0,
        val targetLink: String = "",
    )
}
