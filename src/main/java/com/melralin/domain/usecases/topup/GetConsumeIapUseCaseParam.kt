/*
 * Holds the bill, sequence and token Strings for the in-app consume call.
 */
package com.melralin.domain.usecases.topup

import com.melralin.domain.usecases.base.UseCaseParams

data class GetConsumeIapUseCaseParam(
    val billId: String,
    val paymentSeq: String,
    val itemSeq: String,
    val purchaseToken: String
) : UseCaseParams
