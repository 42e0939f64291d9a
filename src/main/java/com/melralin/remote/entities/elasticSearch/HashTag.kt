/*
 * One hashtag search hit as Gson maps it from JSON; every field may be null.
 */
package com.melralin.remote.entities.elasticSearch

import com.google.gson.annotations.SerializedName

/**
 * The type property reads the JSON key "_type", and relavancy keeps the key's own spelling.
 */
data class HashTag(
    @SerializedName("favoriteCount")
    val favoriteCount: Int?,
    @SerializedName("id")
    val id: Int?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("titleCount")
    val titleCount: Int?,
    @SerializedName("_type")
    val type: String?,
    @SerializedName("popular")
    val popular: Double?,
    @SerializedName("relavancy")
    val relavancy: Double?
)
