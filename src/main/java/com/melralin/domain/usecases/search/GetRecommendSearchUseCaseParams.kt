/*
 * Input for GetRecommendSearchUseCase, where useCache stays true unless a caller sets it
 * explicitly.
 */
package com.melralin.domain.usecases.search

import com.melralin.domain.usecases.base.UseCaseParams

data class GetRecommendSearchUseCaseParams(
    val keySearch: String,
    val useCache: Boolean = true // Default cache is enable
) : UseCaseParams
