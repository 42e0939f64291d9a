/*
 * Input for GetAllSearchUseCase, holding the search keyword and a cache flag.
 */
package com.melralin.domain.usecases.search

import com.melralin.domain.usecases.base.UseCaseParams

data class GetAllSearchUseCaseParams(
    val keySearch: String,
    val isUseCache: Boolean,
) : UseCaseParams
