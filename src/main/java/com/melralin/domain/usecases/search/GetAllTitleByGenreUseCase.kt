/*
 * Loads the titles of one genre by handing genreId and contentType from
 * GetAllTitleByGenreUseCaseParams, in that order, to GenreRepository.getAllTitleByGenre, and
 * returning its Either of Failure or a list of GenreTitleEntity unchanged.
 */
package com.melralin.domain.usecases.search

import com.melralin.common_jvm.exception.Failure
import com.melralin.common_jvm.functional.Either
import com.melralin.domain.entities.GenreTitleEntity
import com.melralin.domain.repositories.GenreRepository
import com.melralin.domain.usecases.base.UseCase

class GetAllTitleByGenreUseCase(
    private val genreRepository: GenreRepository
) : UseCase<GetAllTitleByGenreUseCaseParams, List<GenreTitleEntity>>() {
    override suspend fun executeInternal(params: GetAllTitleByGenreUseCaseParams): Either<Failure, List<GenreTitleEntity>> =
        genreRepository.getAllTitleByGenre(params.genreId, params.contentType)
}
