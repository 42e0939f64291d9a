/*
 * Loads a title's detail by id and TitleTypeEntity, returning the use case's own UseCaseResult
 * type, and loads a banner popup; both suspend and return an Either of Failure or result.
 */
package com.melralin.domain.repositories

import com.melralin.common_jvm.exception.Failure
import com.melralin.common_jvm.functional.Either
import com.melralin.domain.entities.TitleTypeEntity
import com.melralin.domain.entities.title_detail.TitleBannerPopupEntity
import com.melralin.domain.usecases.title_detail.GetTitleDetailUseCase

interface TitleDetailRepository {
    suspend fun getTitleDetail(
        titleId: Int,
        titleType: TitleTypeEntity
    ): Either<Failure, GetTitleDetailUseCase.UseCaseResult>

    suspend fun getTitleBannerPopup(): Either<Failure, TitleBannerPopupEntity>
}
