/*
 * Holds the image URL and link URL of a banner popup.
 */
package com.melralin.domain.entities.title_detail

data class TitleBannerPopupEntity(
    val imageUrl: String,
    val linkUrl: String
)
