/*
 * Gson-mapped model of a comic sale response, split into a discount section and a package section,
 * each with its own section name. Gson fills the classes by reflection, matching JSON keys through
 * the SerializedName annotations. Every property is nullable, so a key that is absent from the
 * JSON, or sent as null, becomes null rather than failing, and callers must check each value
 * before use.
 */
package com.melralin.remote.entities.comic

import com.google.gson.annotations.SerializedName

/**
 * Holds the two sections side by side; the discounts and the packages lists are separate, and
 * either may be null or empty without affecting the other.
 */
data class ComicSaleResponse(
    @SerializedName("discountSectionName")
    val discountSectionName: String?,
    @SerializedName("discounts")
    val discounts: List<DiscountSale>?,
    @SerializedName("packageSectionName")
    val packageSectionName: String?,
    @SerializedName("packages")
    val packages: List<ComicSalePackageResponse>?
) {
    /**
     * One discounted title in the discount section. Three keys differ from their property names:
     * editor_description, flag_code and _type map to editorDescription, flagCode and type. The two
     * Any-typed fields, openTitleDt and teamMember, take whatever structure Gson's default
     * handling produces, such as a map, list, string, number or boolean, so callers must inspect
     * the runtime type.
     */
    data class DiscountSale(
        @SerializedName("alreadyPurchaseAll")
        val alreadyPurchaseAll: Boolean?,
        @SerializedName("author")
        val author: String?,
        @SerializedName("chapterCount")
        val chapterCount: Int?,
        @SerializedName("chapterHistory")
        val chapterHistory: ChapterHistory?,
        @SerializedName("chargeType")
        val chargeType: String?,
        @SerializedName("copy")
        val copy: String?,
        @SerializedName("dateUpdate")
        val dateUpdate: String?,
        @SerializedName("disCount")
        val disCount: DisCount?,
        @SerializedName("editor_description")
        val editorDescription: String?,
        @SerializedName("eventcoin")
        val eventcoin: String?,
        @SerializedName("favoriteCount")
        val favoriteCount: Int?,
        @SerializedName("firstChapterId")
        val firstChapterId: Int?,
        @SerializedName("flag_code")
        val flagCode: String?,
        @SerializedName("genreList")
        val genreList: List<String>?,
        @SerializedName("id")
        val id: Int?,
        @SerializedName("isFavorite")
        val isFavorite: Boolean?,
        @SerializedName("isFullCharge")
        val isFullCharge: Boolean?,
        @SerializedName("isInPackage")
        val isInPackage: Boolean?,
        @SerializedName("lastUpdatedAt")
        val lastUpdatedAt: String?,
        @SerializedName("level")
        val level: String?,
        @SerializedName("likeCount")
        val likeCount: Int?,
        @SerializedName("name")
        val name: String?,
        @SerializedName("openTitleDt")
        val openTitleDt: Any?,
        @SerializedName("packageId")
        val packageId: Int?,
        @SerializedName("passType")
        val passType: String?,
        @SerializedName("publishDays")
        val publishDays: List<String>?,
        @SerializedName("rentalCycle")
        val rentalCycle: Int?,
        @SerializedName("status")
        val status: Status?,
        @SerializedName("synopsis")
        val synopsis: String?,
        @SerializedName("teamMember")
        val teamMember: Any?,
        @SerializedName("thumbnailUrl")
        val thumbnailUrl: ThumbnailUrl?,
        @SerializedName("_type")
        val type: String?,
        @SerializedName("webCoverColor")
        val webCoverColor: String?,
        @SerializedName("webCoverImageUrl")
        val webCoverImageUrl: String?
    ) {

    }


}
