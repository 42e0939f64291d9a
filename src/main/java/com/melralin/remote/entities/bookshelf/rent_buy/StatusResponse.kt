/*
 * Gson fills the status object of each BookshelfRentBuyResponse; every flag is nullable, so an
 * absent key gives null, not false.
 */
package com.melralin.remote.entities.bookshelf.rent_buy

import com.google.gson.annotations.SerializedName

data class StatusResponse(
    @SerializedName("isNew") val isNew: Boolean?,
    @SerializedName("isRested") val isRested: Boolean?,
    @SerializedName("isFinished") val isFinished: Boolean?,
    @SerializedName("isUpdated") val isUpdated: Boolean?,
    @SerializedName("isOutOfContract") val isOutOfContract: Boolean?
)
