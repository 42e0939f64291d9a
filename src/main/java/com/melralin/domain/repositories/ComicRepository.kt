/*
 * Declares the comic screens' data contract for both web comics and e-comics: weekly, ranking,
 * completed and section listings, banners and sale titles. Listing methods take their filter
 * values as plain strings and ints, while getFilterWeekly, getFilterRanking and
 * getFilterEComicSection return filter data as entities of their own. Each result is wrapped in an
 * Either, so a Failure arrives as a value.
 */
package com.melralin.domain.repositories

import com.melralin.common_jvm.exception.Failure
import com.melralin.common_jvm.functional.Either
import com.melralin.domain.entities.FilterSectionTitleEntity
import com.melralin.domain.entities.comic.EComicBannerEntity
import com.melralin.domain.entities.comic.EComicRankingTitleEntity
import com.melralin.domain.entities.comic.EComicSectionEntity
import com.melralin.domain.entities.comic.EComicSectionTitleEntity
import com.melralin.domain.entities.comic.FilterRankingTitleEntity
import com.melralin.domain.entities.comic.FilterWeeklyTitleEntity
import com.melralin.domain.entities.comic.SaleTitleEntity
import com.melralin.domain.entities.comic.WebComicBannerEntity
import com.melralin.domain.entities.comic.WebComicCompletedTitleEntity
import com.melralin.domain.entities.comic.WebComicRankingTitleEntity
import com.melralin.domain.entities.comic.WebComicWeekTitleEntity
import com.melralin.domain.usecases.comic.ecomic.GetEComicBannerUseCase
import com.melralin.domain.usecases.comic.webcomic.GetWebComicNovelBannerUseCase

interface ComicRepository {

    suspend fun getFilterWeekly(): Either<Failure, FilterWeeklyTitleEntity>
    /**
     * day, page, filter and sortBy together select one page of the weekly listing.
     */
    suspend fun getWebComicWeek(day: Int, page: Int, filter: String, sortBy: String): Either<Failure, WebComicWeekTitleEntity>
    suspend fun getFilterRanking(): Either<Failure, List<FilterRankingTitleEntity>>
    suspend fun getWebComicRanking(genre: String): Either<Failure, WebComicRankingTitleEntity>
    suspend fun getWebComicCompleted(genre: String, page: Int): Either<Failure, WebComicCompletedTitleEntity>
    suspend fun getFilterEComicSection(): Either<Failure, FilterSectionTitleEntity>
    /**
     * sectionId picks the section, genre narrows it and page selects the page.
     */
    suspend fun getEComicSectionTitle(sectionId: Int, genre: String, page: Int): Either<Failure, EComicSectionTitleEntity>
    suspend fun getEComicRanking(genre: String): Either<Failure, EComicRankingTitleEntity>
    suspend fun getEComicSections(): Either<Failure, EComicSectionEntity>
    /**
     * Banner types are enums nested in the use case classes, so this interface and those use cases
     * share one definition.
     */
    suspend fun getEComicBanner(bannerType: GetEComicBannerUseCase.BannerType): Either<Failure, EComicBannerEntity>
    suspend fun getWebComicBanner(novelBannerType: GetWebComicNovelBannerUseCase.BannerType): Either<Failure, WebComicBannerEntity>
    suspend fun getSaleTitle(): Either<Failure, SaleTitleEntity>
}
