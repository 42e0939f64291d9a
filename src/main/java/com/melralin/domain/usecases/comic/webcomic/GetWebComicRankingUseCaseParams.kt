/*
 * Carries the genre string, the only input the ranking lookup takes.
 */
package com.melralin.domain.usecases.comic.webcomic

import com.melralin.domain.usecases.base.UseCaseParams

data class GetWebComicRankingUseCaseParams(
    val genre: String
)  : UseCaseParams
