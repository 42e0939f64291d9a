/*
 * Sends three notification flags to UsersRepository. It returns the resulting
 * NotificationStatusEntity, or a Failure, exactly as the repository gives it.
 */
package com.melralin.domain.usecases.user

import com.melralin.common_jvm.exception.Failure
import com.melralin.common_jvm.functional.Either
import com.melralin.domain.entities.user.NotificationStatusEntity
import com.melralin.domain.repositories.UsersRepository
import com.melralin.domain.usecases.base.UseCase
import com.melralin.domain.usecases.base.UseCaseParams

class SetNotificationStatusUseCase(private val usersRepository: UsersRepository) :
    UseCase<SetNotificationStatusUseCase.NotificationStatusUseCaseParam, NotificationStatusEntity>() {
    override suspend fun executeInternal(params: NotificationStatusUseCaseParam): Either<Failure, NotificationStatusEntity> {
        // Arguments go by position in the order chapter, rcReminder, benefit. Reordering either
        // side must keep them aligned.
        return usersRepository.setNotificationStatus(
            params.chapter,
            params.rcReminder,
            params.benefit
        )
    }

    /**
     * Each flag is nullable and is forwarded as null with no default applied.
     */
    data class NotificationStatusUseCaseParam(
        val chapter: Boolean?,
        val rcReminder: Boolean?,
        val benefit: Boolean?
    ) : UseCaseParams
}
