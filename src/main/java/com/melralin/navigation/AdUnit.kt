/*
 * Enumerates the five ad placements that the ad-management load and show calls take.
 */
package com.melralin.navigation

enum class AdUnit {
    GACHA,
    CHAPTER_COIN,
    CHAPTER_TICKET,
    GIFT_ATTEND,
    GIFT_PASS,
}
