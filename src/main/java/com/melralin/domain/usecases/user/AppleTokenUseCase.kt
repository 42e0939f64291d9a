/*
 * Asks the users repository for an Apple token entity, handing over the link account map from its
 * nested parameter class unchanged.
 */
package com.melralin.domain.usecases.user

import com.melralin.domain.entities.user.AppleTokenEntity
import com.melralin.domain.repositories.UsersRepository
import com.melralin.domain.usecases.base.UseCase
import com.melralin.domain.usecases.base.UseCaseParams

class AppleTokenUseCase(private val usersRepository: UsersRepository): UseCase<AppleTokenUseCase.AppleTokenUseCaseParam, AppleTokenEntity>() {

    override suspend fun executeInternal(params: AppleTokenUseCaseParam) = usersRepository.appleToken(params.linkAccount)

    /**
     * Keys and values are plain strings, and the map is not checked or copied before it is passed
     * on.
     */
    data class AppleTokenUseCaseParam(val linkAccount: Map<String, String>): UseCaseParams
}
