/*
 * Holds a user profile read by Gson, with the JSON key avatar_url mapped to avatarUrl.
 */
package com.melralin.remote.entities

import com.google.gson.annotations.SerializedName

/**
 * No field has a default, so a key missing from the JSON, or sent as null, leaves that field null.
 */
data class UserResponse(
    @SerializedName("id")
    val id: String?,
    @SerializedName("login")
    val login: String?,
    @SerializedName("avatar_url")
    val avatarUrl: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("company")
    val company: String?,
    @SerializedName("blog")
    val blog: String?
)
