/*
 * Wraps one token that, unlike LoginResponse's fields, may be null.
 */
package com.melralin.remote.entities.login

data class NeoIdLoginResponse(
        val neoidAccessToken: String?
)
