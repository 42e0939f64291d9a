/*
 * Holds the app id used by the application-info check.
 */
package com.melralin.domain.usecases.splash

import com.melralin.domain.usecases.base.UseCaseParams

data class CheckApplicationInfoUseCaseParams(
    val appId: String,
) : UseCaseParams
