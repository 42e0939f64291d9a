/*
 * Bundles the nickname, birthday and gender strings consumed by RegisterUserUseCase.
 */
package com.melralin.domain.usecases.login

import com.melralin.domain.usecases.base.UseCaseParams

data class RegisterUserParams(val nickname: String, val birthday: String, val gender: String): UseCaseParams
