/*
 * Params for CheckNickNameAvailableUseCase, holding the nickname to check.
 */
package com.melralin.domain.usecases.login

import com.melralin.domain.usecases.base.UseCaseParams

data class CheckNickNameAvailableParams(val nickname: String): UseCaseParams
