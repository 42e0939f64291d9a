/*
 * Decodes a set of title status flags from JSON through Gson field annotations.
 */
package com.melralin.remote.entities.bookshelf.history

import com.google.gson.annotations.SerializedName

/**
 * Each flag is a Boolean?, so an absent key gives null, not false.
 */
data class StatusResponse(
    @field:SerializedName("isNew")
    val isNew: Boolean?,
    @field:SerializedName("isRested")
    val isRested: Boolean?,
    @field:SerializedName("isFinished")
    val isFinished: Boolean?,
    @field:SerializedName("isUpdated")
    val isUpdated: Boolean?,
    @field:SerializedName("isOutOfContract")
    val isOutOfContract: Boolean?,
)
