/*
 * Gson fills a titled, nullable list of emoticon entries from the _type, title and list keys,
 * leaving any missing one null.
 */
package com.melralin.remote.entities.user

import com.google.gson.annotations.SerializedName

data class EmoticonListResponse(
    @SerializedName("_type") val _type: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("list") val list: List<EmoticonResponse>?
)
