package com.melralin.domain.usecases.home

import com.melralin.domain.usecases.base.UseCaseParams

/**
 * The attendance type is passed on unchecked.
 */
data class GetHomeAttendanceUseCaseParams(val type: String) : UseCaseParams
