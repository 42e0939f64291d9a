/*
 * Holds the genre string that GetEComicRankingUseCase forwards to the repository.
 */
package com.melralin.domain.usecases.comic.ecomic

import com.melralin.domain.usecases.base.UseCaseParams

data class GetEComicRankingUseCaseParams(
    val genre: String
) : UseCaseParams
