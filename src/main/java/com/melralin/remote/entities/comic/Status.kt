/*
 * Carries a comic's status flags, which Gson fills from the JSON keys named in the annotations.
 */
package com.melralin.remote.entities.comic

import com.google.gson.annotations.SerializedName

/**
 * Each flag is a nullable Boolean, so a missing key reads as null rather than false.
 */
data class Status (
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
  val isShortStory: Boolean?
)
