/*
 * Carries six boolean flags that Gson reads from the JSON keys of the same names.
 */
package com.melralin.remote.entities

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin gives the class a no-arg constructor and any flag
 * absent from the JSON stays false.
 */
data class Status(
    @SerializedName("isFinished")
    val isFinished: Boolean = false,
    @SerializedName("isNew")
    val isNew: Boolean = false,
    @SerializedName("isOutOfContract")
    val isOutOfContract: Boolean = false,
    @SerializedName("isRested")
    val isRested: Boolean = false,
    @SerializedName("isUpdated")
    val isUpdated: Boolean = false,
    @SerializedName("isShortStory")
    val isShortStory: Boolean = false
)
