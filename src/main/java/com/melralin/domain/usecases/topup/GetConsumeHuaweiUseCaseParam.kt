/*
 * Holds the four Strings that the consume use case forwards by name.
 */
package com.melralin.domain.usecases.topup

import com.melralin.domain.usecases.base.UseCaseParams

data class GetConsumeHuaweiUseCaseParam(
    val productId: String,
    val orderId: String,
    val billId: String,
    val purchaseToken: String
) : UseCaseParams
