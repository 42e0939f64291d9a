/*
 * Fetches the list of e-comic sections through the comic repository with no parameters, returning
 * the repository's Either result, a failure or the section entity, unchanged.
 */
package com.melralin.domain.usecases.comic.ecomic

import com.melralin.common_jvm.exception.Failure
import com.melralin.common_jvm.functional.Either
import com.melralin.domain.entities.comic.EComicSectionEntity
import com.melralin.domain.repositories.ComicRepository
import com.melralin.domain.usecases.base.UseCase
import com.melralin.domain.usecases.base.UseCaseParams

class GetEComicSectionListUseCase(
    val comicRepository: ComicRepository
) : UseCase<UseCaseParams.Empty, EComicSectionEntity>() {

    /**
     * No caching happens here, so each call reaches the repository again.
     */
    override suspend fun executeInternal(params: UseCaseParams.Empty): Either<Failure, EComicSectionEntity> {
        return comicRepository.getEComicSections()
    }

}
