/*
 * Holds the home screen's state and loads each of its sections. A refresh starts one coroutine per
 * section on viewModelScope: the call runs on the io dispatcher, and the result is applied on the
 * main dispatcher, mostly by replacing homeModel with a copy that carries the new section and then
 * posting it to modelLiveData. Failures that are handled inline go to homeErrorState. isRefreshing
 * stays set until the coroutines started by a refresh have finished. Some user actions edit
 * homeModel directly and republish it. Device checks, video titles and favorites keep their Job,
 * so a new call cancels the one still running.
 */
package com.melralin.home.views

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melralin.common.AppDispatchers
import com.melralin.common.BaseViewModel
import com.melralin.common.livedata.SingleLiveData
import com.melralin.common_jvm.exception.Failure
import com.melralin.common_jvm.extension.nullable.defaultEmpty
import com.melralin.common_jvm.extension.nullable.defaultZero
import com.melralin.domain.entities.TitleLevel
import com.melralin.domain.entities.home.HomeRankingEntity
import com.melralin.domain.entities.home.HomeWishEntity
import com.melralin.domain.usecases.home.CheckCouponUseCase
import com.melralin.domain.usecases.home.CheckHomeNewGiftUseCase
import com.melralin.domain.usecases.home.GetHomeAttendanceUseCase
import com.melralin.domain.usecases.home.GetHomeEventUseCase
import com.melralin.domain.usecases.home.GetHomeForYouUseCase
import com.melralin.domain.usecases.home.GetHomeGachaUseCase
import com.melralin.domain.usecases.home.GetHomeHashTagUseCase
import com.melralin.domain.usecases.home.GetHomeHistoryUseCase
import com.melralin.domain.usecases.home.GetHomeLatestUseCase
import com.melralin.domain.usecases.home.GetHomeLineBannerUseCase
import com.melralin.domain.usecases.home.GetHomeRankingUseCase
import com.melralin.domain.usecases.home.GetHomeRecommendsUseCase
import com.melralin.domain.usecases.home.GetHomeTopBannerUseCase
import com.melralin.domain.usecases.home.GetHomeVideoTitleUseCase
import com.melralin.domain.usecases.home.GetHomeWishUseCase
import com.melralin.domain.usecases.story.FavoriteTitleUseCase
import com.melralin.domain.usecases.story.GetListVideoTitleStatusUseCase
import com.melralin.domain.usecases.user.CheckUserDeviceUseCase
import com.melralin.home.mapper.HomeAttendanceMapper
import com.melralin.home.mapper.HomeCheckCouponMapper
import com.melralin.home.mapper.HomeEventMapper
import com.melralin.home.mapper.HomeFloatBannerMapper
import com.melralin.home.mapper.HomeForYouMapper
import com.melralin.home.mapper.HomeGachaMapper
import com.melralin.home.mapper.HomeHashTagMapper
import com.melralin.home.mapper.HomeHistoryMapper
import com.melralin.home.mapper.HomeLatestMapper
import com.melralin.home.mapper.HomeLocalHistoryEntityMapper
import com.melralin.home.mapper.HomeNewGiftMapper
import com.melralin.home.mapper.HomeRankingMapper
import com.melralin.home.mapper.HomeRecommendsMapper
import com.melralin.home.mapper.HomeTopBannerMapper
import com.melralin.home.mapper.HomeVideoTitleMapper
import com.melralin.home.model.HomeActions
import com.melralin.home.model.HomeBanner
import com.melralin.home.model.HomeEvent
import com.melralin.home.model.HomeFloatingBanner
import com.melralin.home.model.HomeForYou
import com.melralin.home.model.HomeHashTag
import com.melralin.home.model.HomeHistory
import com.melralin.home.model.HomeLatest
import com.melralin.home.model.HomeLineBanner
import com.melralin.home.model.HomeNotice
import com.melralin.home.model.HomeRanking
import com.melralin.home.model.HomeRecommendation
import com.melralin.home.model.HomeShare
import com.melralin.home.model.HomeVideoTitle
import com.melralin.home.model.ShareType
import com.melralin.home.model.coupon.HomeCheckCoupon
import com.melralin.home.viewbinder.history.HomeHistoryListItemViewBinder
import com.melralin.navigation.StoryNavigator
import com.melralin.navigation.main.home.HomeLocalHistoriesProvider
import com.melralin.navigation.title_detail.TitleContentType
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Many constructor members are public vals rather than private. The handler and call classes built
 * with this@HomeViewModel receive the whole view model.
 */
