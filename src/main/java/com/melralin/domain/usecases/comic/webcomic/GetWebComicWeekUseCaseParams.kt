/*
 * Weekly lookup inputs; day and page take any Int without checking.
 */
package com.melralin.domain.usecases.comic.webcomic

import com.melralin.domain.usecases.base.UseCaseParams

data class GetWebComicWeekUseCaseParams(
    val filter: String,
    val sortBy: String,
    val day: Int,
    val page: Int
)  : UseCaseParams
