/*
 * Fetches a banner entity from the comic repository for one banner type, which the nested params
 * class carries and the nested enum names.
 */
package com.melralin.domain.usecases.comic.webcomic

import com.melralin.common_jvm.exception.Failure
import com.melralin.common_jvm.functional.Either
import com.melralin.domain.entities.comic.WebComicBannerEntity
import com.melralin.domain.repositories.ComicRepository
import com.melralin.domain.usecases.base.UseCase
import com.melralin.domain.usecases.base.UseCaseParams

class GetWebComicNovelBannerUseCase constructor(
    private val comicRepository: ComicRepository
) : UseCase<GetWebComicNovelBannerUseCase.GetWebComicNovelBannerUseCaseParams, WebComicBannerEntity>() {
    override suspend fun executeInternal(params: GetWebComicNovelBannerUseCaseParams): Either<Failure, WebComicBannerEntity> {
        // The banner type goes to the repository as is, and any Failure comes back inside the
        // returned Either untouched.
        return comicRepository.getWebComicBanner(params.bannerType)
    }

    data class GetWebComicNovelBannerUseCaseParams(
        val bannerType: BannerType
    ) : UseCaseParams

    /**
     * Lists nine web comic slots followed by nine web novel slots: one per weekday, then ranking
     * and completed.
     */
    enum class BannerType {
        WEB_COMIC_MONDAY,
        WEB_COMIC_TUE,
        WEB_COMIC_WED,
        WEB_COMIC_THU,
        WEB_COMIC_FRI,
        WEB_COMIC_SAT,
        WEB_COMIC_SUN,
        WEB_COMIC_RANKING,
        WEB_COMIC_COMPLETED,

        WEB_NOVEL_MONDAY,
        WEB_NOVEL_TUE,
        WEB_NOVEL_WED,
        WEB_NOVEL_THU,
        WEB_NOVEL_FRI,
        WEB_NOVEL_SAT,
        WEB_NOVEL_SUN,
        WEB_NOVEL_RANKING,
        WEB_NOVEL_COMPLETED,
    }
}
