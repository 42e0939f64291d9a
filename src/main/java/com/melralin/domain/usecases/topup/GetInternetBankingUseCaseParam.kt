/*
 * Bundles the four values that the internet banking use case forwards, in this order, to its
 * repository.
 */
package com.melralin.domain.usecases.topup

import com.melralin.domain.usecases.base.UseCaseParams

data class GetInternetBankingUseCaseParam(
        val id: String,
        val eventId: Int,
        val couponBoxId: Int,
        val bankCode: String
): UseCaseParams
