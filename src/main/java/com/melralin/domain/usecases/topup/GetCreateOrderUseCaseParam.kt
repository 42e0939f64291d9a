/*
 * Inputs for GetCreateOrderUseCase, passed to createOrder in declaration order.
 */
package com.melralin.domain.usecases.topup

import com.melralin.domain.usecases.base.UseCaseParams

data class GetCreateOrderUseCaseParam(
    val id: String,
    val eventId: Int,
    val couponBoxId: Int
) : UseCaseParams
