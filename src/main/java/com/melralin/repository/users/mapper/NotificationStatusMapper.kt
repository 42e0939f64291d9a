/*
 * Turns a nullable notification-status response into three booleans, each true only when the
 * matching field equals 1.
 */
package com.melralin.repository.users.mapper

import com.melralin.common_jvm.mapper.Mapper
import com.melralin.domain.entities.user.NotificationStatusEntity
import com.melralin.remote.entities.NotificationStatusResponse

class NotificationStatusMapper : Mapper<NotificationStatusResponse?, NotificationStatusEntity>() {

    override fun map(input: NotificationStatusResponse?): NotificationStatusEntity {
        // A null response, a null field or any value other than 1, such as 0 or 2, gives false.
        return NotificationStatusEntity(
            chapterUpdateStatus = input?.chapterUpdateStatus == 1,
            rcReminderStatus = input?.rcReminderStatus == 1,
            benefitPromotionStatus = input?.benefitPromotionStatus == 1
        )
    }
}
