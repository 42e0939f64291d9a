/*
 * Holds the user id whose history the restore use case asks for.
 */
package com.melralin.domain.usecases.splash

import com.melralin.domain.usecases.base.UseCaseParams

data class RestoreHistoryUseCaseParams(
    val userId: Long,
) : UseCaseParams
