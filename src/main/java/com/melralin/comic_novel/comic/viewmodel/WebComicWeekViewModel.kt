/*
 * Holds the state of one web-comic weekly tab screen as a single immutable WebComicWeekModel.
 * Every change replaces that model through updateModel, which also publishes it on
 * webComicWeekLiveData. requestData records the tab and starts the list fetch, and it also fetches
 * the banner when no banner item is held. refreshesItems and requestWebComicWeeklyWithFilter
 * re-run the list fetch for the stored tab. Each fetch calls its use case on appDispatchers.io
 * inside a coroutine on appDispatchers.main, and publisher and sort choices are read from and
 * written back to FilterComicNovelConfig.
 */
package com.melralin.comic_novel.comic.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melralin.RequestState
import com.melralin.comic_novel.comic.mapper.WebComicWeekTitleMapper
import com.melralin.comic_novel.comic.model.WebComicBanner
import com.melralin.comic_novel.comic.model.WebComicWeekTitle
import com.melralin.comic_novel.comic.views.dialog.FilterWeeklyDialogBundle
import com.melralin.comic_novel.comic.views.webcomic.WebComicItemTab
import com.melralin.common.AppDispatchers
import com.melralin.common.BaseViewModel
import com.melralin.common.config.FilterComicNovelConfig
import com.melralin.common_jvm.exception.Failure
import com.melralin.common_jvm.extension.nullable.defaultTrue
import com.melralin.domain.entities.comic.WebComicWeekTitleEntity
import com.melralin.domain.usecases.comic.webcomic.GetWebComicNovelBannerUseCase
import com.melralin.domain.usecases.comic.webcomic.GetWebComicWeekUseCase
import com.melralin.domain.usecases.comic.webcomic.GetWebComicWeekUseCaseParams
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WebComicWeekViewModel(
    private val useCase: GetWebComicWeekUseCase,
    private val bannerUseCase: GetWebComicNovelBannerUseCase,
    private val appDispatchers: AppDispatchers,
    private val webComicWeekTitleMapper: WebComicWeekTitleMapper,
    private val filterComicNovelConfig: FilterComicNovelConfig,
) : BaseViewModel() {

    /**
     * A new list request cancels this job first, so a slower earlier response cannot overwrite the
     * state of a newer request.
     */
    private var jobWebComicWeek: Job? = null
    /**
     * Cancelled and replaced on each banner request, for the same reason as jobWebComicWeek.
     */
    private var jobWebComicBanner: Job? = null
    /**
     * Stays null until requestData runs. While it is null, refreshesItems and a filter change
     * start no list fetch, and the banner falls back to the Monday type.
     */
    private var itemType: WebComicItemTab? = null

    /**
     * The banner starts with no item, so the first requestData also fetches the banner.
     */
    private fun createInitModel(): WebComicWeekModel = WebComicWeekModel(
        item = null,
        filterData = FilterWeeklyDialogBundle.Data(
            titleType = FilterWeeklyDialogBundle.TitleType.WEB_COMIC,
            selectedPublisher = filterComicNovelConfig.filterWebComicWeeklyPublisher,
            selectedSortBy = filterComicNovelConfig.filterWebComicWeeklySortBy
        ),
        banner = WebComicBanner(
            isLoading = true,
            item = null
        ),
        requestState = RequestState.INIT,
        page = 0,
        showToolTip = false,
    )

    /**
     * This is the value fetches read when they build their parameters. It should change only
     * through updateModel, so that the LiveData keeps mirroring it.
     */
    private var webComicWeekModel = createInitModel()
    val webComicWeekLiveData = MutableLiveData(webComicWeekModel)
    val comicWeekErrorLiveData = MutableLiveData<Failure>()
    /**
     * A getter, so callers always see the current model's filter rather than a snapshot.
     */
    val filterData get() = webComicWeekModel.filterData
    /**
     * Cleared in getWebComicWeek when a list response arrives, whether it succeeded or failed.
     */
    var isRefreshing = ObservableBoolean()

    /**
     * Sets the request state to INIT rather than LOADING. Unlike requestData, it always refetches
     * the banner, even when one is already held.
     */
    fun refreshesItems() {
        isRefreshing.set(true)
        val filterData = FilterWeeklyDialogBundle.Data(
            titleType = FilterWeeklyDialogBundle.TitleType.WEB_COMIC,
            selectedPublisher = filterComicNovelConfig.filterWebComicWeeklyPublisher,
            selectedSortBy = filterComicNovelConfig.filterWebComicWeeklySortBy
        )
        updateModel(
            webComicWeekModel.copy(
                item = null,
                filterData = filterData,
                requestState = RequestState.INIT
            )
        )
        getWebComicWeeklyBanner()
        itemType?.let { getWebComicWeek(it, false) }
    }


    /**
     * Chooses the banner type from the stored tab; a null tab maps to Monday. The result is copied
     * into the model as it stands when the response arrives, so list fields changed in the
     * meantime are kept.
     */
    private fun getWebComicWeeklyBanner() {
        val bannerType = when (itemType) {
            WebComicItemTab.RANKING -> GetWebComicNovelBannerUseCase.BannerType.WEB_COMIC_RANKING
            WebComicItemTab.MON, null -> GetWebComicNovelBannerUseCase.BannerType.WEB_COMIC_MONDAY
            WebComicItemTab.TUE -> GetWebComicNovelBannerUseCase.BannerType.WEB_COMIC_TUE
            WebComicItemTab.WED -> GetWebComicNovelBannerUseCase.BannerType.WEB_COMIC_WED
            WebComicItemTab.THU -> GetWebComicNovelBannerUseCase.BannerType.WEB_COMIC_THU
            WebComicItemTab.FRI -> GetWebComicNovelBannerUseCase.BannerType.WEB_COMIC_FRI
            WebComicItemTab.SAT -> GetWebComicNovelBannerUseCase.BannerType.WEB_COMIC_SAT
            WebComicItemTab.SUN -> GetWebComicNovelBannerUseCase.BannerType.WEB_COMIC_SUN
            WebComicItemTab.COMPLETED -> GetWebComicNovelBannerUseCase.BannerType.WEB_COMIC_COMPLETED
        }
        jobWebComicBanner?.cancel()
        jobWebComicBanner = viewModelScope.launch(appDispatchers.main) {
            val itemResults = withContext(appDispatchers.io) {
                bannerUseCase.execute(
                    GetWebComicNovelBannerUseCase.GetWebComicNovelBannerUseCaseParams(
                        bannerType
                    )
                )
            }
            // On failure the banner stops loading and keeps no item, so the next requestData tries
            // to fetch it again.
            itemResults.either({
                updateModel(
                    webComicWeekModel.copy(
                        banner = WebComicBanner(
                            isLoading = false,
                            item = null
                        )
                    )
                )
            }, { results ->
                updateModel(
                    webComicWeekModel.copy(
                        banner = WebComicBanner(
                            isLoading = false,
                            item = results
                        )
                    )
                )
            })
        }
    }

    /**
     * itemType is set first because getWebComicWeeklyBanner reads it to choose the banner type.
     */
    fun requestData(type: WebComicItemTab, isFirstShowToolTip: Boolean) {
        itemType = type
        val filterData = FilterWeeklyDialogBundle.Data(
            titleType = FilterWeeklyDialogBundle.TitleType.WEB_COMIC,
            selectedPublisher = filterComicNovelConfig.filterWebComicWeeklyPublisher,
            selectedSortBy = filterComicNovelConfig.filterWebComicWeeklySortBy
        )
        updateModel(
            webComicWeekModel.copy(
                item = null,
                filterData = filterData,
                requestState = RequestState.LOADING
            )
        )
        // After a banner has loaded, switching tabs through requestData keeps it, even though it
        // was chosen for the earlier tab.
        if (webComicWeekModel.banner.item == null) {
            getWebComicWeeklyBanner()
        }
        getWebComicWeek(type, isFirstShowToolTip)
    }


    /**
     * Returns early when neither value changed. For example, picking the same publisher and sort
     * again starts no request.
     */
    fun requestWebComicWeeklyWithFilter(publisher: String, sortBy: String) {
        if (publisher == webComicWeekModel.filterData.selectedPublisher
            && sortBy == webComicWeekModel.filterData.selectedSortBy
        ) return
        // The config is written before the model, so a later requestData or refreshesItems
        // rebuilds the filter with these new values.
        filterComicNovelConfig.filterWebComicWeeklyPublisher = publisher
        filterComicNovelConfig.filterWebComicWeeklySortBy = sortBy
        updateModel(
            webComicWeekModel.copy(
                item = null,
                filterData = webComicWeekModel.filterData.copy(
                    selectedPublisher = publisher,
                    selectedSortBy = sortBy
                ),
                requestState = RequestState.LOADING
            )
        )
        itemType?.let { getWebComicWeek(it, false) }
    }

    /**
     * The use case parameters are read from webComicWeekModel when the io block runs, which is
     * after the caller's updateModel has applied the new filter.
     */
    private fun getWebComicWeek(webComicItemTab: WebComicItemTab, isFirstShowToolTip: Boolean) {
        jobWebComicWeek?.cancel()
        // The tooltip is only shown on first display while no filter is active
        val showToolTip = isFirstShowToolTip && !webComicWeekModel.isFilter()
        jobWebComicWeek = viewModelScope.launch(appDispatchers.main) {
            val webComicResults = withContext(appDispatchers.io) {
                // day is the tab's ordinal, so reordering WebComicItemTab changes which
                // list is requested. page stays 0 in this class, so page 1 is always requested.
                useCase.execute(
                    GetWebComicWeekUseCaseParams(
                        filter = webComicWeekModel.filterData.selectedPublisher,
                        sortBy = webComicWeekModel.filterData.selectedSortBy,
                        day = webComicItemTab.ordinal,
                        page = webComicWeekModel.page + 1
                    )
                )
            }
            // Cleared before either branch runs, so pull-to-refresh stops even when the request
            // fails.
            isRefreshing.set(false)
            // A failure is sent to comicWeekErrorLiveData for one-off handling and also stored in
            // the model as ERROR with no item.
            webComicResults.either({ failure ->
                comicWeekErrorLiveData.value = failure
                updateModel(
                    webComicWeekModel.copy(
                        item = null,
                        requestState = RequestState.ERROR,
                        showToolTip = showToolTip
                    )
                )
            }, { results: WebComicWeekTitleEntity ->
                updateModel(
                    webComicWeekModel.copy(
                        item = webComicWeekTitleMapper.map(results),
                        requestState = RequestState.SUCCESS,
                        showToolTip = showToolTip
                    )
                )
            })
        }
    }

    /**
     * Sets LiveData.value directly, which Android allows only on the main thread. The coroutine
     * callers run on appDispatchers.main before calling it.
     */
    private fun updateModel(webComicWeekModel: WebComicWeekModel) {
        this.webComicWeekModel = webComicWeekModel
        webComicWeekLiveData.value = webComicWeekModel
    }

    data class WebComicWeekModel(
        val item: WebComicWeekTitle?,
        val filterData: FilterWeeklyDialogBundle.Data,
        val banner: WebComicBanner,
        val requestState: RequestState,
        val page: Int,
        val showToolTip: Boolean
    ) {
        /**
         * Only LOADING counts as loading; INIT, SUCCESS and ERROR do not.
         */
        val isLoading get() = requestState == RequestState.LOADING
        /**
         * When item or its itemList is null, the result comes from defaultTrue rather than from
         * isEmpty.
         */
        val isEmpty get() = item?.itemList?.isEmpty().defaultTrue()
        /**
         * True when either value is non-empty. For example, publisher "" with sortBy "" gives
         * false, which leaves the tooltip allowed.
         */
        fun isFilter(): Boolean =
            filterData.selectedPublisher.isNotEmpty() || filterData.selectedSortBy.isNotEmpty()
    }

}
