/*
 * Parameter holder passed to GetAllGenreUseCase, carrying a single search key string.
 */
package com.melralin.domain.usecases.homeSearch

import com.melralin.domain.usecases.base.UseCaseParams

data class GetAllGenreUseCaseParams(val keySearch: String): UseCaseParams
