package com.melralin.comic_novel.comic.model

import com.melralin.domain.entities.comic.WebComicBannerEntity

/**
 * The item may be null, and nothing here ties that to isLoading.
 */
data class WebComicBanner(
    val isLoading: Boolean,
    val item: WebComicBannerEntity?
)
