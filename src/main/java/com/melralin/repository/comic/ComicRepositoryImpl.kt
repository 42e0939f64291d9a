/*
 * Serves comic and e-comic data to the domain layer by calling ComicApiService, reading filter
 * options from local cache services and turning each result into a domain entity with a matching
 * mapper. Each method runs its body inside Either.runSuspendWithCatchError with
 * remoteExceptionInterceptor as its only interceptor and builds Either.Success on its normal path.
 * Network results take one route: API call, then service.data cast to a concrete response type,
 * then mapper, then Success. Paged calls turn a 1-based page into a start offset with a fixed page
 * size of 1000. Only the weekly call keeps state between calls, through comicCacheService; the
 * other methods are independent and need no call order.
 */
package com.melralin.repository.comic

import com.melralin.common.utils.DeviceUtil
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
import com.melralin.domain.repositories.ComicRepository
import com.melralin.domain.usecases.comic.ecomic.GetEComicBannerUseCase
import com.melralin.domain.usecases.comic.webcomic.GetWebComicNovelBannerUseCase
import com.melralin.local.dataservice.ComicCacheService
import com.melralin.local.dataservice.FilterEComicSectionPublisherCacheService
import com.melralin.local.dataservice.FilterPublisherCacheService
import com.melralin.local.dataservice.FilterSectionSortByCacheService
import com.melralin.local.dataservice.FilterSortByCacheService
import com.melralin.local.dataservice.WebComicRankingFilterCacheService
import com.melralin.remote.ComicApiService
import com.melralin.remote.entities.banner.BannerResponse
import com.melralin.remote.entities.comic.ComicCompletedResponse
import com.melralin.remote.entities.comic.ComicRankingResponse
import com.melralin.remote.entities.comic.ComicSaleResponse
import com.melralin.remote.entities.comic.ComicWeeklyResponse
import com.melralin.remote.entities.comic.EComicGroupResponse
import com.melralin.remote.entities.comic.EComicTitleGroupResponse
import com.melralin.remote.exception_interceptor.RemoteExceptionInterceptor
import com.melralin.repository.comic.mapper.EComicGroupResponseMapper
import com.melralin.repository.comic.mapper.EComicLineBannerMapper
import com.melralin.repository.comic.mapper.EComicRankingResponseMapper
import com.melralin.repository.comic.mapper.EComicTitleGroupResponseMapper
import com.melralin.repository.comic.mapper.FilterSectionCacheMapper
import com.melralin.repository.comic.mapper.FilterWeeklyCacheMapper
import com.melralin.repository.comic.mapper.SaleComicResponseMapper
import com.melralin.repository.comic.mapper.WebComicCompletedResponseMapper
import com.melralin.repository.comic.mapper.WebComicLineBannerMapper
import com.melralin.repository.comic.mapper.WebComicRakingFilterCacheMapper
import com.melralin.repository.comic.mapper.WebComicRankingResponseMapper
import com.melralin.repository.comic.mapper.WebComicWeeklyResponseMapper

/**
 * Its dependencies are grouped as the interceptor, filter cache services, cache mappers, the API
 * service, response mappers and the comic cache; comicApiService and
 * webComicCompletedResponseMapper are internal, so other code in the same module can reach them.
 */
