/*
 * Immutable banner data: an image URL, a target string and two parameter strings.
 */
package com.melralin.domain.entities.comic

data class WebComicBannerEntity(
    val imageUrl: String,
    val param1: String,
    val param2: String,
    val target: String
)
