/*
 * Implements the novel repository by fetching web-novel and e-novel data from the remote API
 * service, passing each response's data through a dedicated mapper into a domain entity, and
 * returning it as Either.Success. Every method runs its body inside
 * Either.runSuspendWithCatchError, given a list holding only the remote exception interceptor. The
 * weekly web-novel list is the only one read from or written to the novel cache, keyed by day. The
 * filter section reads two local cache services and makes no API call. Paged methods turn a
 * 1-based page into an offset over a fixed window of 1000 items.
 */
package com.melralin.repository.novel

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
import com.melralin.domain.repositories.NovelRepository
import com.melralin.domain.usecases.novel.enovel.GetENovelBannerUseCase
import com.melralin.local.dataservice.FilterENovelSectionPublisherCacheService
import com.melralin.local.dataservice.FilterSectionSortByCacheService
import com.melralin.local.dataservice.NovelCacheService
import com.melralin.remote.NovelApiService
import com.melralin.remote.exception_interceptor.RemoteExceptionInterceptor
import com.melralin.repository.comic.mapper.FilterSectionCacheMapper
import com.melralin.repository.novel.mapper.ENovelGroupResponseMapper
import com.melralin.repository.novel.mapper.ENovelLineBannerMapper
import com.melralin.repository.novel.mapper.ENovelRankingResponseMapper
import com.melralin.repository.novel.mapper.ENovelTitleGroupResponseMapper
import com.melralin.repository.novel.mapper.WebNovelCompletedResponseMapper
import com.melralin.repository.novel.mapper.WebNovelRankingResponseMapper
import com.melralin.repository.novel.mapper.WebNovelWeeklyResponseMapper

/**
 * Holds one mapper per response shape, plus the novel cache and the two filter cache services. No
 * method keeps state of its own between calls.
 */
