/*
 * Holds one title record as Gson deserializes it: each property maps to the JSON key named in its
 * @SerializedName, so a Kotlin property can be renamed freely, but changing an annotation string
 * stops that key from being read. Every field is nullable, so an absent or null key leaves the
 * property null.
 */
package com.melralin.remote.entities.elasticSearch

import com.melralin.remote.entities.DisCount
import com.melralin.remote.entities.Status
import com.melralin.remote.entities.ThumbnailUrl
import com.google.gson.annotations.SerializedName

/**
 * The declared Kotlin type sets how Gson reads each value, e.g. favoriteCount as Long and popular
 * as Double; the key "_type" fills type, and relavancy keeps the key's spelling.
 */
data class Title(
        @SerializedName("author")
        val author: String?,
        @SerializedName("chargeType")
        val chargeType: String?,
        @SerializedName("contentType")
        val contentType: String?,
        @SerializedName("copy")
        val copy: String?,
        @SerializedName("description")
        val description: String?,
        @SerializedName("dispStartDt")
        val dispStartDt: String?,
        @SerializedName("favoriteCount")
        val favoriteCount: Long?,
        @SerializedName("id")
        val id: Int?,
        @SerializedName("isFullCharge")
        val isFullCharge: Boolean?,
        @SerializedName("level")
        val level: String?,
        @SerializedName("likeCount")
        val likeCount: Long?,
        @SerializedName("name")
        val name: String?,
        @SerializedName("popular")
        val popular: Double?,
        @SerializedName("relavancy")
        val relavancy: Double?,
        @SerializedName("status")
        val status: Status?,
        @SerializedName("thumbnailUrl")
        val thumbnailUrl: ThumbnailUrl?,
        @SerializedName("_type")
        val type: String?,
        @SerializedName("disCount")
        val disCount: DisCount?
)
