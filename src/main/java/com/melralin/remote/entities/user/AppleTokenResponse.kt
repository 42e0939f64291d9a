/*
 * Carries access, refresh and ID tokens plus token type and expiry, all as non-null strings.
 */
package com.melralin.remote.entities.user

data class AppleTokenResponse(
    val access_token: String,
    val refresh_token: String,
    val id_token: String,
    val token_type: String,
    val expires_in: String
)
