/*
 * Holds the single search key that a search use case receives as its parameters.
 */
package com.melralin.domain.usecases.search

import com.melralin.domain.usecases.base.UseCaseParams

data class SendKoostSearchUseCaseParams(
    val keySearch: String
) : UseCaseParams
