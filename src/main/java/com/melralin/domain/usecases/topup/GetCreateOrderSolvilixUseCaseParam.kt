/*
 * Inputs for GetCreateOrderSolvilixUseCase, forwarded to createOrderSolvilix in declaration order,
 * with token last.
 */
package com.melralin.domain.usecases.topup

import com.melralin.domain.usecases.base.UseCaseParams

data class GetCreateOrderSolvilixUseCaseParam(
    val id: String,
    val eventId: Int,
    val couponBoxId: Int,
    val token: String
) : UseCaseParams
