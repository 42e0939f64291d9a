/*
 * Holds one sale package decoded by Gson from JSON, with each property bound to its JSON key
 * through @SerializedName, so Kotlin names can differ from the key names, as type does from _type.
 */
package com.melralin.remote.entities.comic

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a key missing from the JSON leaves null. Dates stay as raw
 * strings, and packageTitles is a single string kept apart from the packageTitleCount number.
 */
data class ComicSalePackageResponse(
    @SerializedName("description")
    val description: String?,
    @SerializedName("endDate")
    val endDate: String?,
    @SerializedName("id")
    val id: Int?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("packageTitleCount")
    val packageTitleCount: Int?,
    @SerializedName("packageTitles")
    val packageTitles: String?,
    @SerializedName("purchaseInfo")
    val purchaseInfo: PurchaseInfo?,
    @SerializedName("salePolicy")
    val salePolicy: SalePolicy?,
    @SerializedName("startDate")
    val startDate: String?,
    @SerializedName("thumbnailImageUrl")
    val thumbnailImageUrl: String?,
    @SerializedName("thumbnailImageVerticalUrl")
    val thumbnailImageVerticalUrl: String?,
    @SerializedName("titleName")
    val titleName: String?,
    @SerializedName("_type")
    val type: String?,
    @SerializedName("webCoverColor")
    val webCoverColor: String?,
    @SerializedName("webCoverImageUrl")
    val webCoverImageUrl: String?,
    @SerializedName("webCoverImageUrl2")
    val webCoverImageUrl2: String?
)
