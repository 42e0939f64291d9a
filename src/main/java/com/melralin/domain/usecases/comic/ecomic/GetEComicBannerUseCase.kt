/*
 * Fetches an e-comic banner for the screen named by the params. The BannerType enum is declared
 * here and handed straight to the comic repository, and the Either result comes back untouched.
 */
package com.melralin.domain.usecases.comic.ecomic

import com.melralin.common_jvm.exception.Failure
import com.melralin.common_jvm.functional.Either
import com.melralin.domain.entities.comic.EComicBannerEntity
import com.melralin.domain.repositories.ComicRepository
import com.melralin.domain.usecases.base.UseCase
import com.melralin.domain.usecases.base.UseCaseParams

class GetEComicBannerUseCase(
    private val comicRepository: ComicRepository
) : UseCase<GetEComicBannerUseCase.GetEComicBannerUseCaseParams, EComicBannerEntity>() {

    override suspend fun executeInternal(params: GetEComicBannerUseCaseParams): Either<Failure, EComicBannerEntity> {
        // This class does not branch on the banner type; only the repository acts on it.
        return comicRepository.getEComicBanner(params.bannerType)
    }

    data class GetEComicBannerUseCaseParams(
        val bannerType: BannerType
    ) : UseCaseParams

    /**
     * Ranking and section are the only banner kinds the repository can be asked for.
     */
    enum class BannerType {
        E_COMIC_RANKING,
        E_COMIC_SECTION
    }

}
