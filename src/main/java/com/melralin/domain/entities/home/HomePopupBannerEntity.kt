/*
 * Carries one popup banner's settings; every field is non-null, and hideButton and appearOnce are
 * Booleans rather than strings.
 */
package com.melralin.domain.entities.home

data class HomePopupBannerEntity (
        val bannerId : Int,
        val thumbnailImageUrl: String,
        val target: String,
        val urlParameter1: String,
        val urlParameter2: String,
        val textButton: String,
        val color: String,
        val hideButton: Boolean,
        val appearOnce: Boolean,
    )
