/*
 * Carries line banners, each placed in one Position slot and pointing at a deep link string.
 */
package com.melralin.home.model

data class HomeLineBanner(
    val lineBanners: List<LineBanner>,
) {
    data class LineBanner(
        val subject: String,
        val imgUrl: String,
        val position: Position,
        val deepLink: String,
    )

    enum class Position {
        LINE_TOP,
        LINE_MIDDLE,
        LINE_BOTTOM,
    }
}
