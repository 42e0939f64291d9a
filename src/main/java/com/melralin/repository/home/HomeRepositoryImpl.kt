/*
 * Fetches the home screen's sections and event pages from remote services and turns each response
 * into a domain entity wrapped in Either. Every method except getHomeVideoTitle follows one path:
 * call a HomeService endpoint, read header.isSuccessful, then hand the payload to its own injected
 * mapper on success or build a Failure.ServerError from the header on failure. Each body runs
 * inside Either.runSuspendWithCatchError with remoteExceptionInterceptor, so thrown errors are
 * left to that wrapper rather than handled in the methods. Popup banners are the only results kept
 * across calls, through PopupBannerStore. The event page menu mapper is given its event context
 * before it maps.
 */
package com.melralin.repository.home

import com.melralin.common.utils.DeviceUtil
import com.melralin.common_jvm.exception.Failure
import com.melralin.common_jvm.extension.nullable.defaultEmpty
import com.melralin.common_jvm.extension.nullable.defaultFalse
import com.melralin.common_jvm.extension.nullable.defaultZero
import com.melralin.common_jvm.functional.Either
import com.melralin.domain.entities.home.EventPageEntity
import com.melralin.domain.entities.home.EventPageMenuEntity
import com.melralin.domain.entities.home.HomeAttendanceEntity
import com.melralin.domain.entities.home.HomeCheckCouponEntity
import com.melralin.domain.entities.home.HomeEventEntity
import com.melralin.domain.entities.home.HomeForYouEntity
import com.melralin.domain.entities.home.HomeGachaEntity
import com.melralin.domain.entities.home.HomeHashTagEntity
import com.melralin.domain.entities.home.HomeHistoryEntity
import com.melralin.domain.entities.home.HomeLatestEntity
import com.melralin.domain.entities.home.HomeLineBannerEntity
import com.melralin.domain.entities.home.HomeNewGiftEntity
import com.melralin.domain.entities.home.HomePopupBannerEntity
import com.melralin.domain.entities.home.HomeRankingEntity
import com.melralin.domain.entities.home.HomeTopBannerEntity
import com.melralin.domain.entities.home.HomeWishEntity
import com.melralin.domain.entities.home.popupbanner.PopupBannerGroup
import com.melralin.domain.entities.home.recommendation.HomeRecommendationEntity
import com.melralin.domain.entities.story.VideoTitleEntity
import com.melralin.domain.repositories.HomeRepository
import com.melralin.remote.HomeService
import com.melralin.remote.StoryApiService
import com.melralin.remote.exception_interceptor.RemoteExceptionInterceptor
import com.melralin.repository.home.mapper.EventPageMapper
import com.melralin.repository.home.mapper.EventPageMenuMapper
import com.melralin.repository.home.mapper.HomeAttendanceEntityMapper
import com.melralin.repository.home.mapper.HomeCheckCouponEntityMapper
import com.melralin.repository.home.mapper.HomeEventEntityMapper
import com.melralin.repository.home.mapper.HomeForYouEntityMapper
import com.melralin.repository.home.mapper.HomeGachaEntityMapper
import com.melralin.repository.home.mapper.HomeHashTagEntityMapper
import com.melralin.repository.home.mapper.HomeHistoryEntityMapper
import com.melralin.repository.home.mapper.HomeLatestEntityMapper
import com.melralin.repository.home.mapper.HomeLineBannerEntityMapper
import com.melralin.repository.home.mapper.HomeNewGiftEntityMapper
import com.melralin.repository.home.mapper.HomeRankingEntityMapper
import com.melralin.repository.home.mapper.HomeTopBannerEntityMapper
import com.melralin.repository.home.mapper.HomeVideoTitleNewEntityMapper
import com.melralin.repository.home.mapper.HomeWishEntityMapper
import com.melralin.repository.home.mapper.recommendation.HomeRecommendEntityMapper

/**
 * Holds no mutable fields of its own. The state shared between calls lives in popupBannerStore and
 * in eventPageMenuMapper, whose setData is called on each menu request. Each mapper is used by
 * exactly one method, so adding a home section means adding a constructor parameter, a service
 * call and a mapper here.
 */
