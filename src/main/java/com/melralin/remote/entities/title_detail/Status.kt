/*
 * Title flags parsed by Gson; each is a nullable Boolean, so an absent key reads as null, distinct
 * from false.
 */
package com.melralin.remote.entities.title_detail

import com.google.gson.annotations.SerializedName

data class Status(
    @SerializedName("isFinished")
    val isFinished: Boolean?,
    @SerializedName("isNew")
    val isNew: Boolean?,
    @SerializedName("isOutOfContract")
    val isOutOfContract: Boolean?,
    @SerializedName("isRested")
    val isRested: Boolean?,
    @SerializedName("isUpdated")
    val isUpdated: Boolean?
)
