/*
 * Fetches the comic filter weekly data through the comic repository as a parameterless use case,
 * returning the repository's Either result as is.
 */
package com.melralin.domain.usecases.comic

import com.melralin.common_jvm.exception.Failure
import com.melralin.common_jvm.functional.Either
import com.melralin.domain.entities.comic.FilterWeeklyTitleEntity
import com.melralin.domain.repositories.ComicRepository
import com.melralin.domain.usecases.base.UseCase
import com.melralin.domain.usecases.base.UseCaseParams

class GetFilterWeeklyListUseCase(
    private val comicRepository: ComicRepository
) : UseCase<UseCaseParams.Empty, FilterWeeklyTitleEntity>() {

    /**
     * Failures come from the repository; nothing here maps or wraps them.
     */
    override suspend fun executeInternal(params: UseCaseParams.Empty): Either<Failure, FilterWeeklyTitleEntity> {
        return comicRepository.getFilterWeekly()
    }

}
