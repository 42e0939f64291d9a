/*
 * Fetches a TitleBannerPopupEntity from the title detail repository without any input and returns
 * the repository's Either unchanged.
 */
package com.melralin.domain.usecases.title_detail

import com.melralin.common_jvm.exception.Failure
import com.melralin.common_jvm.functional.Either
import com.melralin.domain.entities.title_detail.TitleBannerPopupEntity
import com.melralin.domain.repositories.TitleDetailRepository
import com.melralin.domain.usecases.base.UseCase
import com.melralin.domain.usecases.base.UseCaseParams

class GetTitleDetailBannerPopupUseCase (private val titleDetailRepository: TitleDetailRepository): UseCase<UseCaseParams.Empty, TitleBannerPopupEntity>() {
  override suspend fun executeInternal(params: UseCaseParams.Empty): Either<Failure, TitleBannerPopupEntity> {
    // No mapping, retry or fallback happens here, so any Failure from the repository reaches the
    // caller as the left side of the Either.
    return titleDetailRepository.getTitleBannerPopup()
  }
}
