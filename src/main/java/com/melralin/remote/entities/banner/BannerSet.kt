/*
 * Carries the same JSON keys as Banner except linePosition, so Gson fills the shared fields the
 * same way and skips any linePosition key in the input.
 */
package com.melralin.remote.entities.banner

import com.google.gson.annotations.SerializedName

/**
 * All fields are nullable and bound by SerializedName to keys equal to their names; hideButton is
 * read as an integer and display as a list of strings.
 */
data class BannerSet (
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
    @SerializedName("optionType")
    val optionType: String?
)
