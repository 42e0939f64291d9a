/*
 * Params for LoginUseCase: the token and device name passed to login.
 */
package com.melralin.domain.usecases.login

import com.melralin.domain.usecases.base.UseCaseParams

data class LoginUseCaseParams(
    val token: String,
    val deviceName: String
) : UseCaseParams
