/*
 * Mutable holder of three non-null strings: image URL, target and target URL.
 */
package com.melralin.topup.model

data class BannerItem(
    var imageUrl: String,
    var target: String,
    var targetUrl: String,
)
