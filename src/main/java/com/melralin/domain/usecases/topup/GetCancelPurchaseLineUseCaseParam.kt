/*
 * Holds the transaction id that the cancel-purchase use case forwards.
 */
package com.melralin.domain.usecases.topup

import com.melralin.domain.usecases.base.UseCaseParams

data class GetCancelPurchaseLineUseCaseParam(val transactionId: String) : UseCaseParams
