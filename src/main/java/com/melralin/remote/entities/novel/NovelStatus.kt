/*
 * Holds a novel's status flags, which Gson reads from the JSON keys named in the annotations.
 */
package com.melralin.remote.entities.novel

import com.google.gson.annotations.SerializedName

/**
 * All flags except isShortStory are nullable, so a key missing from the JSON can leave its flag
 * null.
 */
data class NovelStatus(
    @SerializedName("isFinished")
    val isFinished: Boolean?,
    @SerializedName("isNew")
    val isNew: Boolean?,
    @SerializedName("isOutOfContract")
    val isOutOfContract: Boolean?,
    @SerializedName("isRested")
    val isRested: Boolean?,
    @SerializedName("isUpdated")
    val isUpdated: Boolean?,
    @SerializedName("isShortStory")
    val isShortStory: Boolean = false,
)
