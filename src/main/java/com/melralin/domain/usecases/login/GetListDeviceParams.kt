package com.melralin.domain.usecases.login

import com.melralin.domain.usecases.base.UseCaseParams

/**
 * The access token is sent as given.
 */
data class GetListDeviceParams(val token: String) : UseCaseParams
