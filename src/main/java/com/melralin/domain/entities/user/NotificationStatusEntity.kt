/*
 * Groups three independent notification on/off settings into one value-compared data class.
 */
package com.melralin.domain.entities.user

data class NotificationStatusEntity(
    val chapterUpdateStatus: Boolean,
    val rcReminderStatus: Boolean,
    val benefitPromotionStatus: Boolean
)
