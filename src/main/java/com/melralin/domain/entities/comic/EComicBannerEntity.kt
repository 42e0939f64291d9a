/*
 * Holds one banner's image URL, target and two plain string parameters.
 */
package com.melralin.domain.entities.comic

data class EComicBannerEntity(
    val imageUrl: String,
    val param1: String,
    val param2: String,
    val target: String,
)
