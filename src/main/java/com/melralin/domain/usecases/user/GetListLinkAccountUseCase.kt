/*
 * Gets linked account data from the users repository with no input. Despite the list-like name,
 * the result type is a single LinkAccountEntity, passed on as returned.
 */
package com.melralin.domain.usecases.user

import com.melralin.domain.entities.user.LinkAccountEntity
import com.melralin.domain.repositories.UsersRepository
import com.melralin.domain.usecases.base.UseCase
import com.melralin.domain.usecases.base.UseCaseParams

class GetListLinkAccountUseCase(private val usersRepository: UsersRepository): UseCase<UseCaseParams.Empty, LinkAccountEntity>() {

    override suspend fun executeInternal(params: UseCaseParams.Empty) = usersRepository.getListLinkAccount()
}
