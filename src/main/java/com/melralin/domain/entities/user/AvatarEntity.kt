/*
 * Holds a list of avatars, each an integer id paired with a URL string.
 */
package com.melralin.domain.entities.user

data class AvatarEntity(
    val avatars: List<Avatar>
) {
    data class Avatar(
        val id: Int,
        val url: String
    )
}
