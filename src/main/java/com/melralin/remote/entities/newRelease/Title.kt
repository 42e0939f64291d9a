/*
 * Describes one title entry as Gson reads it from JSON, with every property nullable because Gson
 * leaves absent keys null.
 */
package com.melralin.remote.entities.newRelease

import com.melralin.remote.entities.Status
import com.melralin.remote.entities.ThumbnailUrl
import com.google.gson.annotations.SerializedName

/**
 * SerializedName ties each property to its JSON key, so editor_description becomes
 * editorDescription and _type becomes type. Properties typed Any? or List<Any>? accept any JSON
 * shape; Gson fills them with a String, Double, Boolean, List or map, so callers must check the
 * runtime type before use.
 */
data class Title(
    @SerializedName("author")
    val author: String?,
    @SerializedName("bannerImageUrl")
    val bannerImageUrl: String?,
    @SerializedName("chargeType")
    val chargeType: String?,
    @SerializedName("copy")
    val copy: String?,
    @SerializedName("dateUpdate")
    val dateUpdate: Any?,
    @SerializedName("dispStartDt")
    val dispStartDt: String?,
    @SerializedName("editor_description")
    val editorDescription: String?,
    @SerializedName("eventcoin")
    val eventcoin: String?,
    @SerializedName("flag_code")
    val flagCode: String?,
    @SerializedName("id")
    val id: Int?,
    @SerializedName("isFullCharge")
    val isFullCharge: Boolean?,
    @SerializedName("isInPackage")
    val isInPackage: Boolean?,
    @SerializedName("lastUpdatedAt")
    val lastUpdatedAt: String?,
    @SerializedName("level")
    val level: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("openTitleDt")
    val openTitleDt: Any?,
    @SerializedName("packageIdList")
    val packageIdList: List<Any>?,
    @SerializedName("passType")
    val passType: String?,
    @SerializedName("status")
    val status: Status?,
    @SerializedName("synopsis")
    val synopsis: String?,
    @SerializedName("thumbnailUrl")
    val thumbnailUrl: ThumbnailUrl?,
    @SerializedName("_type")
    val type: String?,
    @SerializedName("popular")
    val popular: Double?
)
