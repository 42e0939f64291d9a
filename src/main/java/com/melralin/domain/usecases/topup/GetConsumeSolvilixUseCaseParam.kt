/*
 * Wraps one bill id string as the UseCaseParams input for a use case.
 */
package com.melralin.domain.usecases.topup

import com.melralin.domain.usecases.base.UseCaseParams

data class GetConsumeSolvilixUseCaseParam(
    val billId: String
) : UseCaseParams
