/*
 * Fetches web-novel titles for a day of the week by passing day, page, filter and sort order from
 * its params to the repository and returning its Either.
 */
package com.melralin.domain.usecases.novel

import com.melralin.common_jvm.exception.Failure
import com.melralin.common_jvm.functional.Either
import com.melralin.domain.entities.novel.WebNovelWeekTitleEntity
import com.melralin.domain.repositories.NovelRepository
import com.melralin.domain.usecases.base.UseCase

class GetWebNovelWeekUseCase(
    private val novelRepository: NovelRepository
) : UseCase<GetWebNovelWeekUseCaseParams, WebNovelWeekTitleEntity>() {
    override suspend fun executeInternal(
        params: GetWebNovelWeekUseCaseParams
    ): Either<Failure, WebNovelWeekTitleEntity> {
        // The arguments are positional, so their order here must match the repository method's
        // parameter order.
        return novelRepository.getWebNovelWeek(
            params.day,
            params.page,
            params.page,
            params.filter,
            params.sortBy
        )
    }
}
