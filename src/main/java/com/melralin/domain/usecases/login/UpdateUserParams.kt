/*
 * Holds the email, nickname, birthday and gender strings that UpdateUserUseCase forwards to the
 * repository's update call.
 */
package com.melralin.domain.usecases.login

import com.melralin.domain.usecases.base.UseCaseParams

data class UpdateUserParams(val email: String,
                            val nickname: String,
                            val birthday: String,
                            val gender: String
) : UseCaseParams
