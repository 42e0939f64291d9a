package com.melralin.domain.entities.user

/**
 * Holds the id token that the Apple code exchange returns; it is linked as the account token.
 */
data class AppleTokenEntity(
    val token: String
)
