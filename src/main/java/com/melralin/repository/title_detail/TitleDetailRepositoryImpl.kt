/*
 * Supplies title detail and a title banner popup to the domain layer. getTitleDetail fetches the
 * comic detail remotely inside Either.runSuspendWithCatchError and maps it into a use-case result.
 * getTitleBannerPopup builds its entity locally with no network call.
 */
package com.melralin.repository.title_detail

import com.melralin.common_jvm.exception.Failure
import com.melralin.common_jvm.functional.Either
import com.melralin.domain.entities.TitleTypeEntity
import com.melralin.domain.entities.title_detail.TitleBannerPopupEntity
import com.melralin.domain.repositories.TitleDetailRepository
import com.melralin.domain.usecases.title_detail.GetTitleDetailUseCase
import com.melralin.remote.TitleDetailService
import com.melralin.remote.entities.title_detail.TitleDetailResponse
import com.melralin.remote.exception_interceptor.RemoteExceptionInterceptor
import com.melralin.repository.title_detail.mapper.TitleDetailResponseMapper

class TitleDetailRepositoryImpl(
    private val remoteExceptionInterceptor: RemoteExceptionInterceptor,
    private val titleDetailService: TitleDetailService,
    private val titleDetailResponseMapper: TitleDetailResponseMapper
) : TitleDetailRepository {

    override suspend fun getTitleDetail(
        titleId: Int,
        titleType: TitleTypeEntity
    ): Either<Failure, GetTitleDetailUseCase.UseCaseResult> = Either.runSuspendWithCatchError(
        listOf(remoteExceptionInterceptor)
    ) {
        // No header success flag is checked here, so the result depends only on the data payload.
        val response = titleDetailService.getTitleDetailComic(titleId)

        Either.Success(
            GetTitleDetailUseCase.UseCaseResult(
                titleDetailResponseMapper.map(response.data as TitleDetailResponse),
                emptyList()
            )
        )
    }

    override suspend fun getTitleBannerPopup(): Either<Failure, TitleBannerPopupEntity> {
        // Always succeeds with a fixed image address and app link.
        return Either.Success(
            TitleBannerPopupEntity(
                "https://images.unsplash.com/photo-1518133910546-b6c2fb7d79e3?ixlib=rb-1.2.1&ixid=YOUR_UNSPLASH_IXID&auto=format&fit=crop&w=675&q=80",
                "melralin://home"
            )
        )
    }

}
