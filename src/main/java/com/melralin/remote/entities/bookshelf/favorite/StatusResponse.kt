/*
 * Groups the nullable Boolean status flags that Gson fills from a single favorite entry's status
 * object.
 */
package com.melralin.remote.entities.bookshelf.favorite

import com.google.gson.annotations.SerializedName

/**
 * A null flag means the key was absent, which is distinct from false.
 */
data class StatusResponse(
    @SerializedName("isNew")
    val isNew: Boolean?,
    @SerializedName("isRested")
    val isRested: Boolean?,
    @SerializedName("isFinished")
    val isFinished: Boolean?,
    @SerializedName("isUpdated")
    val isUpdated: Boolean?,
    @SerializedName("isOutOfContract")
    val isOutOfContract: Boolean?,
    @SerializedName("isShortStory")
    val isShortStory: Boolean?,
)
