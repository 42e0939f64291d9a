/*
 * Loads the title list and banner for one e-novel section, applies a stored publisher and sort
 * filter, and exposes the result as one immutable model through LiveData. Each use-case call runs
 * on the io dispatcher inside a coroutine started on the main dispatcher. Every model change goes
 * through updateModel, which swaps the held copy and posts it. requestData must run first because
 * it stores the sectionId that refreshesItems reuses. Filtering and sorting are not sent with the
 * request; they are computed from the loaded items each time the model's properties are read.
 */
package com.melralin.comic_novel.novel.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melralin.RequestState
import com.melralin.comic_novel.comic.views.dialog.FilterSectionDialogBundle
import com.melralin.comic_novel.novel.mapper.ENovelSectionTitleMapper
import com.melralin.comic_novel.novel.model.ENovelSectionTitle
import com.melralin.common.AppDispatchers
import com.melralin.common.BaseViewModel
import com.melralin.common.config.FilterComicNovelConfig
import com.melralin.common_jvm.exception.Failure
import com.melralin.common_jvm.extension.nullable.defaultEmpty
import com.melralin.domain.entities.novel.ENovelBannerEntity
import com.melralin.domain.usecases.novel.GetENovelSectionTitleUseCase
import com.melralin.domain.usecases.novel.GetENovelSectionTitleUseCaseParams
import com.melralin.domain.usecases.novel.enovel.GetENovelBannerUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ENovelSectionViewModel(
    private val useCase: GetENovelSectionTitleUseCase,
    private val bannerUseCase: GetENovelBannerUseCase,
    private val appDispatchers: AppDispatchers,
    private val eNovelSectionTitleMapper: ENovelSectionTitleMapper,
    private val filterComicNovelConfig: FilterComicNovelConfig,
) : BaseViewModel() {

    /**
     * Stays null until requestData sets it, and while it is null refreshesItems reloads only the
     * banner.
     */
    var sectionId: Int? = null
    private var jobENovelBanner: Job? = null
    /**
     * Must be declared before eNovelSectionLiveData, because the LiveData takes this model as its
     * initial value.
     */
    private var eNovelSectionModel: ENovelSectionModel = createInitModel()
    val eNovelSectionLiveData = MutableLiveData(eNovelSectionModel)
    private var jobENovelSection: Job? = null
    val novelSectionErrorLiveData = MutableLiveData<Failure>()

    /**
     * The starting model has no items and no banner, new items collapsed, INIT state, page 0 and
     * no tooltip, and it takes its filter from the stored config.
     */
    private fun createInitModel(): ENovelSectionModel {
        val filterData = getFilterConfig()
        return ENovelSectionModel(
            null,
            filterData,
            null,
            false,
            RequestState.INIT,
            0,
            false
        )
    }

    var isRefreshing = ObservableBoolean()

    private fun getFilterConfig(): FilterSectionDialogBundle.Data {
        return FilterSectionDialogBundle.Data(
            titleType = FilterSectionDialogBundle.TitleType.E_NOVEL,
            selectedPublishers = filterComicNovelConfig.filterENovelSectionPublisher,
            selectedSortBy = filterComicNovelConfig.filterENovelSectionSortBy
        )
    }

    /**
     * Uses INIT rather than LOADING, so isLoading stays false while the pull-to-refresh indicator
     * is shown. The banner is always fetched again. isRefreshing is set back to false only when
     * the section request finishes.
     */
    fun refreshesItems() {
        isRefreshing.set(true)
        val filterData = getFilterConfig()
        updateModel(
            eNovelSectionModel.copy(
                item = null,
                filterData = filterData,
                requestState = RequestState.INIT
            )
        )
        getENovelBanner()
        sectionId?.let {
            getENovelSection(it, false)
        }
    }

    /**
     * Keeps any banner already loaded and fetches one only when none exists, then loads the
     * section in LOADING state.
     */
    fun requestData(sectionId: Int, firstRequestData: Boolean) {
        this.sectionId = sectionId
        val filterData = getFilterConfig()
        updateModel(
            eNovelSectionModel.copy(
                item = null,
                filterData = filterData,
                requestState = RequestState.LOADING
            )
        )
        if (eNovelSectionModel.banner == null) {
            getENovelBanner()
        }
        getENovelSection(sectionId, firstRequestData)
    }

    private fun getENovelBanner() {
        // Cancels the previous banner request so that an older result cannot overwrite a newer
        // one.
        jobENovelBanner?.cancel()
        jobENovelBanner = viewModelScope.launch(appDispatchers.main) {
            val itemResults = withContext(appDispatchers.io) {
                bannerUseCase.execute(
                    params = GetENovelBannerUseCase.GetENovelBannerUseCaseParams(
                        bannerType = GetENovelBannerUseCase.BannerType.E_NOVEL_SECTION,
                    )
                )
            }
            // The first lambda handles failure and clears the banner; the second stores the loaded
            // banner.
            itemResults.either(
                {
                    updateModel(
                        eNovelSectionModel.copy(banner = null)
                    )
                },
                {
                    updateModel(
                        eNovelSectionModel.copy(banner = it)
                    )
                }
            )
        }
    }

    fun requestENovelSectionWithFilter(
        publisher: List<String>,
        sortBy: String
    ) {
        //skip the update when the filter is unchanged
        if (publisher == eNovelSectionModel.filterData.selectedPublishers && sortBy == eNovelSectionModel.filterData.selectedSortBy) {
            return
        }
        // Stores the filter first, so a later getFilterConfig call, made by a refresh or a new
        // request, reads the same values back.
        filterComicNovelConfig.filterENovelSectionPublisher = publisher
        filterComicNovelConfig.filterENovelSectionSortBy = sortBy
        // No request is made here, because the computed properties of the model filter and sort
        // the items already loaded.
        updateModel(
            eNovelSectionModel.copy(
                filterData = eNovelSectionModel.filterData.copy(
                    selectedPublishers = publisher,
                    selectedSortBy = sortBy
                )
            )
        )
    }

    private fun getENovelSection(sectionId: Int, isFirstRequestData: Boolean) {
        // Taken before the coroutine starts, so it reflects the filter at call time: the tooltip
        // shows only on a first request with no filter active.
        val showToolTip = isFirstRequestData && !eNovelSectionModel.isFilter
        jobENovelSection?.cancel()
        jobENovelSection = viewModelScope.launch(appDispatchers.main) {
            val eNovelResults = withContext(appDispatchers.io) {
                // No method here ever changes page, so every request asks for page 0 + 1 = 1.
                useCase.execute(
                    params = GetENovelSectionTitleUseCaseParams(
                        sectionId = sectionId,
                        genre = "",
                        page = eNovelSectionModel.page + 1
                    )
                )
            }
            // Cleared before the result is handled, so it resets on both success and failure.
            isRefreshing.set(false)
            eNovelResults.either(
                {
                    // The failure is posted on its own LiveData before the model moves to ERROR.
                    novelSectionErrorLiveData.value = it
                    updateModel(
                        eNovelSectionModel.copy(
                            item = null,
                            requestState = RequestState.ERROR,
                            showTooltip = showToolTip
                        )
                    )
                },
                {
                    updateModel(
                        eNovelSectionModel.copy(
                            item = eNovelSectionTitleMapper.map(it),
                            requestState = RequestState.SUCCESS,
                            showTooltip = showToolTip
                        )
                    )
                }
            )

        }
    }

    /**
     * The only place that writes the model, which keeps the field and the LiveData in step.
     * LiveData.value must be set on the main thread, which is why the coroutines here start on
     * appDispatchers.main.
     */
    private fun updateModel(eNovelSectionModel: ENovelSectionModel) {
        this.eNovelSectionModel = eNovelSectionModel
        eNovelSectionLiveData.value = eNovelSectionModel
    }

    val filterData: FilterSectionDialogBundle.Data
        get() = eNovelSectionModel.filterData

    /**
     * Flips the expand state. For example, false becomes true and the model is posted again.
     */
    fun expandTitleNewItems() {
        updateModel(
            eNovelSectionModel.copy(
                isNewItemExpand = !eNovelSectionModel.isNewItemExpand
            )
        )
    }

    data class ENovelSectionModel(
        val item: ENovelSectionTitle?,
        val filterData: FilterSectionDialogBundle.Data,
        val banner: ENovelBannerEntity?,
        val isNewItemExpand: Boolean,
        val requestState: RequestState,
        val page: Int,
        val showTooltip: Boolean,
    ) {
        val isLoading: Boolean
            get() = requestState == RequestState.LOADING
        /**
         * Uses the filtered lists, so a filter that matches nothing counts as empty even when
         * items were loaded.
         */
        val isEmpty: Boolean
            get() = newItemsFilter.isEmpty() && hitItemsFilter.isEmpty()

        /**
         * Only lists of more than three titles can be expanded. For example, 4 titles gives true
         * and 3 gives false.
         */
        fun hasItemNewExpand(newItems: List<ENovelSectionTitle.Title>) =
            newItems.size > 3

        fun hasItemHit() = hitItemsFilter.isNotEmpty()

        /**
         * True when any publisher is selected or the sort key is not empty.
         */
        val isFilter
            get() = filterData.selectedPublishers.isNotEmpty() || filterData.selectedSortBy.isNotEmpty()

        /**
         * Recomputed on each read. With no filter the raw list is returned; with only a sort key
         * it is sorted; with publishers selected it is filtered and then sorted, where an empty or
         * unknown sort key leaves the filtered order as it is.
         */
        val newItemsFilter
            get() = item?.newItems.defaultEmpty()
                .let {
                    when {
                        filterData.selectedPublishers.isEmpty() && filterData.selectedSortBy.isEmpty() -> it
                        filterData.selectedPublishers.isEmpty() ->
                            sortBy(it)
                        else -> sortBy(it.filter { x -> containFilterPublisher(x) })
                    }
                }
        /**
         * Uses the same three cases as newItemsFilter, applied to the hit items.
         */
        val hitItemsFilter
            get() = item?.hitItems.defaultEmpty()
                .let {
                    when {
                        filterData.selectedPublishers.isEmpty() && filterData.selectedSortBy.isEmpty() -> it
                        filterData.selectedPublishers.isEmpty() ->
                            sortBy(it)
                        else -> sortBy(it.filter { x -> containFilterPublisher(x) })
                    }
                }

        /**
         * Keys "1", "2" and "3" first drop titles with a repeated titleId, keeping the first one,
         * and then sort by last update, like count or open date, highest first. For example, with
         * key "1", A(5), B(9), A(7) becomes B, A(5). Any other key returns the list unchanged and
         * keeps duplicates.
         */
        private fun sortBy(itemList: List<ENovelSectionTitle.Title>) =
            when (filterData.selectedSortBy) {
                "1" -> itemList.distinctBy { x -> x.titleId }
                    .sortedByDescending { t -> t.lastDateUpdated }
                "2" -> itemList.distinctBy { x -> x.titleId }.sortedByDescending { t -> t.likeCount }
                "3" -> itemList.distinctBy { x -> x.titleId }.sortedByDescending { t -> t.openTitleDate }
                else -> itemList
            }

        /**
         * A title matches when any entry in its genreList is among the selected publishers, and it
         * stops at the first hit. An empty genreList never matches.
         */
        private fun containFilterPublisher(input: ENovelSectionTitle.Title): Boolean {
            input.genreList.forEach {
                if (filterData.selectedPublishers.contains(it)) {
                    return true
                }
            }
            return false
        }

    }
}
