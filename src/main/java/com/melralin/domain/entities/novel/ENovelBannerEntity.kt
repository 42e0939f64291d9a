/*
 * Immutable banner record pairing an image URL with a target string and two generic string
 * parameters.
 */
package com.melralin.domain.entities.novel

data class ENovelBannerEntity(
    val imageUrl: String,
    val param1: String,
    val param2: String,
    val target: String
)
