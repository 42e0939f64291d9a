/*
 * Gson model of a JSON object with a title, a "_type" key mapped to type, and a list of nested
 * groups.
 */
package com.melralin.remote.entities.novel

import com.google.gson.annotations.SerializedName

data class ENovelGroupResponse(
    @SerializedName("list")
    val list: List<Group>?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("_type")
    val type: String?
) {
    /**
     * Absent JSON keys leave these nullable fields null.
     */
    data class Group(
        @SerializedName("groupId")
        val groupId: Int?,
        @SerializedName("groupName")
        val groupName: String?,
        @SerializedName("listType")
        val listType: String?,
        @SerializedName("_type")
        val type: String?
    )
}