class HomeRepositoryImpl(
    private val remoteExceptionInterceptor: RemoteExceptionInterceptor,
    private val homeService: HomeService,
    private val storyApiService: StoryApiService,
    private val popupBannerStore: PopupBannerStore,
    private val homeTopBannerEntityMapper: HomeTopBannerEntityMapper,
    private val homeLineBannerEntityMapper: HomeLineBannerEntityMapper,
    private val homeHistoryEntityMapper: HomeHistoryEntityMapper,
    private val homeWishEntityMapper: HomeWishEntityMapper,
    private val homeForYouEntityMapper: HomeForYouEntityMapper,
    private val homeEventEntityMapper: HomeEventEntityMapper,
    private val homeLatestEntityMapper: HomeLatestEntityMapper,
    private val homeRankingEntityMapper: HomeRankingEntityMapper,
    private val homeHashTagEntityMapper: HomeHashTagEntityMapper,
    private val homeRecommendEntityMapper: HomeRecommendEntityMapper,
    private val homeCheckCouponEntityMapper: HomeCheckCouponEntityMapper,
    private val homeGachaEntityMapper: HomeGachaEntityMapper,
    private val homeAttendanceEntityMapper: HomeAttendanceEntityMapper,
    private val homeNewGiftEntityMapper: HomeNewGiftEntityMapper,
    private val homeVideoTitleNewEntityMapper: HomeVideoTitleNewEntityMapper,
    private val eventPageMapper: EventPageMapper,
    private val eventPageMenuMapper: EventPageMenuMapper
) : HomeRepository {

    /**
     * Maps the whole data payload, not a nested list, so homeTopBannerEntityMapper.map receives
     * response.data as it arrives. Most methods below repeat this same success-or-ServerError
     * shape.
     */
    override suspend fun getHomeTopBanner(): Either<Failure, HomeTopBannerEntity> =
        Either.runSuspendWithCatchError(listOf(remoteExceptionInterceptor)) {
            // The request runs first, and only its header decides between success and failure,
            // whatever data holds.
            val response = homeService.getHomeTopBanner()
            // A missing isSuccessful flag is read as false, so a header without it yields a
            // failure rather than a success.
            return@runSuspendWithCatchError if (response.header.isSuccessful.defaultFalse()) {
                Either.Success(homeTopBannerEntityMapper.map(response.data))
            } else {
                // Null result code and message become 0 and an empty string through defaultZero
                // and defaultEmpty. For example, a header with isSuccessful=false and
                // resultCode=null gives ServerError(0, "").
                Either.Fail(
                    Failure.ServerError(
                        response.header.resultCode.defaultZero(),
                        response.header.resultMessage.defaultEmpty()
                    )
                )
            }
        }

    override suspend fun getHomeHistory(): Either<Failure, List<HomeHistoryEntity>> =
        Either.runSuspendWithCatchError(listOf(remoteExceptionInterceptor)) {
            val response = homeService.getHomeHistory()
            return@runSuspendWithCatchError if (response.header.isSuccessful.defaultFalse()) {
                // The list sits one level down in data.list. When data itself is absent, the safe
                // call hands null to mapList, so mapList has to accept null input.
                Either.Success(homeHistoryEntityMapper.mapList(response.data?.list))
            } else {
                Either.Fail(
                    Failure.ServerError(
                        response.header.resultCode.defaultZero(),
                        response.header.resultMessage.defaultEmpty()
                    )
                )
            }
        }

    override suspend fun getHomeWish(): Either<Failure, List<HomeWishEntity>> =
        Either.runSuspendWithCatchError(listOf(remoteExceptionInterceptor)) {
            val response = homeService.getHomeWishList()
            return@runSuspendWithCatchError if (response.header.isSuccessful.defaultFalse()) {
                // Unlike history, the wish payload is the list itself, so response.data goes
                // straight to mapList.
                Either.Success(homeWishEntityMapper.mapList(response.data))
            } else {
                Either.Fail(
                    Failure.ServerError(
                        response.header.resultCode.defaultZero(),
                        response.header.resultMessage.defaultEmpty()
                    )
                )
            }
        }

    /**
     * titleId and type are forwarded unchanged to the endpoint. The result is the list of
     * recommended titles, not the whole payload.
     */
    override suspend fun getHomeForYou(
        titleId: String,
        type: String,
    ): Either<Failure, List<HomeForYouEntity>> = Either.runSuspendWithCatchError(listOf(remoteExceptionInterceptor)) {
        val response = homeService.getHomeForYou(titleId, type)
        return@runSuspendWithCatchError if (response.header.isSuccessful.defaultFalse()) {
            // recommendTitles is reached through a safe call, so a successful header with no data
            // still hands null to mapList.
            Either.Success(homeForYouEntityMapper.mapList(response.data?.recommendTitles))
        } else {
            Either.Fail(
                Failure.ServerError(
                    response.header.resultCode.defaultZero(),
                    response.header.resultMessage.defaultEmpty()
                )
            )
        }
    }

    override suspend fun getHomeEvent(): Either<Failure, HomeEventEntity> =
        Either.runSuspendWithCatchError(listOf(remoteExceptionInterceptor)) {
            val response = homeService.getHomeEvent()
            return@runSuspendWithCatchError if (response.header.isSuccessful.defaultFalse()) {
                // Event, latest and ranking differ only in endpoint and mapper, and each maps the
                // whole data object into a single entity.
                Either.Success(homeEventEntityMapper.map(response.data))
            } else {
                Either.Fail(
                    Failure.ServerError(
                        response.header.resultCode.defaultZero(),
                        response.header.resultMessage.defaultEmpty()
                    )
                )
            }
        }

    override suspend fun getHomeLatest(): Either<Failure, HomeLatestEntity> =
        Either.runSuspendWithCatchError(listOf(remoteExceptionInterceptor)) {
            val response = homeService.getHomeLatest()
            return@runSuspendWithCatchError if (response.header.isSuccessful.defaultFalse()) {
                Either.Success(homeLatestEntityMapper.map(response.data))
            } else {
                Either.Fail(
                    Failure.ServerError(
                        response.header.resultCode.defaultZero(),
                        response.header.resultMessage.defaultEmpty()
                    )
                )
            }
        }

    override suspend fun getHomeRanking(): Either<Failure, HomeRankingEntity> =
        Either.runSuspendWithCatchError(listOf(remoteExceptionInterceptor)) {
            val response = homeService.getHomeRanking()
            return@runSuspendWithCatchError if (response.header.isSuccessful.defaultFalse()) {
                Either.Success(homeRankingEntityMapper.map(response.data))
            } else {
                Either.Fail(
                    Failure.ServerError(
                        response.header.resultCode.defaultZero(),
                        response.header.resultMessage.defaultEmpty()
                    )
                )
            }
        }

    override suspend fun getHomeHashTag(): Either<Failure, List<HomeHashTagEntity>> =
        Either.runSuspendWithCatchError(listOf(remoteExceptionInterceptor)) {
            val response = homeService.getHomeHashTag()
            return@runSuspendWithCatchError if (response.header.isSuccessful.defaultFalse()) {
                // Hash tags, like history, are nested under data.list, with the same null
                // pass-through when data is missing.
                Either.Success(homeHashTagEntityMapper.mapList(response.data?.list))
            } else {
                Either.Fail(
                    Failure.ServerError(
                        response.header.resultCode.defaultZero(),
                        response.header.resultMessage.defaultEmpty()
                    )
                )
            }
        }

    override suspend fun getHomeRecommends(): Either<Failure, HomeRecommendationEntity> =
        Either.runSuspendWithCatchError(listOf(remoteExceptionInterceptor)) {
            val response = homeService.getHomeRecommends()
            return@runSuspendWithCatchError if (response.header.isSuccessful.defaultFalse()) {
                // Recommendations map the whole payload into one HomeRecommendationEntity rather
                // than a list.
                Either.Success(homeRecommendEntityMapper.map(response.data))
            } else {
                Either.Fail(
                    Failure.ServerError(
                        response.header.resultCode.defaultZero(),
                        response.header.resultMessage.defaultEmpty()
                    )
                )
            }
        }

    override suspend fun checkCoupon(): Either<Failure, HomeCheckCouponEntity> =
        Either.runSuspendWithCatchError(listOf(remoteExceptionInterceptor)) {
            // Despite the name, this is a plain read: the coupon state comes back as a mapped
            // entity, and nothing in this method stores or changes it.
            val response = homeService.checkCoupon()
            return@runSuspendWithCatchError if (response.header.isSuccessful.defaultFalse()) {
                Either.Success(homeCheckCouponEntityMapper.map(response.data))
            } else {
                Either.Fail(
                    Failure.ServerError(
                        response.header.resultCode.defaultZero(),
                        response.header.resultMessage.defaultEmpty()
                    )
                )
            }
        }

    override suspend fun getHomeBannerLine(): Either<Failure, HomeLineBannerEntity> =
        Either.runSuspendWithCatchError(listOf(remoteExceptionInterceptor)) {
            val response = homeService.getHomeBannerLine()
            return@runSuspendWithCatchError if (response.header.isSuccessful.defaultFalse()) {
                Either.Success(homeLineBannerEntityMapper.map(response.data))
            } else {
                Either.Fail(
                    Failure.ServerError(
                        response.header.resultCode.defaultZero(),
                        response.header.resultMessage.defaultEmpty()
                    )
                )
            }
        }

    override suspend fun getHomeGacha(): Either<Failure, HomeGachaEntity> =
        Either.runSuspendWithCatchError(listOf(remoteExceptionInterceptor)) {
            val response = homeService.getHomeGacha()
            return@runSuspendWithCatchError if (response.header.isSuccessful.defaultFalse()) {
                Either.Success(homeGachaEntityMapper.map(response.data))
            } else {
                Either.Fail(
                    Failure.ServerError(
                        response.header.resultCode.defaultZero(),
                        response.header.resultMessage.defaultEmpty()
                    )
                )
            }
        }

    override suspend fun getHomeAttendance(type: String): Either<Failure, List<HomeAttendanceEntity>> =
        Either.runSuspendWithCatchError(listOf(remoteExceptionInterceptor)) {
            // type is the only input and is passed straight to the endpoint. The payload itself is
            // the list handed to mapList.
            val response = homeService.getHomeAttendance(type)
            return@runSuspendWithCatchError if (response.header.isSuccessful.defaultFalse()) {
                Either.Success(homeAttendanceEntityMapper.mapList(response.data))
            } else {
                Either.Fail(
                    Failure.ServerError(
                        response.header.resultCode.defaultZero(),
                        response.header.resultMessage.defaultEmpty()
                    )
                )
            }
        }

    override suspend fun checkHomeNewGift(): Either<Failure, HomeNewGiftEntity> =
        Either.runSuspendWithCatchError(listOf(remoteExceptionInterceptor)) {
            // The repository's checkHomeNewGift is backed by the service call checkNewGiftInfo,
            // and the result is a single mapped entity.
            val response = homeService.checkNewGiftInfo()
            return@runSuspendWithCatchError if (response.header.isSuccessful.defaultFalse()) {
                Either.Success(homeNewGiftEntityMapper.map(response.data))
            } else {
                Either.Fail(
                    Failure.ServerError(
                        response.header.resultCode.defaultZero(),
                        response.header.resultMessage.defaultEmpty()
                    )
                )
            }
        }

    /**
     * Each popup cache is filled from getPopupBanners only when it reports a miss, then queried by
     * group. As a result, one successful server call serves later lookups for any PopupBannerGroup
     * while that cache reports itself filled.
     */
    override suspend fun getPopupBanner(popupBannerGroup: PopupBannerGroup): Either<Failure, List<HomePopupBannerEntity>> =
        Either.runSuspendWithCatchError(listOf(remoteExceptionInterceptor)) {
            // Plus-switch devices keep their popups in a separate cache; each cache is filled once from the server
            return@runSuspendWithCatchError if (DeviceUtil.isPlusSwitch()) {
                // On a miss, the server is asked for the full popup set, not just the requested
                // group.
                if (!popupBannerStore.isCachedMPopup()) {
                    val response = homeService.getPopupBanners()
                    // A failed response returns at once without saving anything. The cache
                    // therefore stays unfilled, and the next call sends the request again.
                    if (response.header.isSuccessful.defaultFalse().not()) {
                        return@runSuspendWithCatchError Either.Fail(
                            Failure.ServerError(
                                response.header.resultCode.defaultZero(),
                                response.header.resultMessage.defaultEmpty()
                            )
                        )
                    } else {
                        // The whole response payload is saved, and the lookup below filters it by
                        // the requested group.
                        popupBannerStore.saveMPopups(response.data)
                    }
                }
                // If findMPopup returns null, defaultEmpty turns it into an empty list, so the
                // caller still gets Success with no banners instead of a failure.
                Either.Success(popupBannerStore.findMPopup(popupBannerGroup).defaultEmpty())
            } else {
                // Same flow as the branch above, but against the regular popup cache. The two
                // caches fill independently from the same endpoint, so switching branches triggers
                // a separate fetch.
                if (!popupBannerStore.isCachedPopup()) {
                    val response = homeService.getPopupBanners()
                    if (response.header.isSuccessful.defaultFalse().not()) {
                        return@runSuspendWithCatchError Either.Fail(
                            Failure.ServerError(
                                response.header.resultCode.defaultZero(),
                                response.header.resultMessage.defaultEmpty()
                            )
                        )
                    } else {
                        popupBannerStore.savePopups(response.data)
                    }
                }
                // As in the other branch, the lookup runs on the cache whether it was just filled
                // or already held data.
                Either.Success(popupBannerStore.findPopup(popupBannerGroup).defaultEmpty())
            }
        }

    /**
     * Uses storyApiService instead of homeService and never reads the response header. Any
     * response that arrives is mapped and returned as Success, and only thrown errors reach the
     * failure path.
     */
    override suspend fun getHomeVideoTitle(): Either<Failure, VideoTitleEntity> =
        Either.runSuspendWithCatchError(listOf(remoteExceptionInterceptor)) {
            val response = storyApiService.getListVideoNew()
            return@runSuspendWithCatchError Either.Success(homeVideoTitleNewEntityMapper.map(response.data))
        }

    override suspend fun getEventPage(eventType: String, eventId: Int): Either<Failure, EventPageEntity> =
        Either.runSuspendWithCatchError(listOf(remoteExceptionInterceptor)) {
            // eventType and eventId are sent to the endpoint to select the page, and the whole
            // data object is mapped.
            val response = homeService.getEventPage(eventType, eventId)
            return@runSuspendWithCatchError if (response.header.isSuccessful.defaultFalse()) {
                Either.Success(eventPageMapper.map(response.data))
            } else {
                Either.Fail(
                    Failure.ServerError(
                        response.header.resultCode.defaultZero(),
                        response.header.resultMessage.defaultEmpty()
                    )
                )
            }
        }

    /**
     * The menu request itself takes no parameters, so eventType and eventId reach only the mapper,
     * never the server.
     */
    override suspend fun getEventPageMenu(eventType: String, eventId: Int): Either<Failure, List<EventPageMenuEntity>> =
        Either.runSuspendWithCatchError(listOf(remoteExceptionInterceptor)) {
            val response = homeService.getEventPageMenu()
            // setData stores the event context on the single injected eventPageMenuMapper before
            // map runs, so mapping uses this call's event. It runs even when the response later
            // proves unsuccessful. Because the mapper instance is shared, overlapping calls for
            // different events write to the same stored context.
            eventPageMenuMapper.setData(eventType, eventId)
            return@runSuspendWithCatchError if (response.header.isSuccessful.defaultFalse()) {
                // The menu list is nested under data.list and is passed to map, not mapList, after
                // the safe call on data.
                Either.Success(eventPageMenuMapper.map(response.data?.list))
            } else {
                Either.Fail(
                    Failure.ServerError(
                        response.header.resultCode.defaultZero(),
                        response.header.resultMessage.defaultEmpty()
                    )
                )
            }
        }
}
