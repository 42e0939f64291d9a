/*
 * Keeps the e-comic section screen's state in one immutable model and publishes each change
 * through LiveData. Banner and section titles are fetched on coroutines that run the use case in
 * the IO context and then apply the result, and each fetch cancels the previous one of its kind.
 * Filter choices are saved to the config and applied to the already loaded titles by the model's
 * filter getters, with no new fetch. refreshesItems only reloads titles once requestData has
 * stored a sectionId.
 */
package com.melralin.comic_novel.comic.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melralin.RequestState
import com.melralin.comic_novel.comic.mapper.EComicSectionTitleMapper
import com.melralin.comic_novel.comic.model.EComicSectionTitle
import com.melralin.comic_novel.comic.views.dialog.FilterSectionDialogBundle
import com.melralin.common.AppDispatchers
import com.melralin.common.BaseViewModel
import com.melralin.common.config.FilterComicNovelConfig
import com.melralin.common_jvm.exception.Failure
import com.melralin.common_jvm.extension.nullable.defaultEmpty
import com.melralin.domain.entities.comic.EComicBannerEntity
import com.melralin.domain.usecases.comic.ecomic.GetEComicBannerUseCase
import com.melralin.domain.usecases.comic.ecomic.GetEComicSectionTitleUseCase
import com.melralin.domain.usecases.comic.ecomic.GetEComicSectionTitleUseCaseParams
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class EComicSectionViewModel(
        private val useCase: GetEComicSectionTitleUseCase,
        private val bannerUseCase: GetEComicBannerUseCase,
        private val appDispatchers: AppDispatchers,
        private val eComicSectionTitleMapper: EComicSectionTitleMapper,
        private val filterComicNovelConfig: FilterComicNovelConfig
) : BaseViewModel() {

    var sectionId: Int? = null
    private var jobEComicSection: Job? = null
    private var jobEComicBanner: Job? = null
    /**
     * Only updateModel reassigns this field, so it always matches the value last sent to
     * eComicSectionLiveData.
     */
    private var eComicSectionModel = createInitModel()

    val eComicSectionLiveData = MutableLiveData(eComicSectionModel)
    val comicSectionErrorLiveData = MutableLiveData<Failure>()
    var isRefreshing = ObservableBoolean()

    private fun createInitModel(): EComicSectionModel {
        return EComicSectionModel(
                item = null,
                banner = null,
                filterData = getFilterConfig(),
                requestState = RequestState.INIT,
                isNewItemExpand = false,
                page = 0,
                showToolTip = false
        )
    }

    fun refreshesItems() {
        isRefreshing.set(true)
        // Refresh drops the loaded titles and rereads the saved filter. It sets INIT rather than
        // LOADING, and it keeps the current banner until the new one arrives.
        updateModel(eComicSectionModel.copy(item = null, filterData = getFilterConfig(), requestState = RequestState.INIT))
        getEComicBanner()
        // Without an earlier requestData, sectionId is null and only the banner is reloaded.
        sectionId?.let {
            getEComicSection(it, false)
        }
    }

    private fun getEComicBanner() {
        // Cancelling the earlier job stops a slow older response from overwriting a newer one.
        jobEComicBanner?.cancel()
        jobEComicBanner = viewModelScope.launch(appDispatchers.main) {
            withContext(appDispatchers.io) {
                bannerUseCase.execute(GetEComicBannerUseCase.GetEComicBannerUseCaseParams(bannerType = GetEComicBannerUseCase.BannerType.E_COMIC_SECTION))
            }.either({
                updateModel(eComicSectionModel.copy(banner = null))
            }, {
                updateModel(eComicSectionModel.copy(banner = it))
            })
        }
    }

    fun requestData(sectionId: Int, firstRequestData: Boolean) {
        // The LOADING state is published before any fetch starts.
        updateModel(eComicSectionModel.copy(item = null, filterData = getFilterConfig(), requestState = RequestState.LOADING))
        this.sectionId = sectionId
        // The banner is only fetched when none is held, so a banner that failed earlier (left
        // null) is retried here.
        if (eComicSectionModel.banner == null) {
            getEComicBanner()
        }
        getEComicSection(
                sectionId = sectionId,
                isFirstRequestData = firstRequestData
        )
    }

    private fun getFilterConfig(): FilterSectionDialogBundle.Data {
        return FilterSectionDialogBundle.Data(
                titleType = FilterSectionDialogBundle.TitleType.E_COMIC,
                selectedPublishers = filterComicNovelConfig.filterEComicSectionPublisher,
                selectedSortBy = filterComicNovelConfig.filterEComicSectionSortBy
        )
    }

    fun requestEComicSectionWithFilter(publisher: List<String>, sortBy: String) {
        // Unchanged selections return early, so nothing is saved or re-emitted.
        val isNotChange = (publisher == eComicSectionModel.filterData.selectedPublishers && sortBy == eComicSectionModel.filterData.selectedSortBy)
        if (isNotChange) return
        filterComicNovelConfig.filterEComicSectionPublisher = publisher
        filterComicNovelConfig.filterEComicSectionSortBy = sortBy
        // Only filterData changes and item stays, so the filter getters re-derive the visible
        // lists from data already loaded.
        updateModel(eComicSectionModel.copy(filterData = eComicSectionModel.filterData.copy(
                selectedPublishers = publisher,
                selectedSortBy = sortBy
        )))
    }

    private fun getEComicSection(sectionId: Int, isFirstRequestData: Boolean) {
        // The tooltip is decided when the call is made, not when the result arrives. It is shown
        // only on a first request with no publisher and no sort selected.
        val showToolTip = isFirstRequestData && !eComicSectionModel.isFilter()

        jobEComicSection?.cancel()
        jobEComicSection = viewModelScope.launch(appDispatchers.main) {
            withContext(appDispatchers.io) {
                useCase.execute(GetEComicSectionTitleUseCaseParams(
                        sectionId,
                        "",
                        eComicSectionModel.page + 1
                ))
            }.also {
                // The refresh indicator is cleared on both success and failure, before the result
                // is branched on.
                isRefreshing.set(false)
            }.either({
                // The failure is sent on its own LiveData and also reflected in the model's ERROR
                // state.
                comicSectionErrorLiveData.value = it
                updateModel(eComicSectionModel.copy(item = null, requestState = RequestState.ERROR, showToolTip = showToolTip))
            }, {
                val model = eComicSectionTitleMapper.map(it)
                updateModel(eComicSectionModel.copy(item = model, requestState = RequestState.SUCCESS, showToolTip = showToolTip))
            })
        }
    }

    /**
     * The field is assigned before emitting, so getFilterData called from an observer sees the
     * same model the observer received.
     */
    private fun updateModel(eComicSectionModel: EComicSectionModel) {
        this.eComicSectionModel = eComicSectionModel
        eComicSectionLiveData.value = eComicSectionModel
    }

    fun getFilterData(): FilterSectionDialogBundle.Data {
        return eComicSectionModel.filterData
    }

    fun expandTitleNewItems() {
        updateModel(eComicSectionModel.copy(isNewItemExpand = !eComicSectionModel.isNewItemExpand))
    }

    data class EComicSectionModel(
            val item: EComicSectionTitle?,
            val filterData: FilterSectionDialogBundle.Data,
            val banner: EComicBannerEntity?,
            val isNewItemExpand: Boolean,
            val requestState: RequestState,
            val page: Int,
            val showToolTip: Boolean
    ) {
        fun isLoading() = requestState == RequestState.LOADING
        /**
         * The expand control is only needed above three items. For example, 4 new items gives true
         * and 3 gives false.
         */
        fun hasItemNewExpand(newItems: List<EComicSectionTitle.Title>) = newItems.size > 3
        /**
         * This checks the filtered lists, so a filter that matches nothing counts as empty even
         * when titles were loaded.
         */
        fun isEmpty() = getNewItemsFilter().isEmpty() && getHitItemsFilter().isEmpty()
        fun isFilter() = filterData.selectedPublishers.isNotEmpty() || filterData.selectedSortBy.isNotEmpty()

        fun getNewItemsFilter(): List<EComicSectionTitle.Title> {
            val newItems = item?.newItems.defaultEmpty()
            return when {
                // With no filter active the list is returned in the order it was loaded,
                // duplicates included.
                filterData.selectedPublishers.isEmpty() && filterData.selectedSortBy.isEmpty() -> newItems
                filterData.selectedPublishers.isEmpty() -> sortBy(newItems)
                else -> sortBy(newItems.filter { it.containFilterPublisher() })
            }
        }

        fun getHitItemsFilter(): List<EComicSectionTitle.Title> {
            val hitItems = item?.hitItems.defaultEmpty()
            return when {
                filterData.selectedPublishers.isEmpty() && filterData.selectedSortBy.isEmpty() -> hitItems
                filterData.selectedPublishers.isEmpty() -> sortBy(hitItems)
                else -> sortBy(hitItems.filter { it.containFilterPublisher() })
            }
        }

        /**
         * The codes "1", "2" and "3" first drop duplicate titleIds, keeping the first one, and
         * then sort descending by one field. For example, with code "2" and likeCount values 5 and
         * 9, the title with 9 comes first. Any other code, including an empty one, returns the
         * list unchanged.
         */
        private fun sortBy(itemList: List<EComicSectionTitle.Title>): List<EComicSectionTitle.Title> {
            return when (filterData.selectedSortBy) {
                "1" -> {
                    itemList.distinctBy { it.titleId }.sortedByDescending { it.lastDateUpdated }
                }
                "2" -> {
                    itemList.distinctBy { it.titleId }.sortedByDescending { it.likeCount }
                }
                "3" -> {
                    itemList.distinctBy { it.titleId }.sortedByDescending { it.openTitleDate }
                }
                else -> {
                    itemList
                }
            }
        }

        /**
         * A title matches when any entry of its genreList is one of the selected publishers. A
         * title with an empty genreList never matches and is left out.
         */
        private fun EComicSectionTitle.Title.containFilterPublisher(): Boolean {
            genreList.forEach {
                if (filterData.selectedPublishers.contains(it)) {
                    return true
                }
            }
            return false
        }
    }
}
