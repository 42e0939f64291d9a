/*
 * Input for GetAllTitleByGenreUseCase, where both values are plain strings passed on without
 * validation.
 */
package com.melralin.domain.usecases.search

import com.melralin.domain.usecases.base.UseCaseParams

data class GetAllTitleByGenreUseCaseParams(
    val genreId: String,
    val contentType: String
) : UseCaseParams