class NovelRepositoryImpl(
    private val remoteExceptionInterceptor: RemoteExceptionInterceptor,
    private val novelApiService: NovelApiService,
    private val webNovelRankingResponseMapper: WebNovelRankingResponseMapper,
    private val novelCacheService: NovelCacheService,
    private val webNovelWeeklyResponseMapper: WebNovelWeeklyResponseMapper,
    private val webNovelCompletedResponseMapper: WebNovelCompletedResponseMapper,
    private val eNovelGroupResponseMapper: ENovelGroupResponseMapper,
    private val eNovelTitleGroupResponseMapper: ENovelTitleGroupResponseMapper,
    private val filterENovelSectionPublisherCacheService: FilterENovelSectionPublisherCacheService,
    private val filterSectionSortByCacheService: FilterSectionSortByCacheService,
    private val filterSectionCacheMapper: FilterSectionCacheMapper,
    private val eNovelRankingResponseMapper: ENovelRankingResponseMapper,
    private val eNovelLineBannerMapper: ENovelLineBannerMapper
) : NovelRepository {

    /**
     * Always asks for the top 50 of type "all" in the given genre, and the mapper's output is the
     * whole result.
     */
    override suspend fun getWebNovelRanking(genre: String): Either<Failure, WebNovelRankingTitleEntity> {
        return Either.runSuspendWithCatchError(listOf(remoteExceptionInterceptor)) {
            val response = novelApiService.getWebNovelRanking(
                type = "all",
                count = 50,
                genres = genre
            )

            Either.Success(
                webNovelRankingResponseMapper.map(response.data)
            )
        }
    }

    /**
     * filter and sortBy are never sent to the API. Only the mapper applies them, so cached and
     * freshly fetched data pass through the same filtering and sorting.
     */
    override suspend fun getWebNovelWeek(
        day: Int,
        page: Int,
        pageSize: Int,
        filter: String,
        sortBy: String
    ): Either<Failure, WebNovelWeekTitleEntity> {
        // The cache is read before the page is checked, so the lookup happens on every call, even
        // when page is above 1.
        return Either.runSuspendWithCatchError(listOf(remoteExceptionInterceptor)) {
            // Page 1 of the weekly list is cached per day. A hit returns without any network
            // request.
            val cache = novelCacheService.getWebNovelWeeklyCache(day)
            // For page 2 or later the cached value is ignored and the request below always runs.
            if (page == 1 && cache != null) {
                return@runSuspendWithCatchError Either.Success(
                    webNovelWeeklyResponseMapper.map(
                        input = cache,
                        filter = filter,
                        sortBy = sortBy
                    )
                )
            }

            // The offset is (page - 1) * 1000. Page 1 gives start 0 and page 2 gives start 1000,
            // each with a limit of 1000.
            val response = novelApiService.getWebNovelWeek(
                day = day,
                start = (page - 1) * 1000,
                limit = 1000
            )

            // Only the page-1 response is stored, under day (passed as week). The next page-1 call
            // for that day then returns through the cache branch above.
            if (page == 1) {
                novelCacheService.setWebNovelWeeklyCache(
                    week = day,
                    data = response.data
                )
            }

            Either.Success(
                webNovelWeeklyResponseMapper.map(
                    input = response.data,
                    filter = filter,
                    sortBy = sortBy
                )
            )
        }
    }

    /**
     * Uses the same paging as the weekly list: page 3 gives start 2000 with a limit of 1000.
     */
    override suspend fun getWebNovelCompleted(
        genre: String,
        page: Int
    ): Either<Failure, WebNovelCompletedTitleEntity> {
        return Either.runSuspendWithCatchError(listOf(remoteExceptionInterceptor)) {
            val response = novelApiService.getWebNovelCompleted(
                start = (page - 1) * 1000,
                limit = 1000
            )

            Either.Success(webNovelCompletedResponseMapper.map(response.data))
        }
    }

    /**
     * Takes no parameters and maps the whole group-section response at once.
     */
    override suspend fun getENovelSections(): Either<Failure, ENovelSectionEntity> {
        return Either.runSuspendWithCatchError(listOf(remoteExceptionInterceptor)) {
            val response = novelApiService.getENovelGroupSections()

            Either.Success(
                eNovelGroupResponseMapper.map(
                    input = response.data
                )
            )
        }
    }

    /**
     * Follows the web-novel ranking request (type "all", count 50, genre) but calls the e-novel
     * endpoint and uses the e-novel mapper.
     */
    override suspend fun getENovelRanking(genre: String): Either<Failure, ENovelRankingTitleEntity> {
        return Either.runSuspendWithCatchError(listOf(remoteExceptionInterceptor)) {
            val response = novelApiService.getENovelRanking(
                type = "all",
                count = 50,
                genres = genre
            )

            Either.Success(
                eNovelRankingResponseMapper.map(response.data)
            )
        }
    }

    /**
     * sectionId is sent as groupId. Paging works as elsewhere: page 1 gives start 0 and limit
     * 1000.
     */
    override suspend fun getENovelSectionTitle(
        sectionId: Int,
        genre: String,
        page: Int
    ): Either<Failure, ENovelSectionTitleEntity> {
        return Either.runSuspendWithCatchError(listOf(remoteExceptionInterceptor)) {
            val response = novelApiService.getENovelTitleSection(
                groupId = sectionId,
                start = (page - 1) * 1000,
                limit = 1000
            )

            Either.Success(eNovelTitleGroupResponseMapper.map(response.data))
        }
    }

    /**
     * Builds the filter entity only from the two local caches and makes no network request. It
     * still runs inside the same wrapper as the remote calls.
     */
    override suspend fun getFilterENovelSection(): Either<Failure, FilterSectionTitleEntity> {
        return Either.runSuspendWithCatchError(listOf(remoteExceptionInterceptor)) {
            val sections = filterENovelSectionPublisherCacheService.items
            val sortByItems = filterSectionSortByCacheService.items

            Either.Success(
                filterSectionCacheMapper.mapToEntity(
                    publishers = sections,
                    sortBys = sortByItems
                )
            )
        }
    }

    /**
     * Both banner types share one line-banner request. The type only chooses the position string
     * given to the mapper.
     */
    override suspend fun getENovelBanner(
        bannerType: GetENovelBannerUseCase.BannerType
    ): Either<Failure, ENovelBannerEntity> {
        return Either.runSuspendWithCatchError(listOf(remoteExceptionInterceptor)) {
            val data = novelApiService.getWebNovelLineBanner()
            // This when is the lambda's result value, so it must cover every BannerType value. The
            // display is "ENOVEL" in both branches.
            when (bannerType) {
                // The ranking screen maps the banners with position "TOP50".
                GetENovelBannerUseCase.BannerType.E_NOVEL_RANKING -> {
                    Either.Success(
                        eNovelLineBannerMapper.map(
                            display = "ENOVEL",
                            position = "TOP50",
                            bannerResponse = data.data
                        )
                    )
                }

                // The section screen maps the same response with position "RECOMMEND".
                GetENovelBannerUseCase.BannerType.E_NOVEL_SECTION -> {
                    Either.Success(
                        eNovelLineBannerMapper.map(
                            display = "ENOVEL",
                            position = "RECOMMEND",
                            bannerResponse = data.data
                        )
                    )
                }
            }
        }
    }

}
