/*
 * Holds a time string paired with an encrypted token as one immutable value.
 */
package com.melralin.remote.entities.login

data class ChangeTokenParams(
    val time: String,
    val encryptToken: String
)
