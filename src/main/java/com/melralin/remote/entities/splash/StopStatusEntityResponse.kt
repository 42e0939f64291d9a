/*
 * Gson binds open, imageUrl and forwardUrl strings by property name, since no SerializedName
 * annotations are used.
 */
package com.melralin.remote.entities.splash

data class StopStatusEntityResponse(
    val open: String,
    val imageUrl: String,
    val forwardUrl: String
)
