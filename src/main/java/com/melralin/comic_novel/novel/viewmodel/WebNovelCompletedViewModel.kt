/*
 * Holds the web novel completed screen's state as one immutable WebNovelCompletedModel snapshot
 * and publishes each new snapshot through webNovelCompletedLiveData. Public entry points replace
 * the snapshot with a copy and launch a banner job and a title-list job; each runs its use case on
 * appDispatchers.io and then writes its result back by copying the current snapshot. Each job
 * handle is cancelled before it is relaunched, so only the latest request of each kind can write
 * its result. The publisher and sort choices are stored in FilterComicNovelConfig and read back on
 * each reload. The model filters and sorts the loaded titles on the client when they are read.
 */
package com.melralin.comic_novel.novel.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melralin.RequestState
import com.melralin.comic_novel.comic.model.WebComicBanner
import com.melralin.comic_novel.comic.views.dialog.FilterWeeklyDialogBundle
import com.melralin.comic_novel.novel.mapper.WebNovelCompletedTitleMapper
import com.melralin.comic_novel.novel.model.WebNovelCompletedTitle
import com.melralin.common.AppDispatchers
import com.melralin.common.BaseViewModel
import com.melralin.common.config.FilterComicNovelConfig
import com.melralin.common_jvm.exception.Failure
import com.melralin.common_jvm.extension.nullable.defaultEmpty
import com.melralin.domain.entities.FreeChargeStatus
import com.melralin.domain.entities.TitleStatus
import com.melralin.domain.entities.comic.WebComicBannerEntity
import com.melralin.domain.entities.novel.WebNovelCompletedTitleEntity
import com.melralin.domain.usecases.comic.webcomic.GetWebComicNovelBannerUseCase
import com.melralin.domain.usecases.novel.GetWebNovelCompletedUseCase
import com.melralin.domain.usecases.novel.GetWebNovelCompletedUseCaseParams
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WebNovelCompletedViewModel(
    private val useCase: GetWebNovelCompletedUseCase,
    private val bannerUseCase: GetWebComicNovelBannerUseCase,
    private val appDispatchers: AppDispatchers,
    private val webNovelCompletedTitleMapper: WebNovelCompletedTitleMapper,
    private val filterComicNovelConfig: FilterComicNovelConfig
) : BaseViewModel() {

    /**
     * The single source of truth for the screen; every change must go through updateModel so the
     * LiveData never holds a stale snapshot.
     */
    private var webNovelCompletedModel = createInitModel()

    val webNovelCompletedLiveData = MutableLiveData(webNovelCompletedModel)
    val novelCompletedErrorLiveData = MutableLiveData<Failure>()
    /**
     * Cleared only when the title-list request finishes, whether it fails or succeeds, not when
     * the banner request finishes.
     */
    var isRefreshing: ObservableBoolean = ObservableBoolean()

    /**
     * Kept so that a new request can cancel the one still running, so an older response cannot
     * overwrite a newer one.
     */
    private var jobWebNovelBannerCompleted: Job? = null
    private var jobWebNovelCompleted: Job? = null

    private fun createInitModel(): WebNovelCompletedModel {
        // Starts the banner in a loading state with no item and takes the filter from the stored
        // config, so a saved filter is active from the first snapshot.
        return WebNovelCompletedModel(
            item = null,
            filterData = getFilterConfig(),
            bannerEntity = WebComicBanner(isLoading = true, item = null),
            requestState = RequestState.INIT,
            page = 0,
            showToolTip = false
        )
    }

    private fun getFilterConfig(): FilterWeeklyDialogBundle.Data {
        return FilterWeeklyDialogBundle.Data(
            titleType = FilterWeeklyDialogBundle.TitleType.WEB_NOVEL,
            selectedPublisher = filterComicNovelConfig.filterWebNovelWeeklyPublisher,
            selectedSortBy = filterComicNovelConfig.filterWebNovelWeeklySortBy
        )
    }

    val filterData: FilterWeeklyDialogBundle.Data
        get() = webNovelCompletedModel.filterData

    /**
     * Unlike requestData, always refetches the banner and sets the request state to INIT rather
     * than LOADING. It never asks for the tooltip, because isFirstRequestData is false.
     */
    fun refreshesItems() {
        isRefreshing.set(true)
        updateModel(
            webNovelCompletedModel = webNovelCompletedModel.copy(
                item = null,
                filterData = getFilterConfig(),
                requestState = RequestState.INIT
            )
        )
        getWebNovelCompletedBanner()
        getWebNovelCompleted(isFirstRequestData = false)
    }

    /**
     * Clears the titles and re-reads the stored filter before loading, so the screen shows LOADING
     * and not the old list.
     */
    fun requestData(firstRequestData: Boolean) {
        updateModel(
            webNovelCompletedModel = webNovelCompletedModel.copy(
                item = null,
                filterData = getFilterConfig(),
                requestState = RequestState.LOADING
            )
        )
        // A banner that is already loaded is reused; only a missing one, from the start or after a
        // failed fetch, is requested again.
        if (webNovelCompletedModel.bannerEntity.item == null) {
            getWebNovelCompletedBanner()
        }
        getWebNovelCompleted(firstRequestData)
    }

    private fun getWebNovelCompletedBanner() {
        jobWebNovelBannerCompleted?.cancel()
        jobWebNovelBannerCompleted = viewModelScope.launch(appDispatchers.main) {
            val itemResults = withContext(appDispatchers.io) {
                bannerUseCase.execute(
                    params = GetWebComicNovelBannerUseCase.GetWebComicNovelBannerUseCaseParams(
                        bannerType = GetWebComicNovelBannerUseCase.BannerType.WEB_NOVEL_COMPLETED
                    )
                )
            }
            // Both branches mark the banner as no longer loading; a failure only leaves item null
            // and publishes no error.
            itemResults.either(
                fnL = {
                    updateModel(
                        webNovelCompletedModel = webNovelCompletedModel.copy(
                            bannerEntity = WebComicBanner(
                                isLoading = false,
                                item = null
                            )
                        )
                    )
                },
                fnR = { results: WebComicBannerEntity ->
                    updateModel(
                        webNovelCompletedModel = webNovelCompletedModel.copy(
                            bannerEntity = WebComicBanner(
                                isLoading = false,
                                item = results
                            )
                        )
                    )
                })
        }
    }

    fun requestWebNovelCompletedWithFilter(
        publisher: String,
        sortBy: String
    ) {
        // Choosing the same publisher and sort does nothing: it sends no request and writes
        // nothing to the config.
        if (publisher == webNovelCompletedModel.filterData.selectedPublisher &&
            sortBy == webNovelCompletedModel.filterData.selectedSortBy
        ) {
            return
        }
        // Written to the config first, so later reloads through getFilterConfig keep this choice
        // instead of falling back to the old one.
        filterComicNovelConfig.filterWebNovelWeeklyPublisher = publisher
        filterComicNovelConfig.filterWebNovelWeeklySortBy = sortBy
        updateModel(
            webNovelCompletedModel = webNovelCompletedModel.copy(
                item = null,
                filterData = webNovelCompletedModel.filterData.copy(
                    selectedPublisher = publisher,
                    selectedSortBy = sortBy
                ),
                requestState = RequestState.LOADING
            )
        )
        getWebNovelCompleted(isFirstRequestData = false)
    }

    private fun getWebNovelCompleted(isFirstRequestData: Boolean) {
        // Computed before the launch, so it uses the filter in force when the call was made. It is
        // true only on a first request with both filter strings empty.
        val showToolTip = isFirstRequestData && !webNovelCompletedModel.isFilter()
        jobWebNovelCompleted?.cancel()
        // The job resumes on appDispatchers.main and copies whatever snapshot is current at that
        // moment. This keeps a banner result that arrived while the list was loading, and the
        // banner job does the same for list fields.
        jobWebNovelCompleted = viewModelScope.launch(appDispatchers.main) {
            val webNovelResults = withContext(appDispatchers.io) {
                // The page sent is one more than the model's page, so with the initial page of 0
                // this asks for page 1.
                useCase.execute(
                    params = GetWebNovelCompletedUseCaseParams(
                        genre = "",
                        page = webNovelCompletedModel.page + 1
                    )
                )
            }

            isRefreshing.set(false)
            webNovelResults.either(
                fnL = {
                    novelCompletedErrorLiveData.value = it
                    updateModel(
                        webNovelCompletedModel = webNovelCompletedModel.copy(
                            item = null,
                            requestState = RequestState.ERROR,
                            showToolTip = showToolTip
                        )
                    )
                },
                fnR = { results: WebNovelCompletedTitleEntity ->
                    updateModel(
                        webNovelCompletedModel = webNovelCompletedModel.copy(
                            item = webNovelCompletedTitleMapper.map(results),
                            requestState = RequestState.SUCCESS,
                            showToolTip = showToolTip
                        )
                    )
                })
        }
    }

    /**
     * Replaces the snapshot and sets the LiveData value to it in one step; assigning value
     * directly means callers must be on the main thread.
     */
    internal fun updateModel(webNovelCompletedModel: WebNovelCompletedModel) {
        this.webNovelCompletedModel = webNovelCompletedModel
        webNovelCompletedLiveData.value = this.webNovelCompletedModel
    }

    data class WebNovelCompletedModel(
        val item: WebNovelCompletedTitle?,
        val filterData: FilterWeeklyDialogBundle.Data,
        val bannerEntity: WebComicBanner,
        val requestState: RequestState,
        val page: Int,
        val showToolTip: Boolean
    ) {

        fun isLoading() = requestState == RequestState.LOADING

        /**
         * Looks at the filtered list, so loaded titles that all fail the publisher filter still
         * count as empty.
         */
        fun isEmpty() = getItemsFilter().isEmpty()

        fun isFilter() = filterData.selectedPublisher.isNotEmpty() || filterData.selectedSortBy.isNotEmpty()

        /**
         * A null item gives an empty list. Publisher "1" keeps reward-coin titles, "2" keeps
         * titles whose status includes SHORT, "3" keeps titles whose charge status is FREE, and
         * any other non-empty value keeps the full list. The sort is applied after the filter.
         */
        fun getItemsFilter(): List<WebNovelCompletedTitle.Title> {
            val itemList = item?.itemList.defaultEmpty()
            var filteredList = itemList
            if (filterData.selectedPublisher.isNotEmpty()) {
                when (filterData.selectedPublisher) {
                    "1" -> {
                        filteredList = itemList.filter { it.isRewardCoin }
                    }
                    "2" -> {
                        filteredList = itemList.filter { it.status.contains(TitleStatus.SHORT) }
                    }
                    "3" -> {
                        filteredList = itemList.filter { it.freeChargeStatus == FreeChargeStatus.FREE }
                    }
                }
            }
            return if (filterData.selectedSortBy.isNotEmpty()) {
                return sortBy(filteredList)
            } else {
                filteredList
            }
        }

        /**
         * Each known code sorts from largest to smallest, by update date, like count or open date.
         * sortedByDescending is stable, so tied titles keep their order, and an unknown code
         * returns the list unchanged.
         */
        private fun sortBy(itemList: List<WebNovelCompletedTitle.Title>): List<WebNovelCompletedTitle.Title> {
            var sortedList = itemList
            when (filterData.selectedSortBy) {
                "1" -> {
                    //วันที่อัปเดต
                    sortedList = itemList.sortedByDescending { it.dateUpdate }
                }
                "2" -> {
                    sortedList = itemList.sortedByDescending { it.likeCount }
                }
                "3" -> {
                    //วันที่เปิดตอน
                    sortedList = itemList.sortedByDescending { it.openTitleDate }
                }
            }
            return sortedList
        }
    }
}
