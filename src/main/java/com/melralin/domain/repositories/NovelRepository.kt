/*
 * Declares the novel screens' data contract for web novels and e-novels: weekly, ranking,
 * completed and section listings, section filters and banners, each returning an Either. It
 * parallels ComicRepository but has no weekly or ranking filter calls and no sale call, and shares
 * FilterSectionTitleEntity with it.
 */
package com.melralin.domain.repositories

import com.melralin.common_jvm.exception.Failure
import com.melralin.common_jvm.functional.Either
import com.melralin.domain.entities.FilterSectionTitleEntity
import com.melralin.domain.entities.novel.ENovelBannerEntity
import com.melralin.domain.entities.novel.ENovelRankingTitleEntity
import com.melralin.domain.entities.novel.ENovelSectionEntity
import com.melralin.domain.entities.novel.ENovelSectionTitleEntity
import com.melralin.domain.entities.novel.WebNovelCompletedTitleEntity
import com.melralin.domain.entities.novel.WebNovelRankingTitleEntity
import com.melralin.domain.entities.novel.WebNovelWeekTitleEntity
import com.melralin.domain.usecases.novel.enovel.GetENovelBannerUseCase

interface NovelRepository {

    /**
     * Unlike the comic weekly call, this takes an explicit pageSize next to page.
     */
    suspend fun getWebNovelWeek(day: Int, page: Int, pageSize: Int, filter: String, sortBy: String): Either<Failure, WebNovelWeekTitleEntity>
    suspend fun getWebNovelRanking(genre: String): Either<Failure, WebNovelRankingTitleEntity>
    suspend fun getWebNovelCompleted(genre: String, page: Int): Either<Failure, WebNovelCompletedTitleEntity>
    suspend fun getFilterENovelSection(): Either<Failure, FilterSectionTitleEntity>
    suspend fun getENovelSectionTitle(sectionId: Int, genre: String, page: Int): Either<Failure, ENovelSectionTitleEntity>
    suspend fun getENovelRanking(genre: String): Either<Failure, ENovelRankingTitleEntity>
    suspend fun getENovelSections(): Either<Failure, ENovelSectionEntity>
    /**
     * The banner type enum is nested in GetENovelBannerUseCase.
     */
    suspend fun getENovelBanner(bannerType: GetENovelBannerUseCase.BannerType): Either<Failure, ENovelBannerEntity>

}
