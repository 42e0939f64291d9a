package com.melralin.topup.viewmodel

import com.melralin.domain.usecases.topup.GetHuaweiProductUseCaseParam

/**
 * A null couponBoxItemId is passed through unchanged to the use case param.
 */
suspend fun PaymentViewModel.huaweiProductJob(couponBoxItemId: String?) = this.getHuaweiProductUseCase.execute(GetHuaweiProductUseCaseParam(couponBoxItemId))
