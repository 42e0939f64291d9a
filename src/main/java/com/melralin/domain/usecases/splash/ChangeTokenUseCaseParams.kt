/*
 * Bundles the four values that the token-change use case passes, in order, to the repository.
 */
package com.melralin.domain.usecases.splash

import com.melralin.domain.usecases.base.UseCaseParams

data class ChangeTokenUseCaseParams(
    val userId: Long,
    val userIds: String,
    val time: Long,
    val encryptToken: String
) : UseCaseParams
