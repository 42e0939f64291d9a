/*
 * Pairs an avatar's numeric id with its URL.
 */
package com.melralin.profile.model

data class AvatarProfile(
    val id: Int,
    val url: String
)
