/*
 * Reads the notification status from the users repository and returns the NotificationStatusEntity
 * it yields. The empty parameter carries no data and is ignored.
 */
package com.melralin.domain.usecases.user

import com.melralin.domain.entities.user.NotificationStatusEntity
import com.melralin.domain.repositories.UsersRepository
import com.melralin.domain.usecases.base.UseCase
import com.melralin.domain.usecases.base.UseCaseParams

class GetNotificationStatusUseCase(private val usersRepository: UsersRepository): UseCase<UseCaseParams.Empty, NotificationStatusEntity>() {

    override suspend fun executeInternal(params: UseCaseParams.Empty) = usersRepository.getNotificationStatus()

}
