/*
 * Holds one Gson-deserialized page of favorite bookshelf entries, along with its heading and
 * paging counters.
 */
package com.melralin.remote.entities.bookshelf.favorite

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a JSON key that is absent arrives as null.
 */
data class BookshelfFavoriteListResponse(
    @SerializedName("_type")
    val type: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("list")
    val list: List<BookshelfFavoriteResponse>?,
    @SerializedName("startIndex")
    val startIndex: Int?,
    @SerializedName("totalItemCount")
    val totalItemCount: Int?,
)
