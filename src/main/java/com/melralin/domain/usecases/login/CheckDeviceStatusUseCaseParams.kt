package com.melralin.domain.usecases.login

import com.melralin.domain.usecases.base.UseCaseParams

/**
 * The access token is sent as given.
 */
data class CheckDeviceStatusUseCaseParams(val token: String) : UseCaseParams
