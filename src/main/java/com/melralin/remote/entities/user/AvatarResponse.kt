/*
 * Pairs an optional avatar image URL with an optional integer id.
 */
package com.melralin.remote.entities.user

data class AvatarResponse(
    val imageUrl: String?,
    val id: Int?
)
