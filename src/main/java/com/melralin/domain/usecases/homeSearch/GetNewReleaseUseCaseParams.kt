/*
 * Params for GetNewReleaseUseCase; count is forwarded as is to getNewReleases.
 */
package com.melralin.domain.usecases.homeSearch

import com.melralin.domain.usecases.base.UseCaseParams

data class GetNewReleaseUseCaseParams(val count: Int): UseCaseParams
