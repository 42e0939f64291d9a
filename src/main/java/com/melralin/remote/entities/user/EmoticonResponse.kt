/*
 * Carries one emoticon entry that Gson builds from JSON.
 */
package com.melralin.remote.entities.user

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a key missing from the JSON leaves that property null.
 */
data class EmoticonResponse(
    @SerializedName("_type")
    val _type: String?,
    @SerializedName("id")
    val id: Long?,
    @SerializedName("filepath108")
    val filepath108: String?,
    @SerializedName("filepath204")
    val filepath204: String?,
    @SerializedName("description")
    val description: String?
)
