/*
 * Holds the genre that selects which web-novel ranking to load.
 */
package com.melralin.domain.usecases.novel

import com.melralin.domain.usecases.base.UseCaseParams

data class GetWebNovelRankingUseCaseParams(
    val genre: String
) : UseCaseParams
