/*
 * Fetches an e-novel banner by passing the caller's BannerType straight to
 * NovelRepository.getENovelBanner and returning its Either unchanged, so both the banner and any
 * Failure come from the repository.
 */
package com.melralin.domain.usecases.novel.enovel

import com.melralin.common_jvm.exception.Failure
import com.melralin.common_jvm.functional.Either
import com.melralin.domain.entities.novel.ENovelBannerEntity
import com.melralin.domain.repositories.NovelRepository
import com.melralin.domain.usecases.base.UseCase
import com.melralin.domain.usecases.base.UseCaseParams

class GetENovelBannerUseCase constructor(private val novelRepository: NovelRepository) :
    UseCase<GetENovelBannerUseCase.GetENovelBannerUseCaseParams, ENovelBannerEntity>() {

    data class GetENovelBannerUseCaseParams(val bannerType: BannerType) : UseCaseParams

    override suspend fun executeInternal(params: GetENovelBannerUseCaseParams): Either<Failure, ENovelBannerEntity> {
        return novelRepository.getENovelBanner(params.bannerType)
    }

    /**
     * These two values are the only banner choices a caller can put in
     * GetENovelBannerUseCaseParams.
     */
    enum class BannerType{
        E_NOVEL_RANKING,
        E_NOVEL_SECTION
    }
}
