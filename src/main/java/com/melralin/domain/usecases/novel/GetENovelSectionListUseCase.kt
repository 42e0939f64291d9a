/*
 * Loads the list of e-novel sections from the repository. It needs no input, so it is typed with
 * UseCaseParams.Empty and never reads that value.
 */
package com.melralin.domain.usecases.novel

import com.melralin.common_jvm.exception.Failure
import com.melralin.common_jvm.functional.Either
import com.melralin.domain.entities.novel.ENovelSectionEntity
import com.melralin.domain.repositories.NovelRepository
import com.melralin.domain.usecases.base.UseCase
import com.melralin.domain.usecases.base.UseCaseParams

class GetENovelSectionListUseCase(
    private val novelRepository: NovelRepository
) : UseCase<UseCaseParams.Empty, ENovelSectionEntity>() {
    override suspend fun executeInternal(
        params: UseCaseParams.Empty
    ): Either<Failure, ENovelSectionEntity> {
        // The repository's Either passes straight through, with no mapping of failures.
        return novelRepository.getENovelSections()
    }
}
