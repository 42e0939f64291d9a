/*
 * Gson target for a banner with image, text, color, button, link target and position settings.
 */
package com.melralin.remote.entities.user

import com.google.gson.annotations.SerializedName

/**
 * getUrlParameter2 reads the key urlParameter2, and lineData reads linePosition; type has no
 * annotation, so its own name is the key. hideButton is a non-null Int, so a missing key leaves it
 * 0.
 */
data class LineBannerResponse(
    @SerializedName("platform")
    val platform: String?,
    @SerializedName("id")
    val id: Int?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("imageUrl")
    val imageUrl: String?,
    @SerializedName("hideButton")
    val hideButton: Int,
    @SerializedName("color")
    val color: String?,
    @SerializedName("textButton")
    val textButton: String?,
    @SerializedName("appearOption")
    val appearOption: String?,
    @SerializedName("urlTarget")
    val urlTarget: String?,
    val type: String?,
    @SerializedName("urlParameter1")
    val urlParameter1: String?,
    @SerializedName("urlParameter2")
    val getUrlParameter2: String?,
    @SerializedName("linePosition")
    val lineData: List<String>?,
    @SerializedName("memo")
    val memo: String?,
    @SerializedName("targetObjectType")
    val targetObjectType: String?
)
