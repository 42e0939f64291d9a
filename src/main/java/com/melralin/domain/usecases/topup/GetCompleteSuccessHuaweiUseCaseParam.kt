/*
 * Holds the product, order, bill, token and signed purchase-data strings for the
 * purchase-completion use case.
 */
package com.melralin.domain.usecases.topup

import com.melralin.domain.usecases.base.UseCaseParams

data class GetCompleteSuccessHuaweiUseCaseParam(
    val productId: String,
    val orderId: String,
    val billId: String,
    val purchaseToken: String,
    val purchaseData: String,
    val purchaseDataSignature: String
) : UseCaseParams
