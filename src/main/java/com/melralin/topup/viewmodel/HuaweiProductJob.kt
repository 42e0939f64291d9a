package com.melralin.topup.viewmodel

import com.melralin.domain.usecases.topup.GetHuaweiProductUseCaseParam

/**
 * The couponBoxItemId is passed through unchanged to the use case param; empty means no coupon box.
 */
suspend fun PaymentViewModel.huaweiProductJob(couponBoxItemId: String) = this.getHuaweiProductUseCase.execute(GetHuaweiProductUseCaseParam(couponBoxItemId))
