/*
 * Immutable banner data: display text, image URL, a target and two target URLs.
 */
package com.melralin.domain.entities.banner

data class BannerEntity(
    val name: String,
    val description: String,
    val imageUrl: String,
    val target: String,
    val firstTargetUrl: String,
    val secondTargetUrl: String
)
