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
import com.melralin.common_jvm.interactor.UseCase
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
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HomeViewModel(
    private val appDispatchers: AppDispatchers,
    private val homeTopBannerMapper: HomeTopBannerMapper,
    private val homeFloatBannerMapper: HomeFloatBannerMapper,
    private val homeEventMapper: HomeEventMapper,
    private val homeForYouMapper: HomeForYouMapper,
    private val homeHashTagMapper: HomeHashTagMapper,
    private val homeHistoryMapper: HomeHistoryMapper,
    private val homeLatestMapper: HomeLatestMapper,
    private val homeRankingMapper: HomeRankingMapper,
    private val homeRecommendsMapper: HomeRecommendsMapper,
    private val homeCheckCouponMapper: HomeCheckCouponMapper,
    private val homeGachaMapper: HomeGachaMapper,
    private val homeNewGiftMapper: HomeNewGiftMapper,
    private val homeAttendanceMapper: HomeAttendanceMapper,
    private val getHomeTopBannerUseCase: GetHomeTopBannerUseCase,
    private val getHomeLineBannerUseCase: GetHomeLineBannerUseCase,
    private val getHomeRankingUseCase: GetHomeRankingUseCase,
    private val getHomeLatestUseCase: GetHomeLatestUseCase,
    private val getHomeRecommendsUseCase: GetHomeRecommendsUseCase,
    private val getHomeHashTagUseCase: GetHomeHashTagUseCase,
    private val getHomeHistoryUseCase: GetHomeHistoryUseCase,
    private val getHomeWishUseCase: GetHomeWishUseCase,
    private val getHomeForYouUseCase: GetHomeForYouUseCase,
    private val getHomeEventUseCase: GetHomeEventUseCase,
    private val checkCouponUseCase: CheckCouponUseCase,
    private val getHomeGachaUseCase: GetHomeGachaUseCase,
    private val getHomeAttendanceUseCase: GetHomeAttendanceUseCase,
    private val checkHomeNewGiftUseCase: CheckHomeNewGiftUseCase,
    private val checkUserDeviceUseCase: CheckUserDeviceUseCase,
    private val getHomeVideoTitleUseCase: GetHomeVideoTitleUseCase,
    private val getListVideoTitleStatusUseCase: GetListVideoTitleStatusUseCase,
    private val homeLocalHistoriesProvider: HomeLocalHistoriesProvider,
    private val homeLocalHistoryEntityMapper: HomeLocalHistoryEntityMapper,
    private val homeVideoTitleMapper: HomeVideoTitleMapper,
    private val favoriteTitleUseCase: FavoriteTitleUseCase
) : BaseViewModel() {

    val MAX_ITEM_FORYOU = 3
    private var checkCouponJob: Job? = null
    var homeModel = HomeModel()
    val modelLiveData: MutableLiveData<HomeModel> = MutableLiveData(homeModel)
    val checkHomeCouponState = MutableLiveData<HomeCheckCoupon>()
    val isLoading = ObservableBoolean(false)
    val isRefreshing = ObservableBoolean(false)
    val isHasNewGift = MutableLiveData(false)
    val floatingBannerRefresh = SingleLiveData<Unit>()
    var jobCheckUserDevice: Job? = null
    val checkUserDeviceLiveData = MutableLiveData<Boolean>()
    val homeErrorState = MutableLiveData<Failure>()

    var jobGetHomeVideoTitle: Job? = null
    val wishSuccess = SingleLiveData<Unit>()

    fun hideFloatingBanner() {
        // Mutates the current model in place and re-posts the same instance. floatingBannerRefresh
        // is a one-shot signal for the view to drop the banner.
        homeModel.floatingBannerEntity = null
        modelLiveData.value = homeModel
        floatingBannerRefresh.value = Unit
    }

    fun updateHasCoupon(isHasCoupon: Boolean) {
        homeModel.isHasCoupon = isHasCoupon
        modelLiveData.value = homeModel
    }

    fun checkUserDevice() {
        jobCheckUserDevice?.cancel()
        jobCheckUserDevice = viewModelScope.launch(appDispatchers.main) {
            val result = withContext(appDispatchers.io) {
                // A failed device check is reported as false, the same as an unsuccessful check.
                checkUserDeviceUseCase("")
            }
            result.either(
                {
                    checkUserDeviceLiveData.value = false
                },
                { s ->
                    checkUserDeviceLiveData.value = s.success
                }
            )
        }
    }

    fun requestHomeVideoTitles() {
        jobGetHomeVideoTitle?.cancel()
        // Cancelling the previous job means only the latest call can write homeVideoTitles.
        jobGetHomeVideoTitle = viewModelScope.launch(appDispatchers.main) {
            // The title list and the status list are fetched in parallel on the io dispatcher,
            // then joined here on main.
            val deferredHomeTitle = async(appDispatchers.io) {
                getHomeVideoTitleUseCase(UseCase.None())
            }
            val deferredVideoStatus = async(appDispatchers.io) {
                getListVideoTitleStatusUseCase(UseCase.None())
            }

            deferredVideoStatus.await().success.let { videoStatusEntity ->
                deferredHomeTitle.await().either({
                }, {
                    val videoTitles = mutableListOf<HomeVideoTitle>()
                    it.items?.forEach { item ->
                        val videoStatusItem =
                            videoStatusEntity.items?.find { it.titleId == item.titleId }
                        // A title with no matching status entry (matched by titleId) is left out
                        // of the result, so the shown list can be shorter than the fetched one.
                        videoStatusItem?.let { status ->
                            item.updatedTitleText = status.fullTitle
                            item.status = status.status
                            item.episodeOrder = status.episodeOrder
                            item.episodeId = status.episodeId
                            item.lastContentOrder = status.lastContentOrder
                            item.finalEpisodeId = status.finalEpisodeId
                            val homeVideoTitle =
                                homeVideoTitleMapper.invoke(item)
                            videoTitles.add(homeVideoTitle)
                        }
                    }
                    // homeVideoTitles is a val, so replacing the whole model by copy is the only
                    // way to change it.
                    homeModel = homeModel.copy(
                        homeVideoTitles = videoTitles
                    )
                    modelLiveData.value = homeModel
                })
            }
        }
    }

    // Reflects whatever video titles are loaded now. The list is empty until
    // requestHomeVideoTitles has succeeded.
    fun getListVideoTitle(): List<StoryNavigator.Title> {
        return homeModel.homeVideoTitles.map {
            StoryNavigator.Title(
                it.titleId,
                it.titleContentType
            )
        }
    }

    fun requestHome(
        titleId: Long = 0,
        type: String = ""
    ) {
        isRefreshing.set(true)
        // Every callback below runs on the main dispatcher and copies the current homeModel. Their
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
        // sets homeErrorState but does not stop the others.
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
        isRefreshing.set(false)
    }

    fun requestHomeOnResume(
        titleId: Long = 0,
        type: String = ""
    ) {
        isRefreshing.set(true)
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
        // Lighter refresh than requestHome: history, wish list, attendance, gift and video titles
        // are not reloaded here.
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
        isRefreshing.set(false)
    }

    private fun requestBanner() {
        viewModelScope.launch(appDispatchers.main) {
            val result = withContext(appDispatchers.io) {
                getHomeTopBannerUseCase(UseCase.None())
            }
            result.either(
                {
                    //Request Fail
                    homeErrorState.value = it
                }, {
                    // The event request is started only after the top banner succeeds. If the
                    // banner fails, the event section is not requested in this refresh.
                    homeModel = homeModel.copy(
                        banner = homeTopBannerMapper.invoke(it)
                    )
                    requestEvent()
                    modelLiveData.value = homeModel
                }
            )
        }
    }

    private fun requestRanking() {
        viewModelScope.launch(appDispatchers.main) {
            val result = withContext(appDispatchers.io) {
                getHomeRankingUseCase(UseCase.None())
            }
            result.either(
                { /*Request Fail*/
                    homeErrorState.value = it
                }, {
                    homeModel = homeModel.copy(
                        ranking = homeRankingMapper.invoke(it)
                    )
                    modelLiveData.value = homeModel
                }
            )
        }
    }

    private fun requestEvent() {
        viewModelScope.launch(appDispatchers.main) {
            val result = withContext(appDispatchers.io) {
                getHomeEventUseCase(UseCase.None())
            }
            result.either(
                {
                    //Request Fail
                    homeErrorState.value = it
                },
                {
                    homeModel = homeModel.copy(
                        event = homeEventMapper.invoke(it)
                    )
                    modelLiveData.value = homeModel
                }
            )
        }
    }

    private fun requestForYou(
        screenRemoveTitleId: Long = 0,
        screenRemoveType: String = ""
    ) {
        // The for-you list is fetched only when both a positive title id and a non-empty type are
        // given. With the defaults, nothing is requested and the previous list stays.
        if (screenRemoveTitleId > 0 && screenRemoveType.isNotEmpty())
            viewModelScope.launch(appDispatchers.main) {
                val result = withContext(appDispatchers.io) {
                    getHomeForYouUseCase(
                        GetHomeForYouUseCase.Params(
                            screenRemoveTitleId,
                            screenRemoveType
                        )
                    )
                }
                result.either(
                    {
                        //Request Fail
                        homeErrorState.value = it
                    },
                    {
                        homeModel = homeModel.copy(
                            mainForYouListHistory = homeForYouMapper.invoke(it)
                        )
                        modelLiveData.value = homeModel
                    }
                )
            }
    }


    private fun requestHashTag() {
        viewModelScope.launch(appDispatchers.main) {
            val result = withContext(appDispatchers.io) {
                getHomeHashTagUseCase(UseCase.None())
            }
            result.either(
                {
                    //Request Fail
                    homeErrorState.value = it
                },
                {
                    homeModel = homeModel.copy(
                        mainHomeListHashTag = homeHashTagMapper.invoke(it)
                    )
                    modelLiveData.value = homeModel
                }
            )
        }
    }

    private fun requestLatest() {
        viewModelScope.launch(appDispatchers.main) {
            val result = withContext(appDispatchers.io) {
                getHomeLatestUseCase(UseCase.None())
            }
            result.either(
                {
                    //Request Fail
                    homeErrorState.value = it
                },
                {
                    homeModel = homeModel.copy(
                        latest = homeLatestMapper.invoke(it)
                    )
                    modelLiveData.value = homeModel
                }
            )
        }
    }

    fun requestHistory() {
        viewModelScope.launch(appDispatchers.main) {
            val result = withContext(appDispatchers.io) {
                getHomeHistoryUseCase(UseCase.None())
            }
            result.either(
                { /*Request Fail*/
                    homeErrorState.value = it
                }, {
                    homeModel = homeModel.copy(
                        mainHomeListHistory = homeHistoryMapper.invoke(it)
                    )
                    modelLiveData.value = homeModel
                }
            )
        }
    }

    fun requestWishList() {
        viewModelScope.launch(appDispatchers.main) {
            val result = withContext(appDispatchers.io) {
                getHomeWishUseCase(UseCase.None())
            }
            result.either(
                {
                    homeErrorState.value = it
                }, {
                    homeModel = homeModel.copy(
                        mainHomeListWish = it
                    )
                    // wishSuccess fires before modelLiveData is updated, so its observers still
                    // read the previous model from the LiveData.
                    wishSuccess.value = Unit
                    modelLiveData.value = homeModel
                }
            )
        }
    }

    private fun requestRecommend() {
        viewModelScope.launch(appDispatchers.main) {
            val result = withContext(appDispatchers.io) {
                getHomeRecommendsUseCase(UseCase.None())
            }
            result.either(
                { /*Request Fail*/
                    homeErrorState.value = it
                }, {
                    // rankingOtm is taken from the raw entity and is null when any link in
                    // rankings.rankingOtm.items is missing.
                    homeModel = homeModel.copy(
                        rankingOtm = it.rankings?.rankingOtm?.items,
                        recommendation = homeRecommendsMapper.invoke(it)
                    )
                    modelLiveData.value = homeModel
                }
            )
        }
    }

    private fun requestFloatBanner() {
        viewModelScope.launch(appDispatchers.main) {
            val result = withContext(appDispatchers.io) {
                getHomeLineBannerUseCase(UseCase.None())
            }
            result.either(
                { /*Request Fail*/
                    homeErrorState.value = it
                },
                {
                    // Both the raw line-banner entity and its mapped floating-banner form are
                    // kept. hideFloatingBanner clears only the mapped one.
                    homeModel = homeModel.copy(
                        lineBannerEntity = it
                    )
                    homeModel = homeModel.copy(
                        floatingBannerEntity = homeFloatBannerMapper.invoke(it)
                    )
                    modelLiveData.value = homeModel
                }
            )
        }
    }


    private fun requestGacha() {
        viewModelScope.launch(appDispatchers.main) {
            val result = withContext(appDispatchers.io) {
                getHomeGachaUseCase(UseCase.None())
            }
            result.either(
                {
                    //Request Fail
                    homeErrorState.value = it
                },
                {
                    // When mainHomeActions is null, the safe call keeps it null and the gacha
                    // result is dropped. The model default is a non-null HomeActions().
                    homeModel = homeModel.copy(
                        mainHomeActions = homeModel.mainHomeActions?.copy(
                            homeGacha = homeGachaMapper.invoke(it)
                        )
                    )
                    modelLiveData.value = homeModel
                }
            )
        }
    }

    fun requestAttendance() {
        viewModelScope.launch(appDispatchers.main) {
            val result = withContext(appDispatchers.io) {
                getHomeAttendanceUseCase(UseCase.None())
            }
            result.either(
                {
                    //Request Fail
                    homeErrorState.value = it
                },
                {
                    // As with gacha, attendance data is kept only while mainHomeActions is
                    // non-null.
                    homeModel = homeModel.copy(
                        mainHomeActions = homeModel.mainHomeActions?.copy(
                            homeAttendance = homeAttendanceMapper.invoke(it)
                        )
                    )
                    modelLiveData.value = homeModel
                }
            )
        }
    }

    fun requestGift() {
        viewModelScope.launch(appDispatchers.main) {
            val result = withContext(appDispatchers.io) {
                checkHomeNewGiftUseCase(UseCase.None())
            }
            result.either(
                {
                    //Request Fail
                    homeErrorState.value = it
                },
                {
                    // postValue delivers on a later main-loop pass, so observers see isHasNewGift
                    // after the modelLiveData update below.
                    isHasNewGift.postValue(it.isNew)
                    modelLiveData.value = homeModel
                }
            )
        }
    }

    fun requestNextRewards() {
        val items = homeModel.recommendation?.rewardCoinGroups?.items?.toMutableList()
        // Rotates the reward list by six so the next page shows. With ten items [1..10] the result
        // is [7, 8, 9, 10, 1, 2, 3, 4, 5, 6]. Lists of six or fewer are left as they are, and
        // nothing is posted.
        if (homeModel.recommendation?.rewardCoinGroups?.items?.size.defaultZero() > 6) {
            // Move the first six items to the end of the list
            val newList = homeModel.recommendation?.rewardCoinGroups?.items?.take(6)
            newList?.let {
                // removeAll drops every element equal to one of the first six, not just the first
                // six positions, before they are added back at the end.
                items?.removeAll(it)
                items?.addAll(it)
            }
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

    fun requestNextHotHit() {
        val items = homeModel.recommendation?.hotHitGroups?.items?.toMutableList()
        // Same six-item rotation as requestNextRewards, applied to the hot-hit group. Lists of six
        // or fewer are left unchanged.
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

    private var favoriteJob: Job? = null
    // Sends the opposite of the item's current favorite state. A failure is ignored, and success
    // reloads the history section from the server.
    fun favoriteTitle(history: HomeHistoryListItemViewBinder.HistoryItemModel) {
        // favoriteTitle and favoriteTitleForHistory share favoriteJob, so starting either one
        // cancels a pending call of the other.
        favoriteJob?.cancel()
        favoriteJob = viewModelScope.launch(appDispatchers.main) {
            val result = withContext(appDispatchers.io) {
                favoriteTitleUseCase.invoke(
                    FavoriteTitleUseCase.RequestValues(
                        titleId = history.titleId,
                        isFavorite = !history.isFavorite,
                        mapToTitleLevel(history.titleType.titleContentType)
                    )
                )
            }
            result.either(
                {
                },
                {
                    requestHistory()
                }
            )
        }
    }

    // Only E_NOVEL and WEB_NOVEL map to NOVEL. Every other content type is sent as WEBTOON.
    fun mapToTitleLevel(titleType: TitleContentType): TitleLevel {
        return when (titleType) {
            TitleContentType.E_NOVEL, TitleContentType.WEB_NOVEL -> {
                TitleLevel.NOVEL
            }
            else -> TitleLevel.WEBTOON
        }
    }

    // Marks matching history items as favorite in place, then swaps in a new list instance so any
    // reference check sees a change. Nothing is posted to modelLiveData here.
    fun resetItemOfHomeListHistory(item: HomeHistoryListItemViewBinder.HistoryItemModel) {
        homeLocalHistoriesProvider.resetCacheTitleItem(item.titleId)
        homeModel.mainHomeListHistory?.forEach { titleItem ->
            if (titleItem.titleId == item.titleId) {
                titleItem.favorite = true
            }
        }
        homeModel.mainHomeListHistory = homeModel.mainHomeListHistory?.toMutableList()
    }

    // Unlike favoriteTitle, this one always sets the title as favorite, whatever its current
    // state.
    fun favoriteTitleForHistory(history: HomeHistoryListItemViewBinder.HistoryItemModel) {
        favoriteJob?.cancel()
        favoriteJob = viewModelScope.launch(appDispatchers.main) {
            val result = withContext(appDispatchers.io) {
                favoriteTitleUseCase.invoke(
                    FavoriteTitleUseCase.RequestValues(
                        titleId = history.titleId,
                        isFavorite = true,
                        mapToTitleLevel(history.titleType.titleContentType)
                    )
                )
            }
            result.either(
                {
                },
                {
                    requestHistory()
                }
            )
        }
    }

    // Most fields are vars: some paths mutate the current instance in place, while the request
    // callbacks replace it by copy. Observers may get either the same instance or a new one.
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
