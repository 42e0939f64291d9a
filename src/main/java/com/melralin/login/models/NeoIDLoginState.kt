/*
 * An immutable pair of an access token and an snsCd string, both required at construction.
 */
package com.melralin.login.models

data class NeoIDLoginState(
    val accessToken : String,
    val snsCd: String,
)