class ComicRepositoryImpl internal constructor(
    private val remoteExceptionInterceptor: RemoteExceptionInterceptor,
    // Local Services
    private val filterCacheService: WebComicRankingFilterCacheService,
    private val filterPublisherCacheService: FilterPublisherCacheService,
    private val filterSortByCacheService: FilterSortByCacheService,
    private val filterSectionSortByCacheService: FilterSectionSortByCacheService,
    private val filterEComicSectionPublisherCacheService: FilterEComicSectionPublisherCacheService,
    // Cache Mapper
    private val webComicRakingFilterCacheMapper: WebComicRakingFilterCacheMapper,
    private val filterWeeklyCacheMapper: FilterWeeklyCacheMapper,
    private val filterSectionCacheMapper: FilterSectionCacheMapper,
    // Api Service
    internal val comicApiService: ComicApiService,
    // Response Mapper
    private val webComicRankingResponseMapper: WebComicRankingResponseMapper,
    private val webComicWeeklyResponseMapper: WebComicWeeklyResponseMapper,
    private val webComicLineBannerMapper: WebComicLineBannerMapper,
    internal val webComicCompletedResponseMapper: WebComicCompletedResponseMapper,
    private val eComicGroupResponseMapper: EComicGroupResponseMapper,
    private val eComicTitleGroupResponseMapper: EComicTitleGroupResponseMapper,
    private val eComicLineBannerMapper: EComicLineBannerMapper,
    private val eComicRankingResponseMapper: EComicRankingResponseMapper,
    private val saleComicResponseMapper: SaleComicResponseMapper,
    // Local Service
    private val comicCacheService: ComicCacheService
) : ComicRepository {
    // Fetches the top 50 web comic ranking for one genre and maps it; the genre string is passed
    // through unchanged.
    override suspend fun getWebComicRanking(genre: String): Either<Failure, WebComicRankingTitleEntity> {
        return Either.runSuspendWithCatchError(listOf(remoteExceptionInterceptor)) {
            // type and count are fixed for every call; only genre varies.
            val service = comicApiService.getWebComicRanking(
                type = "all",
                count = 50,
                genres = genre
            )
            // The cast assumes the API put a ComicRankingResponse in data; any other type or a
            // null makes the cast throw inside the wrapper block.
            Either.Success(webComicRankingResponseMapper.map(service.data as ComicRankingResponse))
        }
    }

    // Returns one day's weekly titles for a 1-based page, with filter and sortBy applied by the
    // mapper rather than sent to the API, so changing them never needs a new request once the page
    // is cached.
    override suspend fun getWebComicWeek(
        day: Int,
        page: Int,
        filter: String,
        sortBy: String
    ): Either<Failure, WebComicWeekTitleEntity> {
        return Either.runSuspendWithCatchError(listOf(remoteExceptionInterceptor)) {
            // The cache key is the day followed by the value of DeviceUtil.isPlusSwitch() and the
            // page, so each switch state keeps its own entry per day and page. A hit returns before
            // any network call, so the interceptor only handles failures from the cache read and the
            // mapper.
            comicCacheService.getWebComicWeeklyCache(day.toString() + DeviceUtil.isPlusSwitch() + page)?.let {
                // The labelled return leaves only the lambda, handing the mapped cache hit to the
                // wrapper as its result.
                return@runSuspendWithCatchError Either.Success(
                    webComicWeeklyResponseMapper.map(it, filter, sortBy)
                )
            }
            // The offset moves in steps of the 1000-item limit: page 1 gives start 0 and page 3
            // gives start 2000. Page 0 would give start -1000, which is sent as it is.
            val start = (page - 1) * 1000
            val service = comicApiService.getWebComicWeek(
                day = day,
                start = start,
                limit = 1000
            )
            // The raw response is cached before it is mapped, so filter and sortBy are applied
            // again on every read. One cached entry serves every filter and sort combination for
            // that day and page. If the mapper throws, the entry has already been written.
            comicCacheService.setWebComicWeeklyCache(day.toString() + DeviceUtil.isPlusSwitch() + page, service.data as ComicWeeklyResponse)
            // service.data is cast again here, the same object that was just stored in the cache.
            return@runSuspendWithCatchError Either.Success(
                webComicWeeklyResponseMapper.map(service.data as ComicWeeklyResponse, filter, sortBy)
            )
        }
    }

    // Fetches one 1000-item page of completed web comics; page 1 maps to start 0 and page 2 to
    // start 1000.
    override suspend fun getWebComicCompleted(
        genre: String,
        page: Int
    ): Either<Failure, WebComicCompletedTitleEntity> {
        return Either.runSuspendWithCatchError(listOf(remoteExceptionInterceptor)) {
            val start = (page - 1) * 1000
            val service = comicApiService.getWebComicCompleted(
                start = start,
                limit = 1000
            )
            Either.Success(
                webComicCompletedResponseMapper.map(service.data as ComicCompletedResponse)
            )
        }
    }

    // Builds the ranking filter list only from locally cached items, with no network call, so the
    // interceptor only sees failures from the cache read and the mapper.
    override suspend fun getFilterRanking(): Either<Failure, List<FilterRankingTitleEntity>> {
        return Either.runSuspendWithCatchError(listOf(remoteExceptionInterceptor)) {
            val filterCache = filterCacheService.items
            Either.Success(
                webComicRakingFilterCacheMapper.mapToEntity(filterCache)
            )
        }
    }

    // Reads the publisher filter items and the sort-by items from their caches and hands both to
    // one mapper, which combines them into a single weekly filter entity.
    override suspend fun getFilterWeekly(): Either<Failure, FilterWeeklyTitleEntity> {
        return Either.runSuspendWithCatchError(listOf(remoteExceptionInterceptor)) {
            val filterCache = filterPublisherCacheService.items
            val filterSortByCache = filterSortByCacheService.items
            Either.Success(
                filterWeeklyCacheMapper.mapToEntity(filterCache, filterSortByCache)
            )
        }
    }

    // Fetches all line banners from one endpoint and lets the mapper pick the ones for this screen
    // using a channel and a day key derived from the banner type.
    override suspend fun getWebComicBanner(
        novelBannerType: GetWebComicNovelBannerUseCase.BannerType
    ): Either<Failure, WebComicBannerEntity> {
        return Either.runSuspendWithCatchError(listOf(remoteExceptionInterceptor)) {

            // The request is the same for every banner type and is made before the type is
            // examined, so the choice of banner happens only in the mapper.
            val service = comicApiService.getWebComicLineBanner()

            // Novel banner types map to the channel "NOVEL_WEEK" and comic banner types to
            // "COMIC_WEEK". Both when blocks are expressions over the enum, so adding a BannerType
            // constant will not compile until both cover it.
            val channel = when(novelBannerType) {
                GetWebComicNovelBannerUseCase.BannerType.WEB_NOVEL_MONDAY,
                GetWebComicNovelBannerUseCase.BannerType.WEB_NOVEL_TUE,
                GetWebComicNovelBannerUseCase.BannerType.WEB_NOVEL_WED,
                GetWebComicNovelBannerUseCase.BannerType.WEB_NOVEL_THU,
                GetWebComicNovelBannerUseCase.BannerType.WEB_NOVEL_FRI,
                GetWebComicNovelBannerUseCase.BannerType.WEB_NOVEL_SAT,
                GetWebComicNovelBannerUseCase.BannerType.WEB_NOVEL_SUN,
                GetWebComicNovelBannerUseCase.BannerType.WEB_NOVEL_RANKING,
                GetWebComicNovelBannerUseCase.BannerType.WEB_NOVEL_COMPLETED -> "NOVEL_WEEK"

                GetWebComicNovelBannerUseCase.BannerType.WEB_COMIC_MONDAY,
                GetWebComicNovelBannerUseCase.BannerType.WEB_COMIC_TUE,
                GetWebComicNovelBannerUseCase.BannerType.WEB_COMIC_WED,
                GetWebComicNovelBannerUseCase.BannerType.WEB_COMIC_THU,
                GetWebComicNovelBannerUseCase.BannerType.WEB_COMIC_FRI,
                GetWebComicNovelBannerUseCase.BannerType.WEB_COMIC_SAT,
                GetWebComicNovelBannerUseCase.BannerType.WEB_COMIC_SUN,
                GetWebComicNovelBannerUseCase.BannerType.WEB_COMIC_RANKING,
                GetWebComicNovelBannerUseCase.BannerType.WEB_COMIC_COMPLETED -> "COMIC_WEEK"
            }

            // The novel and comic variants of each tab share a key, so WEB_NOVEL_TUE and
            // WEB_COMIC_TUE both give "TUESDAY". The ranking and completed tabs get "TOP50_WEEK"
            // and "COMPLETE" instead of a weekday; for example, WEB_COMIC_RANKING gives channel
            // "COMIC_WEEK" with key "TOP50_WEEK".
            val dayOfWeek = when(novelBannerType) {
                GetWebComicNovelBannerUseCase.BannerType.WEB_NOVEL_MONDAY,
                GetWebComicNovelBannerUseCase.BannerType.WEB_COMIC_MONDAY -> "MONDAY"
                GetWebComicNovelBannerUseCase.BannerType.WEB_NOVEL_TUE,
                GetWebComicNovelBannerUseCase.BannerType.WEB_COMIC_TUE-> "TUESDAY"
                GetWebComicNovelBannerUseCase.BannerType.WEB_NOVEL_WED,
                GetWebComicNovelBannerUseCase.BannerType.WEB_COMIC_WED-> "WEDNESDAY"
                GetWebComicNovelBannerUseCase.BannerType.WEB_NOVEL_THU,
                GetWebComicNovelBannerUseCase.BannerType.WEB_COMIC_THU-> "THURSDAY"
                GetWebComicNovelBannerUseCase.BannerType.WEB_NOVEL_FRI,
                GetWebComicNovelBannerUseCase.BannerType.WEB_COMIC_FRI-> "FRIDAY"
                GetWebComicNovelBannerUseCase.BannerType.WEB_NOVEL_SAT,
                GetWebComicNovelBannerUseCase.BannerType.WEB_COMIC_SAT-> "SATURDAY"
                GetWebComicNovelBannerUseCase.BannerType.WEB_NOVEL_SUN,
                GetWebComicNovelBannerUseCase.BannerType.WEB_COMIC_SUN-> "SUNDAY"
                GetWebComicNovelBannerUseCase.BannerType.WEB_NOVEL_RANKING,
                GetWebComicNovelBannerUseCase.BannerType.WEB_COMIC_RANKING -> "TOP50_WEEK"
                GetWebComicNovelBannerUseCase.BannerType.WEB_NOVEL_COMPLETED,
                GetWebComicNovelBannerUseCase.BannerType.WEB_COMIC_COMPLETED-> "COMPLETE"
            }

            // The mapper gets the whole banner response along with both keys, so all filtering of
            // banners happens there.
            Either.Success(webComicLineBannerMapper.map(channel, dayOfWeek, service.data as BannerResponse))
        }
    }

    // Fetches the full list of e-comic sections in one request with no paging.
    override suspend fun getEComicSections(): Either<Failure, EComicSectionEntity> {
        return Either.runSuspendWithCatchError(listOf(remoteExceptionInterceptor)) {
            val service = comicApiService.getEComicGroupSections()
            Either.Success(eComicGroupResponseMapper.map(service.data as EComicGroupResponse))
        }
    }

    // The section id is sent as the API's groupId, and pages follow the same 1000-item scheme as
    // the weekly list: page 3 asks for start 2000 with limit 1000.
    override suspend fun getEComicSectionTitle(
        sectionId: Int,
        genre: String,
        page: Int
    ): Either<Failure, EComicSectionTitleEntity> {
        return Either.runSuspendWithCatchError(listOf(remoteExceptionInterceptor)) {
            val service = comicApiService.getEComicTitleSection(
                groupId = sectionId,
                start = (page - 1) * 1000,
                limit = 1000
            )
            Either.Success(
                eComicTitleGroupResponseMapper.map(service.data as EComicTitleGroupResponse)
            )
        }
    }

    // Fetches the top 50 e-comic ranking for one genre through its own endpoint, but the result is
    // cast to the same ComicRankingResponse type the web comic ranking uses.
    override suspend fun getEComicRanking(genre: String): Either<Failure, EComicRankingTitleEntity> {
        return Either.runSuspendWithCatchError(listOf(remoteExceptionInterceptor)) {
            // This uses the same fixed type and count values as the web comic ranking call; only
            // genre varies.
            val service = comicApiService.getEComicRanking(
                type = "all",
                count = 50,
                genres = genre
            )
            Either.Success(eComicRankingResponseMapper.map(service.data as ComicRankingResponse))
        }
    }

    // Uses the same line banner endpoint as getWebComicBanner, so the only difference between the
    // two methods is the pair of keys passed to the mapper.
    override suspend fun getEComicBanner(bannerType: GetEComicBannerUseCase.BannerType): Either<Failure, EComicBannerEntity> {
        return Either.runSuspendWithCatchError(listOf(remoteExceptionInterceptor)) {

            val service = comicApiService.getWebComicLineBanner()

            // Both e-comic banner types share the channel "ECOMIC", so they differ only in the
            // second key.
            val channel = when(bannerType) {
                GetEComicBannerUseCase.BannerType.E_COMIC_RANKING,
                GetEComicBannerUseCase.BannerType.E_COMIC_SECTION -> "ECOMIC"
            }

            // Here the dayOfWeek slot carries a placement key rather than a weekday:
            // E_COMIC_RANKING gives "TOP50" and E_COMIC_SECTION gives "RECOMMEND".
            val dayOfWeek = when(bannerType) {
                GetEComicBannerUseCase.BannerType.E_COMIC_RANKING -> "TOP50"
                GetEComicBannerUseCase.BannerType.E_COMIC_SECTION -> "RECOMMEND"
            }

            Either.Success(eComicLineBannerMapper.map(channel, dayOfWeek, service.data as BannerResponse))
        }
    }

    // Builds the e-comic section filter from two local caches, one of publisher items and one of
    // sort-by items, with no network call.
    override suspend fun getFilterEComicSection(): Either<Failure, FilterSectionTitleEntity> {
        return Either.runSuspendWithCatchError(listOf(remoteExceptionInterceptor)) {
            val filterCache = filterEComicSectionPublisherCacheService.items
            val filterSortByCache = filterSectionSortByCacheService.items
            Either.Success(
                filterSectionCacheMapper.mapToEntity(filterCache, filterSortByCache)
            )
        }
    }

    // Fetches the titles on sale in one request and maps them.
    override suspend fun getSaleTitle(): Either<Failure, SaleTitleEntity> {
        return Either.runSuspendWithCatchError(listOf(remoteExceptionInterceptor)) {
            val service = comicApiService.getTitleSales()
            Either.Success(
                saleComicResponseMapper.map(service.data as ComicSaleResponse)
            )
        }
    }
}
