/*
 * Immutable value pairing a banner subject and image with two link strings.
 */
package com.melralin.home.model

data class HomeFloatingBanner(
    val subject: String,
    val imageUrl: String,
    val urlTarget: String,
    val deepLink: String
)
