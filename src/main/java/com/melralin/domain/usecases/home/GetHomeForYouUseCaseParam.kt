/*
 * Carries the title id and type that select For You home content.
 */
package com.melralin.domain.usecases.home

import com.melralin.domain.usecases.base.UseCaseParams

data class GetHomeForYouUseCaseParam(
    val titleId: String,
    val type: String,
) : UseCaseParams
