/*
 * Inputs for GetCreateOrderLinePayUseCase, forwarded to createOrderLinePay in declaration order.
 */
package com.melralin.domain.usecases.topup

import com.melralin.domain.usecases.base.UseCaseParams

data class GetCreateOrderLinePayUseCaseParam(
    val id: String,
    val eventId: Int,
    val couponBoxId: Int,
    val deeplinkUrl: String
) : UseCaseParams
