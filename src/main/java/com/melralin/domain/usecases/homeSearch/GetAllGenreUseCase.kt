/*
 * Domain use case that loads every genre from the home-search repository and hands the
 * repository's Either, failure or genre list, straight back to the UseCase base class.
 */
package com.melralin.domain.usecases.homeSearch

import com.melralin.common_jvm.exception.Failure
import com.melralin.common_jvm.functional.Either
import com.melralin.domain.entities.GenreEntity
import com.melralin.domain.repositories.HomeSearchRepository
import com.melralin.domain.usecases.base.UseCase

class GetAllGenreUseCase(private val homeSearchRepository: HomeSearchRepository) :
    UseCase<GetAllGenreUseCaseParams, List<GenreEntity>>() {
    override suspend fun executeInternal(params: GetAllGenreUseCaseParams): Either<Failure, List<GenreEntity>> {
        return homeSearchRepository.getAllGenre()
    }

}
