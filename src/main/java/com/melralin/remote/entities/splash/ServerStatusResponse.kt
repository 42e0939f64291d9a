/*
 * Gson reads a server status payload: a startAt/endAt window, a message and two extra strings, all
 * nullable raw text.
 */
package com.melralin.remote.entities.splash

import com.google.gson.annotations.SerializedName

data class ServerStatusResponse(
    @SerializedName("startAt")
    val startAt: String?,
    @SerializedName("endAt")
    val endAt: String?,
    @SerializedName("msg")
    val msg: String?,
    @SerializedName("extra1")
    val extra1: String?,
    @SerializedName("extra2")
    val extra2: String?
)
