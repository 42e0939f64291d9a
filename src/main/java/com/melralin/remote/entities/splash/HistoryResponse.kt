/*
 * Gson parses one page of list entries plus _type and a title; startIndex and totalItemCount place
 * the page within the whole.
 */
package com.melralin.remote.entities.splash

import com.google.gson.annotations.SerializedName

data class HistoryResponse(
    @SerializedName("_type") val type: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("list") val list: List<RestoreTitle>?,
    @SerializedName("startIndex") val startIndex: Int?,
    @SerializedName("totalItemCount") val totalItemCount: Int?
)
