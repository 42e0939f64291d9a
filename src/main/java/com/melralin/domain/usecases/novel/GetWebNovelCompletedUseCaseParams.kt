/*
 * Carries the genre and page number for the completed web-novel request.
 */
package com.melralin.domain.usecases.novel

import com.melralin.domain.usecases.base.UseCaseParams

data class GetWebNovelCompletedUseCaseParams(
    val genre: String,
    val page: Int
) : UseCaseParams
