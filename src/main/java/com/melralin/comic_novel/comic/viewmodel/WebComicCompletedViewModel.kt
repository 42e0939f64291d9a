/*
 * Holds the state of a completed web comic list and its banner as one immutable model, replaced
 * through copy and pushed to LiveData on every change. requestData and refreshesItems reset the
 * model from the stored filter settings. They then start coroutines that load the title list and
 * the banner on the io dispatcher and write the results back from appDispatchers.main. Publisher
 * and sort choices are saved to the filter config and applied locally by the model's itemsFilter
 * getter, so changing them re-filters the cached items without a new request. Each loader cancels
 * its previous job before it starts.
 */
package com.melralin.comic_novel.comic.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melralin.RequestState
import com.melralin.comic_novel.comic.mapper.WebComicCompletedTitleMapper
import com.melralin.comic_novel.comic.model.WebComicBanner
import com.melralin.comic_novel.comic.model.WebComicCompletedTitle
import com.melralin.comic_novel.comic.views.dialog.FilterWeeklyDialogBundle
import com.melralin.common.AppDispatchers
import com.melralin.common.BaseViewModel
import com.melralin.common.config.FilterComicNovelConfig
import com.melralin.common_jvm.exception.Failure
import com.melralin.common_jvm.extension.nullable.defaultEmpty
import com.melralin.domain.entities.FreeChargeStatus
import com.melralin.domain.entities.TitleStatus
import com.melralin.domain.usecases.comic.webcomic.GetWebComicCompletedUseCase
import com.melralin.domain.usecases.comic.webcomic.GetWebComicCompletedUseCaseParams
import com.melralin.domain.usecases.comic.webcomic.GetWebComicNovelBannerUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WebComicCompletedViewModel(
    private val useCase: GetWebComicCompletedUseCase,
    private val bannerUseCase: GetWebComicNovelBannerUseCase,
    private val appDispatchers: AppDispatchers,
    private val webComicCompletedTitleMapper: WebComicCompletedTitleMapper,
    private val filterComicNovelConfig: FilterComicNovelConfig
) : BaseViewModel() {
    /**
     * Snapshot of the screen that the view model never mutates; it only swaps in copies through
     * updateModel.
     */
    data class WebComicCompletedModel(
        val item: WebComicCompletedTitle?,
        val filterData: FilterWeeklyDialogBundle.Data,
        val bannerEntity: WebComicBanner,
        val requestState: RequestState,
        val page: Int,
        val showToolTip: Boolean
    ) {
        fun isLoading(): Boolean {
            return requestState == RequestState.LOADING
        }

        /**
         * Checks the filtered list, not the raw one, so a loaded response whose titles are all
         * excluded by the publisher filter still counts as empty.
         */
        fun isEmpty(): Boolean {
            return itemsFilter.isEmpty()
        }

        /**
         * True when either a publisher or a sort choice is stored; getWebComicCompleted uses this
         * to suppress the tooltip.
         */
        fun isFilter(): Boolean {
            return filterData.selectedPublisher.isNotEmpty() ||
                    filterData.selectedSortBy.isNotEmpty()
        }

        /**
         * Recomputed on every read from item and filterData. The publisher filter runs first and
         * its result then goes through sortBy. For example, publisher "3" with sort "2" keeps only
         * FREE titles and orders them by likeCount, highest first. A null item yields an empty
         * list.
         */
        val itemsFilter: List<WebComicCompletedTitle.Title>
            get() {
                val itemList: List<WebComicCompletedTitle.Title> =
                    item?.itemList.defaultEmpty()

                return when {
                    filterData.selectedPublisher.isNotEmpty() -> {
                        when (filterData.selectedPublisher) {
                            "1" -> {
                                sortBy(
                                    itemList.filter {
                                        it.isRewardCoin
                                    }
                                )
                            }
                            "2" -> {
                                sortBy(
                                    itemList.filter {
                                        it.status.contains(TitleStatus.SHORT)
                                    })
                            }
                            "3" -> {
                                sortBy(
                                    itemList.filter {
                                        it.freeChargeStatus == FreeChargeStatus.FREE
                                    })
                            }
                            else -> {
                                // An unrecognised publisher value filters nothing, so the list is
                                // only sorted, or returned as is when no sort is chosen.
                                if (filterData.selectedSortBy.isNotEmpty()) {
                                    sortBy(itemList)
                                } else {
                                    itemList
                                }
                            }
                        }
                    }
                    filterData.selectedSortBy.isNotEmpty() -> {
                        sortBy(itemList)
                    }
                    else -> {
                        itemList
                    }
                }
            }

        /**
         * Returns a new sorted list for the known sort codes; any other code, including an empty
         * one, returns the input unchanged. sortedByDescending is stable, so titles with equal
         * keys keep their response order.
         */
        private fun sortBy(itemList: List<WebComicCompletedTitle.Title>): List<WebComicCompletedTitle.Title> {
            return when (filterData.selectedSortBy) {
                "1" -> {
                    // อัพเดทล่าสุด
                    itemList.sortedByDescending {
                        it.dateUpdate
                    }
                }
                "2" -> {
                    // ชอบมากที่สุด
                    itemList.sortedByDescending {
                        it.likeCount
                    }
                }
                "3" -> {
                    // เปิดเรื่อง
                    itemList.sortedByDescending {
                        it.openTitleDate
                    }
                }
                else -> {
                    itemList
                }
            }
        }
    }

    /**
     * Kept so each new request can cancel the one in flight, and a slower, older response cannot
     * overwrite newer state.
     */
    private var jobWebComicCompleted: Job? = null
    private var jobWebComicBannerCompleted: Job? = null

    /**
     * Written only through updateModel, so this field and the LiveData value stay the same object.
     */
    private var webComicCompletedModel = createInitModel()
    val webComicCompletedLiveData = MutableLiveData(webComicCompletedModel)

    val filterData: FilterWeeklyDialogBundle.Data
        get() = webComicCompletedModel.filterData

    val comicCompletedErrorLiveData = MutableLiveData<Failure>()

    /**
     * Set true by refreshesItems and cleared when the list request finishes, on failure or
     * success; the banner request does not touch it.
     */
    var isRefreshing = ObservableBoolean()

    // Initial Model in local config
    private fun createInitModel(): WebComicCompletedModel {
        val filterData = createFilterData()
        return WebComicCompletedModel(
            item = null,
            filterData = filterData,
            bannerEntity = WebComicBanner(
                isLoading = true,
                item = null
            ),
            requestState = RequestState.INIT,
            page = 0,
            showToolTip = false
        )
    }

    /**
     * Rereads the stored filter and clears the items with state INIT rather than LOADING. Unlike
     * requestData, it always reloads the banner.
     */
    fun refreshesItems() {
        isRefreshing.set(true)
        val filterData = createFilterData()
        updateModel(
            webComicCompletedModel.copy(
                item = null,
                filterData = filterData,
                requestState = RequestState.INIT
            )
        )
        getWebComicCompletedBanner()
        getWebComicCompleted(
            isFirstShowToolTip = false
        )
    }

    fun requestData(isFirstShowToolTip: Boolean) {
        val filterData = createFilterData()
        updateModel(
            webComicCompletedModel.copy(
                item = null,
                filterData = filterData,
                requestState = RequestState.LOADING
            )
        )
        // The banner is fetched only when none is held, so repeated calls reuse a banner that
        // already loaded; after a failed load item stays null and the next call retries.
        if (webComicCompletedModel.bannerEntity.item == null) {
            getWebComicCompletedBanner()
        }
        getWebComicCompleted(isFirstShowToolTip)
    }

    private fun getWebComicCompletedBanner() {
        jobWebComicBannerCompleted?.cancel()
        jobWebComicBannerCompleted = viewModelScope.launch(appDispatchers.main) {
            val response = withContext(appDispatchers.io) {
                bannerUseCase.execute(
                    GetWebComicNovelBannerUseCase.GetWebComicNovelBannerUseCaseParams(
                        GetWebComicNovelBannerUseCase.BannerType.WEB_COMIC_COMPLETED
                    )
                )
            }

            // On failure the banner stops loading with no item, and nothing is posted to
            // comicCompletedErrorLiveData.
            response.either({
                updateModel(
                    webComicCompletedModel.copy(
                        bannerEntity = WebComicBanner(
                            isLoading = false,
                            item = null
                        )
                    )
                )
            }, {
                updateModel(
                    webComicCompletedModel.copy(
                        bannerEntity = WebComicBanner(
                            isLoading = false,
                            item = it
                        )
                    )
                )
            })
        }
    }

    /**
     * Saves the choice to the config first, so later createFilterData calls such as the one in
     * requestData restore it. No request is started; the new filterData makes itemsFilter
     * re-filter the items already held. An unchanged pair returns early, so observers get no extra
     * emission.
     */
    fun requestWebComicCompletedWithFilter(publisher: String, sortBy: String) {
        if ((publisher == webComicCompletedModel.filterData.selectedPublisher) &&
            (sortBy == webComicCompletedModel.filterData.selectedSortBy)) {
            return
        }
        filterComicNovelConfig.filterWebComicWeeklyPublisher = publisher
        filterComicNovelConfig.filterWebComicWeeklySortBy = sortBy
        updateModel(
            webComicCompletedModel.copy(
                filterData = webComicCompletedModel.filterData.copy(
                    selectedPublisher = publisher,
                    selectedSortBy = sortBy
                ),
                showToolTip = false
            )
        )
    }

    private fun getWebComicCompleted(isFirstShowToolTip: Boolean) {
        // Evaluated from the current filter at call time, before the coroutine starts. The tooltip
        // is shown only on a first load with no publisher or sort chosen.
        val showToolTip: Boolean =
            isFirstShowToolTip && !webComicCompletedModel.isFilter()

        jobWebComicCompleted?.cancel()
        jobWebComicCompleted = viewModelScope.launch(appDispatchers.main) {
            val response = withContext(appDispatchers.io) {
                // With the initial page of 0, the request asks for page 1.
                useCase.execute(
                    GetWebComicCompletedUseCaseParams(
                        "",
                        webComicCompletedModel.page + 1
                    )
                )
            }

            isRefreshing.set(false)
            // The failure is posted to its own LiveData before the model moves to ERROR with its
            // items cleared.
            response.either({
                comicCompletedErrorLiveData.value = it
                updateModel(
                    webComicCompletedModel.copy(
                        item = null,
                        requestState = RequestState.ERROR,
                        showToolTip = showToolTip
                    )
                )
            }, {
                // The mapper may return null; the model then holds no item and itemsFilter gives
                // an empty list.
                val newItem: WebComicCompletedTitle? = webComicCompletedTitleMapper.map(it)
                updateModel(
                    webComicCompletedModel.copy(
                        item = newItem,
                        requestState = RequestState.SUCCESS,
                        showToolTip = showToolTip
                    )
                )
            })
        }
    }

    /**
     * Builds the filter from the saved config, always typed WEB_COMIC. Both request paths call it,
     * so the saved choice survives a reload.
     */
    private fun createFilterData(): FilterWeeklyDialogBundle.Data {
        return FilterWeeklyDialogBundle.Data(
            titleType = FilterWeeklyDialogBundle.TitleType.WEB_COMIC,
            selectedPublisher = filterComicNovelConfig.filterWebComicWeeklyPublisher,
            selectedSortBy = filterComicNovelConfig.filterWebComicWeeklySortBy
        )
    }

    /**
     * Sets the LiveData value directly, and MutableLiveData.setValue must run on the main thread.
     * The coroutines call this after withContext returns to their launch dispatcher,
     * appDispatchers.main.
     */
    private fun updateModel(webComicCompletedModel: WebComicCompletedModel) {
        this.webComicCompletedModel = webComicCompletedModel
        webComicCompletedLiveData.value = this.webComicCompletedModel
    }
}
