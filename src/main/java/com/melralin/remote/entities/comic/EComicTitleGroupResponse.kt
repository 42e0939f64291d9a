/*
 * Gson-mapped response holding two optional lists of title groups under the JSON keys "_all_genre"
 * and "_new_title_genre", whose two group types share the same five fields.
 */
package com.melralin.remote.entities.comic

import com.google.gson.annotations.SerializedName

data class EComicTitleGroupResponse(
    @SerializedName("_all_genre")
    val allGenre: List<AllGenre?>?,
    @SerializedName("_new_title_genre")
    val newTitleGenre: List<NewTitleGenre?>?
) {
    /**
     * A group in "_all_genre"; each field is nullable, so Gson leaves absent keys as null.
     */
    data class AllGenre(
        @SerializedName("groupId")
        val groupId: Int?,
        @SerializedName("groupName")
        val groupName: String?,
        @SerializedName("list")
        val list: List<TitleResponse?>?,
        @SerializedName("listType")
        val listType: String?,
        @SerializedName("_type")
        val type: String?
    )

    /**
     * This has the same fields as AllGenre but is a separate type, so the two lists cannot be
     * mixed.
     */
    data class NewTitleGenre(
        @SerializedName("groupId")
        val groupId: Int?,
        @SerializedName("groupName")
        val groupName: String?,
        @SerializedName("list")
        val list: List<TitleResponse?>?,
        @SerializedName("listType")
        val listType: String?,
        @SerializedName("_type")
        val type: String?
    )
}
