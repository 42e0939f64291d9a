/*
 * Fetches the comic sale title through the comic repository as a use case with no parameters,
 * passing back the repository's Either result unchanged.
 */
package com.melralin.domain.usecases.comic

import com.melralin.common_jvm.exception.Failure
import com.melralin.common_jvm.functional.Either
import com.melralin.domain.entities.comic.SaleTitleEntity
import com.melralin.domain.repositories.ComicRepository
import com.melralin.domain.usecases.base.UseCase
import com.melralin.domain.usecases.base.UseCaseParams

class GetSaleTitleUseCase(
    private val comicRepository: ComicRepository
) : UseCase<UseCaseParams.Empty, SaleTitleEntity>() {

    override suspend fun executeInternal(params: UseCaseParams.Empty): Either<Failure, SaleTitleEntity> {
        return comicRepository.getSaleTitle()
    }

}
