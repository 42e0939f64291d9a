/*
 * Gson model of a JSON object with two group arrays, under "_all_genre" and "_new_title_genre",
 * each group holding metadata and a list of NovelTitleResponse items.
 */
package com.melralin.remote.entities.novel

import com.google.gson.annotations.SerializedName

data class ENovelTitleGroupResponse(
    @SerializedName("_all_genre")
    val allGenre: List<AllGenre>?,
    @SerializedName("_new_title_genre")
    val newTitleGenre: List<NewTitleGenre>?
) {
    /**
     * Element of allGenre; a null list means the "list" key was absent or null.
     */
    data class AllGenre(
        @SerializedName("groupId")
        val groupId: Int?,
        @SerializedName("groupName")
        val groupName: String?,
        @SerializedName("list")
        val list: List<NovelTitleResponse>?,
        @SerializedName("listType")
        val listType: String?,
        @SerializedName("_type")
        val type: String?
    )

    /**
     * Same fields and JSON keys as AllGenre, so both arrays decode the same way.
     */
    data class NewTitleGenre(
        @SerializedName("groupId")
        val groupId: Int?,
        @SerializedName("groupName")
        val groupName: String?,
        @SerializedName("list")
        val list: List<NovelTitleResponse>?,
        @SerializedName("listType")
        val listType: String?,
        @SerializedName("_type")
        val type: String?
    )
}
