/*
 * Fetches the top-up banner by running the view model's getTopupBannerUseCase with empty params
 * and returns its Failure-or-BannerEntity result unchanged.
 */
package com.melralin.topup.viewmodel

import com.melralin.common_jvm.exception.Failure
import com.melralin.common_jvm.functional.Either
import com.melralin.domain.entities.banner.BannerEntity
import com.melralin.domain.usecases.base.UseCaseParams

suspend fun getBannerJob(viewModel: PaymentViewModel): Either<Failure, BannerEntity> {
    return viewModel.getTopupBannerUseCase.execute(UseCaseParams.Empty)
}
