/*
 * Holds the day, page, filter and sort key for the weekly web-novel request.
 */
package com.melralin.domain.usecases.novel

import com.melralin.domain.usecases.base.UseCaseParams

data class GetWebNovelWeekUseCaseParams(
    val day: Int,
    val page: Int,
    val filter: String,
    val sortBy: String
) : UseCaseParams
