/*
 * Carries five independent boolean flags, one for each named linked account.
 */
package com.melralin.domain.entities.user

data class LinkAccountEntity(
    val isGoogle: Boolean,
    val isFacebook: Boolean,
    val isLine: Boolean,
    val isTwitter: Boolean,
    val isApple: Boolean
)
