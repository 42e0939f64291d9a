/*
 * Gson-mapped titled list of Group entries, with the wire key _type read into type on both
 * classes.
 */
package com.melralin.remote.entities.comic

import com.google.gson.annotations.SerializedName

data class EComicGroupResponse(
    @SerializedName("list")
    val list: List<Group?>?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("_type")
    val type: String?
) {
    /**
     * Both the list and each element are nullable, so callers must handle a null list, null
     * entries and null fields.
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
