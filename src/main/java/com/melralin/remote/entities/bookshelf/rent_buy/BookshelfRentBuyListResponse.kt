/*
 * Gson maps a titled list of BookshelfRentBuyResponse entries; each field, including list, is null
 * when its key is absent.
 */
package com.melralin.remote.entities.bookshelf.rent_buy

import com.google.gson.annotations.SerializedName

data class BookshelfRentBuyListResponse(
    @SerializedName("_type") val type: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("list") val list: List<BookshelfRentBuyResponse>?
)
