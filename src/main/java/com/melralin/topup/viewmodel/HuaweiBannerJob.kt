/*
 * Fetches the top-up banner by running the banner use case without parameters.
 */
package com.melralin.topup.viewmodel

import com.melralin.domain.usecases.base.UseCaseParams

suspend fun PaymentViewModel.huaweiBannerJob() = this.getTopupBannerUseCase.execute(UseCaseParams.Empty)
