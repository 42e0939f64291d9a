/*
 * Request body that carries the ids of the titles to drop from favorites.
 */
package com.melralin.remote.entities.bookshelf.favorite

import com.google.gson.annotations.SerializedName

data class RemoveBookshelfFavoriteRequest (
    @SerializedName("titleIdList")
    val titleIdList: List<Int>
)
