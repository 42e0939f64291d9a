/*
 * Fetches the titles of one e-comic section, filtered by genre and page. The values come from
 * GetEComicSectionTitleUseCaseParams and go to the comic repository, and its Either result is
 * returned unchanged.
 */
package com.melralin.domain.usecases.comic.ecomic

import com.melralin.common_jvm.exception.Failure
import com.melralin.common_jvm.functional.Either
import com.melralin.domain.entities.comic.EComicSectionTitleEntity
import com.melralin.domain.repositories.ComicRepository
import com.melralin.domain.usecases.base.UseCase

class GetEComicSectionTitleUseCase(
    private val comicRepository: ComicRepository
) : UseCase<GetEComicSectionTitleUseCaseParams, EComicSectionTitleEntity>() {

    override suspend fun executeInternal(params: GetEComicSectionTitleUseCaseParams): Either<Failure, EComicSectionTitleEntity> {
        // Arguments keep the repository's order of section id, genre, then page, and none of them
        // is checked here.
        return comicRepository.getEComicSectionTitle(params.sectionId, params.genre, params.page)
    }

}
