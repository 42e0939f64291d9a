/*
 * Params for GetHashTagsUseCase: two integer indexes passed through unchanged.
 */
package com.melralin.domain.usecases.homeSearch

import com.melralin.domain.usecases.base.UseCaseParams

data class GetHashTagsUseCaseParams(val genderIndex: Int, val ageIndex: Int) : UseCaseParams
