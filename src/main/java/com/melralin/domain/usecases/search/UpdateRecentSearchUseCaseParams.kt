/*
 * Holds the search key passed to the recent-search update use case.
 */
package com.melralin.domain.usecases.search

import com.melralin.domain.usecases.base.UseCaseParams

data class UpdateRecentSearchUseCaseParams(
    val keySearch: String,
) : UseCaseParams
