/*
 * Carries the genre that selects which e-novel ranking to load.
 */
package com.melralin.domain.usecases.novel

import com.melralin.domain.usecases.base.UseCaseParams

data class GetENovelRankingUseCaseParams(
    val genre: String
) : UseCaseParams
