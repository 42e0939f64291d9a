/*
 * Holds the transaction id that the consume use case forwards.
 */
package com.melralin.domain.usecases.topup

import com.melralin.domain.usecases.base.UseCaseParams

data class GetConsumeLineUseCaseParam(val transactionId: String) : UseCaseParams
