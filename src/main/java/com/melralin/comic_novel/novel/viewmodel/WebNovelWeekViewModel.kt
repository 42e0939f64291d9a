/*
 * Holds the state of a weekly web novel listing for one tab at a time and pushes it to the UI as a
 * single immutable model through LiveData. Title lists and the tab's banner are fetched in
 * separate coroutine jobs: the work runs on the io dispatcher and the results are applied on main.
 * Starting a new request of either kind cancels the previous one of that kind. Filter choices are
 * written to FilterComicNovelConfig, and each fresh filter snapshot is read back from it. Every
 * state change goes through updateModel, so each copy starts from the latest state.
 */
package com.melralin.comic_novel.novel.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melralin.RequestState
import com.melralin.comic_novel.comic.model.WebComicBanner
import com.melralin.comic_novel.comic.views.dialog.FilterWeeklyDialogBundle
import com.melralin.comic_novel.novel.mapper.WebNovelWeekTitleMapper
import com.melralin.comic_novel.novel.model.WebNovelWeekTitle
import com.melralin.comic_novel.novel.views.webnovel.WebNovelItemTab
import com.melralin.common.AppDispatchers
import com.melralin.common.BaseViewModel
import com.melralin.common.config.FilterComicNovelConfig
import com.melralin.common_jvm.exception.Failure
import com.melralin.common_jvm.extension.nullable.defaultTrue
import com.melralin.domain.usecases.comic.webcomic.GetWebComicNovelBannerUseCase
import com.melralin.domain.usecases.novel.GetWebNovelWeekUseCase
import com.melralin.domain.usecases.novel.GetWebNovelWeekUseCaseParams
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WebNovelWeekViewModel(
    private val useCase: GetWebNovelWeekUseCase,
    private val bannerUseCase: GetWebComicNovelBannerUseCase,
    private val appDispatchers: AppDispatchers,
    private val webNovelWeekTitleMapper: WebNovelWeekTitleMapper,
    private val filterComicNovelConfig: FilterComicNovelConfig
) : BaseViewModel() {
    /**
     * Each job is kept so that a newer request can cancel the one still running; otherwise an
     * older, slower result could overwrite a newer one.
     */
    private var jobWebNovelWeek: Job? = null
    private var jobWebNovelBanner: Job? = null
    /**
     * Stays null until requestData is first called; until then, refresh and filter changes skip
     * the list fetch.
     */
    private var itemType: WebNovelItemTab? = null
    data class WebNovelWeekModel(
        val item: WebNovelWeekTitle?,
        val filterData: FilterWeeklyDialogBundle.Data,
        val banner : WebComicBanner,
        val requestState: RequestState,
        val page: Int,
        val showToolTip : Boolean,
    ) {
        val isLoading: Boolean
            get() = this.requestState == RequestState.LOADING

        /**
         * isEmpty() yields null when item or its list is missing, and defaultTrue decides that
         * case.
         */
        val isEmpty: Boolean
            get() = this.item?.itemList?.isEmpty().defaultTrue()

        /**
         * True when either the publisher or the sort choice is non-empty.
         */
        val isFilter: Boolean get() = filterData.selectedPublisher.isNotEmpty() || filterData.selectedSortBy.isNotEmpty()
    }

    /**
     * The banner starts in its loading state, and page starts at 0.
     */
    private fun createInitModel(): WebNovelWeekModel {
        val filterData = getFilterWeekNovel()
        val banner = WebComicBanner(isLoading = true, item = null)
        return WebNovelWeekModel(
            item = null,
            filterData = filterData,
            banner = banner,
            requestState = RequestState.INIT,
            page = 0,
            showToolTip = false
        )
    }

    /**
     * Replace this only through updateModel, so the field and the LiveData never disagree.
     */
    internal var webNovelWeekModel = createInitModel()
    val webNovelWeekLiveData = MutableLiveData<WebNovelWeekModel>(webNovelWeekModel)
    val novelWeekErrorLiveData = MutableLiveData<Failure>()
    var isRefreshing = ObservableBoolean()
    /**
     * The banner is always fetched again, but the list is refetched only once a tab is known.
     */
    fun refreshesItems() {
        isRefreshing.set(true)
        val filterData = getFilterWeekNovel()
        updateModel(
            webNovelWeekModel.copy(item = null, filterData = filterData, requestState = RequestState.INIT)
        )
        getWebNovelWeeklyBanner()
        itemType?.let { getWebNovelWeek(it,false) }
    }
    private fun getWebNovelWeeklyBanner(){
        // With no tab chosen yet, the Monday banner is used.
        val type = when(itemType){
            null -> GetWebComicNovelBannerUseCase.BannerType.WEB_NOVEL_MONDAY
            WebNovelItemTab.RANKING -> GetWebComicNovelBannerUseCase.BannerType.WEB_NOVEL_RANKING
            WebNovelItemTab.MON -> GetWebComicNovelBannerUseCase.BannerType.WEB_NOVEL_MONDAY
            WebNovelItemTab.TUE -> GetWebComicNovelBannerUseCase.BannerType.WEB_NOVEL_TUE
            WebNovelItemTab.WED -> GetWebComicNovelBannerUseCase.BannerType.WEB_NOVEL_WED
            WebNovelItemTab.THU -> GetWebComicNovelBannerUseCase.BannerType.WEB_NOVEL_THU
            WebNovelItemTab.FRI -> GetWebComicNovelBannerUseCase.BannerType.WEB_NOVEL_FRI
            WebNovelItemTab.SAT -> GetWebComicNovelBannerUseCase.BannerType.WEB_NOVEL_SAT
            WebNovelItemTab.SUN -> GetWebComicNovelBannerUseCase.BannerType.WEB_NOVEL_SUN
            WebNovelItemTab.COMPLETED -> GetWebComicNovelBannerUseCase.BannerType.WEB_NOVEL_COMPLETED
        }
        jobWebNovelBanner?.cancel()
        jobWebNovelBanner = viewModelScope.launch(appDispatchers.main) {
            val itemResults = withContext(appDispatchers.io) {
                val params = GetWebComicNovelBannerUseCase.GetWebComicNovelBannerUseCaseParams(type)
                bannerUseCase.execute(params)
            }
            // On failure, the banner is still marked as loaded with no item, so its loading
            // indicator stops.
            itemResults.either({
                updateModel(webNovelWeekModel.copy(banner = WebComicBanner(isLoading = false, item = null)))
            }, {
                updateModel(webNovelWeekModel.copy(banner = WebComicBanner(isLoading = false, item = it)))
            })

        }
    }
    /**
     * itemType is set before the banner call so that the banner type matches the new tab. A banner
     * already loaded is kept when switching tabs.
     */
    fun requestData(type: WebNovelItemTab,firstRequestData : Boolean) {
        val filterData = getFilterWeekNovel()
        updateModel(
            webNovelWeekModel.copy(item = null, filterData = filterData, requestState = RequestState.LOADING)
        )
        itemType = type
        if (webNovelWeekModel.banner.item == null) getWebNovelWeeklyBanner()
        getWebNovelWeek(type,firstRequestData)
    }
    private fun getFilterWeekNovel(): FilterWeeklyDialogBundle.Data {
        return FilterWeeklyDialogBundle.Data(
            FilterWeeklyDialogBundle.TitleType.WEB_NOVEL,
            filterComicNovelConfig.filterWebNovelWeeklyPublisher,
            filterComicNovelConfig.filterWebNovelWeeklySortBy
        )
    }

    /**
     * If both values match the current filter, nothing is saved or refetched.
     */
    fun requestWebNovelWeeklyWithFilter(publisher: String, sortBy: String) {
        if (publisher == webNovelWeekModel.filterData.selectedPublisher && sortBy == webNovelWeekModel.filterData.selectedSortBy) return

        filterComicNovelConfig.filterWebNovelWeeklyPublisher = publisher
        filterComicNovelConfig.filterWebNovelWeeklySortBy = sortBy

        updateModel(
            webNovelWeekModel.copy(
                item = null,
                filterData = webNovelWeekModel.filterData.copy(
                    selectedPublisher = publisher,
                    selectedSortBy = sortBy
                ),
                requestState = RequestState.LOADING
            )
        )
        itemType?.let { getWebNovelWeek(it,false) }
    }

    private fun getWebNovelWeek(type: WebNovelItemTab,isFirstRequestData : Boolean) {
        jobWebNovelWeek?.cancel()
        // The tooltip is shown only on a first request with no active filter. It is computed now,
        // from the model as it stands at call time.
        val displayToolTip = isFirstRequestData && !webNovelWeekModel.isFilter

        jobWebNovelWeek = viewModelScope.launch(appDispatchers.main) {
            val webNovelResults = withContext(appDispatchers.io) {
                // The model is read when this block runs on io, so it reflects any update made
                // before the fetch starts.
                with(webNovelWeekModel) {
                    // No copy in this class changes page from 0, so every request asks for page 1.
                    // The day is the tab's ordinal.
                    val params = GetWebNovelWeekUseCaseParams(
                        day = type.ordinal,
                        filter = this.filterData.selectedPublisher,
                        sortBy = this.filterData.selectedSortBy,
                        page = this.page + 1
                    )
                    useCase.execute(params)
                }
            }
            // Cleared on both success and failure, so the pull-to-refresh indicator always stops
            // once a list fetch completes.
            isRefreshing.set(false)
            webNovelResults.either({ failure ->
                novelWeekErrorLiveData.value = failure
                updateModel(webNovelWeekModel.copy(item = null, requestState = RequestState.ERROR, showToolTip = displayToolTip))
            }, { weekTitleEntity ->
                val weekTitle = webNovelWeekTitleMapper.map(weekTitleEntity)
                updateModel(webNovelWeekModel.copy(item = weekTitle, requestState = RequestState.SUCCESS,showToolTip = displayToolTip))
            })
        }
    }

    /**
     * The field is set before the LiveData, so observers that read webNovelWeekModel see the same
     * state they were given.
     */
    internal fun updateModel(webNovelWeekModel: WebNovelWeekModel) {
        this.webNovelWeekModel = webNovelWeekModel
        webNovelWeekLiveData.value = webNovelWeekModel
    }

    /**
     * This returns the filter as it is held in the model, which may differ from the config only
     * until the next refresh or request.
     */
    fun getFilterData(): FilterWeeklyDialogBundle.Data {
        return webNovelWeekModel.filterData
    }

}
