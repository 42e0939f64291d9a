/*
 * Holds one banner entry as Gson reads it from JSON, with each property bound through
 * SerializedName to the key of the same name.
 */
package com.melralin.remote.entities.banner

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a key missing from the JSON leaves null rather than failing the
 * parse; display and linePosition arrive as string lists, and hideButton is read as an integer.
 */
data class Banner (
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
    val hideButton: Int?,
    @SerializedName("color")
    val color: String?,
    @SerializedName("textButton")
    val textButton: String?,
    @SerializedName("display")
    val display: List<String>?,
    @SerializedName("appearOption")
    val appearOption: String?,
    @SerializedName("urlTarget")
    val urlTarget: String?,
    @SerializedName("urlParameter1")
    val urlParameter1: String?,
    @SerializedName("urlParameter2")
    val urlParameter2: String?,
    @SerializedName("linePosition")
    val linePosition: List<String>?,
    @SerializedName("optionType")
    val optionType: String?
)
