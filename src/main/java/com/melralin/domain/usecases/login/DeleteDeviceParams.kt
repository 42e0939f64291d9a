/*
 * Params for DeleteDeviceUseCase; the four strings are forwarded in declaration order.
 */
package com.melralin.domain.usecases.login

import com.melralin.domain.usecases.base.UseCaseParams

data class DeleteDeviceParams(
    val token: String,
    val deviceToken: String,
    val deviceIdentifier: String,
    val deviceType: String
) : UseCaseParams
