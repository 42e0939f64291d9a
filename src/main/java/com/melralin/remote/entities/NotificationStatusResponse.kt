/*
 * Three nullable integer statuses; with no @SerializedName, the property names themselves act as
 * JSON keys by default.
 */
package com.melralin.remote.entities

data class NotificationStatusResponse(
    val chapterUpdateStatus: Int?,
    val rcReminderStatus: Int?,
    val benefitPromotionStatus: Int?
)