class HomeViewModel(
    private val appDispatchers: AppDispatchers,
    val homeTopBannerMapper: HomeTopBannerMapper,
    val homeFloatBannerMapper: HomeFloatBannerMapper,
    val homeEventMapper: HomeEventMapper,
    val homeForYouMapper: HomeForYouMapper,
    val homeHashTagMapper: HomeHashTagMapper,
    val homeHistoryMapper: HomeHistoryMapper,
    val homeLatestMapper: HomeLatestMapper,
    val homeRankingMapper: HomeRankingMapper,
    val homeRecommendsMapper: HomeRecommendsMapper,
    private val homeCheckCouponMapper: HomeCheckCouponMapper,
    val homeGachaMapper: HomeGachaMapper,
    val homeNewGiftMapper: HomeNewGiftMapper,
    val homeAttendanceMapper: HomeAttendanceMapper,
    val getHomeTopBannerUseCase: GetHomeTopBannerUseCase,
    val getHomeLineBannerUseCase: GetHomeLineBannerUseCase,
    private val getHomeRankingUseCase: GetHomeRankingUseCase,
    val getHomeLatestUseCase: GetHomeLatestUseCase,
    private val getHomeRecommendsUseCase: GetHomeRecommendsUseCase,
    val getHomeHashTagUseCase: GetHomeHashTagUseCase,
    val getHomeHistoryUseCase: GetHomeHistoryUseCase,
    private val getHomeWishUseCase: GetHomeWishUseCase,
    val getHomeForYouUseCase: GetHomeForYouUseCase,
    val getHomeEventUseCase: GetHomeEventUseCase,
    private val checkCouponUseCase: CheckCouponUseCase,
    val getHomeGachaUseCase: GetHomeGachaUseCase,
    val getHomeAttendanceUseCase: GetHomeAttendanceUseCase,
    val checkHomeNewGiftUseCase: CheckHomeNewGiftUseCase,
    val checkUserDeviceUseCase: CheckUserDeviceUseCase,
    val getHomeVideoTitleUseCase: GetHomeVideoTitleUseCase,
    val getListVideoTitleStatusUseCase: GetListVideoTitleStatusUseCase,
    private val homeLocalHistoriesProvider: HomeLocalHistoriesProvider,
    val homeLocalHistoryEntityMapper: HomeLocalHistoryEntityMapper,
    val homeVideoTitleMapper: HomeVideoTitleMapper,
    val favoriteTitleUseCase: FavoriteTitleUseCase
) : BaseViewModel() {

    val MAX_ITEM_FORYOU = 3
    // Declared, but no coroutine in this class is ever assigned to it.
    private var checkCouponJob: Job? = null
    // This is replaced by copy() after most section loads. Anything kept from an earlier read can
    // therefore be an older instance than the one modelLiveData holds next.
    var homeModel = HomeModel()
    // It starts out holding the very same HomeModel instance as homeModel. After the first copy()
    // the two are kept in step only because each writer re-posts homeModel.
    val modelLiveData: MutableLiveData<HomeModel> = MutableLiveData(homeModel)
    val checkHomeCouponState = MutableLiveData<HomeCheckCoupon>()
    val isLoading = ObservableBoolean(false)
    val isRefreshing = ObservableBoolean(false)
    val isHasNewGift = MutableLiveData(false)
    // This one-shot signal fires after the floating banner has been cleared.
    val floatingBannerRefresh = SingleLiveData<Unit>()
    var jobCheckUserDevice: Job? = null
    val checkUserDeviceLiveData = MutableLiveData<Boolean>()
    // Every section writes here, so only the most recent failure stays visible.
    val homeErrorState = MutableLiveData<Failure>()

    var jobGetHomeVideoTitle: Job? = null
    val wishSuccess = SingleLiveData<Unit>()

    // The model is changed in place and the same instance is posted again. floatingBannerRefresh
    // then fires so observers can act even if they compare the model by identity.
    fun hideFloatingBanner() {
        homeModel.floatingBannerEntity = null
        modelLiveData.value = homeModel
        floatingBannerRefresh.value = Unit
    }

    // This sets the coupon flag in place and republishes the same model instance.
    fun updateHasCoupon(isHasCoupon: Boolean) {
        homeModel.isHasCoupon = isHasCoupon
        modelLiveData.value = homeModel
    }

    fun checkUserDevice() {
        // Cancelling first means only the latest request can deliver a result.
        jobCheckUserDevice?.cancel()
        jobCheckUserDevice = viewModelScope.launch(appDispatchers.main) {
            val result = withContext(appDispatchers.io) {
                CheckUserDeviceCall(this@HomeViewModel)(this)
            }
            result.either(CheckUserDeviceFailureHandler(this@HomeViewModel), CheckUserDeviceResultHandler(this@HomeViewModel))
        }
    }

    // The titles and their status are fetched in parallel on io. The status result is awaited
    // first, and its success value is handed to the title success handler. Cancelling the previous
    // job keeps a late reply from an older refresh from being applied.
    fun requestHomeVideoTitles() {
        jobGetHomeVideoTitle?.cancel()
        jobGetHomeVideoTitle = viewModelScope.launch(appDispatchers.main) {
            val deferredHomeTitle = async(appDispatchers.io) {
                requestHomeVideoTitleResult()
            }
            val deferredVideoStatus = async(appDispatchers.io) {
                requestVideoTitleStatusResult()
            }

            // Both deferreds are awaited in this coroutine, so the handlers run only once both
            // calls are done.
            deferredVideoStatus.await().success.let { videoStatusEntity ->
                deferredHomeTitle.await().either(HomeVideoTitlesFailureHandler, VideoTitleSuccessHandler(videoStatusEntity, this@HomeViewModel))
            }
        }
    }

    // This turns the loaded video titles into navigation entries and keeps their order. It returns
    // an empty list until titles have been loaded, because homeVideoTitles defaults to empty.
    fun getListVideoTitle(): List<StoryNavigator.Title> {
        return homeModel.homeVideoTitles.map {
            StoryNavigator.Title(
                it.titleId,
                it.titleContentType
            )
        }
    }

    // This is the full refresh. It resets the share targets and starts every section request. The
    // for-you section loads only when a positive titleId and a non-empty type are passed, so with
    // the default arguments it is skipped.
    fun requestHome(
        titleId: Long = 0,
        type: String = ""
    ) {
        isRefreshing.set(true)
        // The snapshot must be taken before any request launches. That lets clearRefreshingAfter
        // tell this refresh's coroutines apart from ones already running.
        val jobsBefore = runningJobs()
        // Every callback below runs on the main dispatcher on the current homeModel. Their
        // results therefore pile up in one model rather than overwriting each other, whatever
        // order they finish in.
        homeModel.mainHomeListShare = listOf(
            HomeShare(
                type = ShareType.DEEPLINK
            ),
            HomeShare(
                type = ShareType.FACEBOOK
            ),
            HomeShare(
                type = ShareType.TWITTER
            )
        )
        // Each request launches its own coroutine and returns at once. A failure in one section
        // does not stop the others.
        requestBanner()
        requestRanking()
        requestForYou(
            titleId,
            type
        )
        requestHashTag()
        requestLatest()
        requestHistory()
        requestWishList()
        requestRecommend()
        requestFloatBanner()
        requestGacha()
        requestAttendance()
        requestGift()
        requestHomeVideoTitles()
        // This has to run after all the requests above so that their coroutines already exist as
        // children of the scope.
        clearRefreshingAfter(jobsBefore)
    }

    // This is a lighter refresh for resume. It skips history, wish list, attendance, gift and
    // video titles, so those sections keep whatever they last loaded.
    fun requestHomeOnResume(
        titleId: Long = 0,
        type: String = ""
    ) {
        isRefreshing.set(true)
        val jobsBefore = runningJobs()
        homeModel.mainHomeListShare = listOf(
            HomeShare(
                type = ShareType.DEEPLINK
            ),
            HomeShare(
                type = ShareType.FACEBOOK
            ),
            HomeShare(
                type = ShareType.TWITTER
            )
        )
        // This starts only the sections that can change while the screen is in the background. The
        // share list above is rebuilt the same way as in requestHome.
        requestBanner()
        requestRanking()
        requestForYou(
            titleId,
            type
        )
        requestHashTag()
        requestLatest()
        requestRecommend()
        requestFloatBanner()
        requestGacha()
        clearRefreshingAfter(jobsBefore)
    }

    // It reads the scope's direct child jobs. If the scope has no Job, the result is empty.
    private fun runningJobs(): Set<Job> =
        viewModelScope.coroutineContext[Job]?.children?.toSet().orEmpty()

    // It waits only for coroutines that appeared since the snapshot. For example, if 2 jobs were
    // running before and requestHome added 12, only those 12 are joined. The event request starts
    // later from the banner success handler, so it is not waited for. joinAll also returns when a
    // job is cancelled.
    private fun clearRefreshingAfter(jobsBefore: Set<Job>) {
        // started is computed before the waiting coroutine is launched, so that coroutine never
        // waits on itself.
        val started = viewModelScope.coroutineContext[Job]?.children
            ?.filter { it !in jobsBefore }?.toList().orEmpty()
        // isRefreshing is cleared on main once every collected job has completed or been
        // cancelled.
        viewModelScope.launch(appDispatchers.main) {
            started.joinAll()
            isRefreshing.set(false)
        }
    }

    // The banner result is applied inline. Events are only requested after the banner succeeds, so
    // a banner failure means no event load.
    private fun requestBanner() {
        viewModelScope.launch(appDispatchers.main) {
            val result = withContext(appDispatchers.io) {
                RequestBannerCall(this@HomeViewModel)(this)
            }
            result.either(
                {
                    //Request Fail
                    homeErrorState.value = it
                }, {
                    homeModel = homeModel.copy(
                        banner = homeTopBannerMapper.map(it)
                    )
                    // The event request is launched before the banner model is posted, but it
                    // cannot apply its own result until this main-thread callback returns. The
                    // banner is therefore posted first.
                    requestEvent()
                    modelLiveData.value = homeModel
                }
            )
        }
    }

    private fun requestRanking() {
        viewModelScope.launch(appDispatchers.main) {
            val result = withContext(appDispatchers.io) {
                requestRankingResult(getHomeRankingUseCase)
            }
            result.either(RankingFailureHandler(this@HomeViewModel), RankingSuccessHandler(this@HomeViewModel))
        }
    }

    // It is reached only from the banner success path. It copies homeModel at the moment its
    // result arrives, so the banner set just before is kept.
    private fun requestEvent() {
        viewModelScope.launch(appDispatchers.main) {
            val result = withContext(appDispatchers.io) {
                RequestEventCall(this@HomeViewModel)()
            }
            result.either(
                {
                    //Request Fail
                    homeErrorState.value = it
                },
                {
                    homeModel = homeModel.copy(
                        event = homeEventMapper.map(it)
                    )
                    modelLiveData.value = homeModel
                }
            )
        }
    }

    // Both the id and the type must be given. If either is at its default, no coroutine is
    // launched and the for-you data stays as it was.
    private fun requestForYou(
        screenRemoveTitleId: Long = 0,
        screenRemoveType: String = ""
    ) {
        if (screenRemoveTitleId > 0 && screenRemoveType.isNotEmpty())
            viewModelScope.launch(appDispatchers.main) {
                val result = withContext(appDispatchers.io) {
                    RequestForYouCall(this@HomeViewModel, screenRemoveTitleId, screenRemoveType)()
                }
                result.either(RequestForYouFailure(this@HomeViewModel), RequestForYouSuccess(this@HomeViewModel))
            }
    }


    // The hashtag list is replaced wholesale with the mapped result. A failure leaves the previous
    // list in place.
    private fun requestHashTag() {
        viewModelScope.launch(appDispatchers.main) {
            val result = withContext(appDispatchers.io) {
                requestHashTagResult()
            }
            result.either(
                {
                    //Request Fail
                    homeErrorState.value = it
                },
                {
                    homeModel = homeModel.copy(
                        mainHomeListHashTag = homeHashTagMapper.mapList(it)
                    )
                    modelLiveData.value = homeModel
                }
            )
        }
    }

    private fun requestLatest() {
        viewModelScope.launch(appDispatchers.main) {
            val result = withContext(appDispatchers.io) {
                requestLatestResult()
            }
            result.either(
                {
                    //Request Fail
                    homeErrorState.value = it
                },
                {
                    homeModel = homeModel.copy(
                        latest = homeLatestMapper.map(it)
                    )
                    modelLiveData.value = homeModel
                }
            )
        }
    }

    // History loads here and is public so callers can reload it alone. Results go to the history
    // handler classes.
    fun requestHistory() {
        viewModelScope.launch(appDispatchers.main) {
            val result = withContext(appDispatchers.io) {
                requestHistoryResult()
            }
            result.either(HistoryFailureHandler(this@HomeViewModel), HistorySuccessHandler(this@HomeViewModel))
        }
    }

    // The wish list is stored as returned, without a mapper.
    fun requestWishList() {
        viewModelScope.launch(appDispatchers.main) {
            val result = withContext(appDispatchers.io) {
                requestWishListResult(getHomeWishUseCase)
            }
            result.either(
                {
                    homeErrorState.value = it
                }, {
                    homeModel = homeModel.copy(
                        mainHomeListWish = it
                    )
                    // LiveData setValue delivers to active observers right away. wishSuccess
                    // observers therefore see the new list in homeModel while modelLiveData still
                    // holds the previous model.
                    wishSuccess.value = Unit
                    modelLiveData.value = homeModel
                }
            )
        }
    }

    // The recommendation section is handled entirely by the recommend handler classes, which
    // receive this view model.
    private fun requestRecommend() {
        viewModelScope.launch(appDispatchers.main) {
            val result = withContext(appDispatchers.io) {
                requestRecommendResult(getHomeRecommendsUseCase)
            }
            result.either(RecommendFailureHandler(this@HomeViewModel), RecommendSuccessHandler(this@HomeViewModel))
        }
    }

    private fun requestFloatBanner() {
        viewModelScope.launch(appDispatchers.main) {
            val result = withContext(appDispatchers.io) {
                RequestFloatBannerCall(this@HomeViewModel)()
            }
            result.either(RequestFloatBannerFailure(this@HomeViewModel), RequestFloatBannerSuccess(this@HomeViewModel))
        }
    }


    private fun requestGacha() {
        viewModelScope.launch(appDispatchers.main) {
            val result = withContext(appDispatchers.io) {
                RequestGachaCall(this@HomeViewModel)()
            }
            result.either(RequestGachaFailure(this@HomeViewModel), RequestGachaSuccess(this@HomeViewModel))
        }
    }

    fun requestAttendance() {
        viewModelScope.launch(appDispatchers.main) {
            val result = withContext(appDispatchers.io) {
                RequestAttendanceCall(this@HomeViewModel)(this)
            }
            result.either(RequestAttendanceFailureHandler(this@HomeViewModel), RequestAttendanceResultHandler(this@HomeViewModel))
        }
    }

    fun requestGift() {
        viewModelScope.launch(appDispatchers.main) {
            val result = withContext(appDispatchers.io) {
                RequestGiftCall(this@HomeViewModel)()
            }
            result.either(RequestGiftFailure(this@HomeViewModel), RequestGiftSuccess(this@HomeViewModel))
        }
    }

    // This rotates the reward-coin group by six items when it holds more than six. For example,
    // [a,b,c,d,e,f,g,h] becomes [g,h,a,b,c,d,e,f]. With six or fewer items, or with any part of
    // the chain null, nothing changes and nothing is posted.
    fun requestNextRewards() {
        val items = homeModel.recommendation?.rewardCoinGroups?.items?.toMutableList()
        // A null size counts as zero here, so a missing group never passes this check.
        if (homeModel.recommendation?.rewardCoinGroups?.items?.size.defaultZero() > 6) {
            // Move the first six items to the end of the list
            val newList = homeModel.recommendation?.rewardCoinGroups?.items?.take(6)
            newList?.let {
                // removeAll takes out every element equal to one of the first six, and addAll then
                // appends those six once, in their original order.
                items?.removeAll(it)
                items?.addAll(it)
            }
            // The group and the recommendation are both copied, so the previous model's objects
            // stay unchanged.
            val gr = homeModel.recommendation?.rewardCoinGroups?.copy(
                items = items?.toList().defaultEmpty()
            )
            gr?.let {
                homeModel = homeModel.copy(
                    recommendation = homeModel.recommendation?.copy(
                        rewardCoinGroups = it
                    )
                )
                modelLiveData.value = homeModel
            }
        }

    }

    // The hot-hit group is rotated the same way as the reward-coin group. For example, eight items
    // [1..8] become [7,8,1,2,3,4,5,6]. It needs more than six items.
    fun requestNextHotHit() {
        val items = homeModel.recommendation?.hotHitGroups?.items?.toMutableList()
        if (homeModel.recommendation?.hotHitGroups?.items?.size.defaultZero() > 6) {
            // Move the first six items to the end of the list
            val newList = homeModel.recommendation?.hotHitGroups?.items?.take(6)
            newList?.let {
                items?.removeAll(it)
                items?.addAll(it)
            }
            val gr = homeModel.recommendation?.hotHitGroups?.copy(
                items = items?.toList().defaultEmpty()
            )
            gr?.let {
                homeModel = homeModel.copy(
                    recommendation = homeModel.recommendation?.copy(
                        hotHitGroups = it
                    )
                )
                modelLiveData.value = homeModel
            }
        }

    }

    // This one job is shared by favoriteTitle and favoriteTitleForHistory. Starting either one
    // cancels a favorite request still running from the other.
    private var favoriteJob: Job? = null
    // Adds the title to the favorites. A failure is ignored, and success reloads the wish list
    // from the server.
    fun favoriteTitle(history: HomeHistoryListItemViewBinder.HistoryItemModel) {
        favoriteJob?.cancel()
        favoriteJob = viewModelScope.launch(appDispatchers.main) {
            val result = withContext(appDispatchers.io) {
                FavoriteTitleCall(this@HomeViewModel, history)(this)
            }
            result.either(FavoriteTitleFailureHandler, FavoriteTitleResultHandler(this@HomeViewModel))
        }
    }

    // Only E_NOVEL and WEB_NOVEL map to NOVEL. Every other content type maps to WEBTOON.
    fun mapToTitleLevel(titleType: TitleContentType): TitleLevel {
        return when (titleType) {
            TitleContentType.E_NOVEL, TitleContentType.WEB_NOVEL -> {
                TitleLevel.NOVEL
            }
            else -> TitleLevel.WEBTOON
        }
    }

    // This clears the provider's cached entry for the title, then marks the matching history items
    // as favorite in place. It does not post modelLiveData.
    fun resetItemOfHomeListHistory(item: HomeHistoryListItemViewBinder.HistoryItemModel) {
        homeLocalHistoriesProvider.resetCacheTitleItem(item.titleId)
        homeModel.mainHomeListHistory?.forEach { titleItem ->
            if (titleItem.titleId == item.titleId) {
                // Every item with the same titleId is flagged, not just the first one.
                titleItem.favorite = true
            }
        }
        // The list is swapped for a new instance holding the same, already changed items.
        homeModel.mainHomeListHistory = homeModel.mainHomeListHistory?.toMutableList()
    }

    // Like favoriteTitle, this one always sets the title as favorite, whatever its current
    // state.
    fun favoriteTitleForHistory(history: HomeHistoryListItemViewBinder.HistoryItemModel) {
        // Cancelling the shared favoriteJob means only the most recent favorite action of either
        // kind can finish.
        favoriteJob?.cancel()
        favoriteJob = viewModelScope.launch(appDispatchers.main) {
            val result = withContext(appDispatchers.io) {
                FavoriteTitleForHistoryCall(this@HomeViewModel, history)(this)
            }
            result.either(FavoriteTitleForHistoryFailureHandler, FavoriteTitleForHistoryResultHandler(this@HomeViewModel))
        }
    }

    // This is the screen state. Most fields are vars, so they can be changed in place and also
    // copied, and copy() is shallow, so copies share the same lists and nested objects. The banner
    // starts with one default BannerItem and mainHomeActions with a default instance, so neither
    // starts out null. homeVideoTitles is the only val and starts empty.
    data class HomeModel(
        var banner: HomeBanner = HomeBanner(listOf(HomeBanner.BannerItem())),
        var event: HomeEvent? = null,
        var latest: HomeLatest? = null,
        var ranking: HomeRanking? = null,
        var recommendation: HomeRecommendation? = null,
        var lineBannerEntity: HomeLineBanner? = null,
        var notice: HomeNotice? = null,
        var mainHomeListHistory: List<HomeHistory>? = null,
        var mainForYouListHistory: List<HomeForYou>? = null,
        var mainHomeListHashTag: List<HomeHashTag>? = null,
        var mainHomeListShare: List<HomeShare>? = null,
        var floatingBannerEntity: HomeFloatingBanner? = null,
        val homeVideoTitles: List<HomeVideoTitle> = emptyList(),
        var mainHomeActions: HomeActions? = HomeActions(),
        var isHasCoupon: Boolean = false,
        var mainHomeListWish: List<HomeWishEntity>? = null,
        var rankingOtm: List<HomeRankingEntity.RankingItemOtm>? = null,
    )

}
