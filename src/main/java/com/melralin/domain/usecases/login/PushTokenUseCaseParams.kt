/*
 * Carries the push token string and integer user id for PushTokenUseCase.
 */
package com.melralin.domain.usecases.login

import com.melralin.domain.usecases.base.UseCaseParams

data class PushTokenUseCaseParams(val pushToken: String, val userId : Int) : UseCaseParams
