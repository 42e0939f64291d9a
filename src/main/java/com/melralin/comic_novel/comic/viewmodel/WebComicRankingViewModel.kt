/*
 * Holds the web comic ranking screen's state in one immutable model and republishes a copy through
 * LiveData on every change. Banner and ranking data load in separate coroutines that call their
 * use cases on the io dispatcher and apply results on main. Each loader cancels its previous job
 * before starting a new one. The genre filter is read from and written back to the shared config,
 * so the selection outlives this view model.
 */
package com.melralin.comic_novel.comic.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melralin.RequestState
import com.melralin.comic_novel.comic.mapper.WebComicRankingTitleMapper
import com.melralin.comic_novel.comic.model.WebComicBanner
import com.melralin.comic_novel.comic.model.WebComicRankingTitle
import com.melralin.common.AppDispatchers
import com.melralin.common.BaseViewModel
import com.melralin.common.config.FilterComicNovelConfig
import com.melralin.common_jvm.exception.Failure
import com.melralin.common_jvm.extension.nullable.defaultTrue
import com.melralin.domain.usecases.comic.webcomic.GetWebComicNovelBannerUseCase
import com.melralin.domain.usecases.comic.webcomic.GetWebComicRankingUseCase
import com.melralin.domain.usecases.comic.webcomic.GetWebComicRankingUseCaseParams
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WebComicRankingViewModel(
    private val useCase: GetWebComicRankingUseCase,
    private val appDispatchers: AppDispatchers,
    private val webComicRankingTitleMapper: WebComicRankingTitleMapper,
    private val filterComicNovelConfig: FilterComicNovelConfig,
    private val bannerUseCase: GetWebComicNovelBannerUseCase,
) : BaseViewModel() {

    /**
     * The current model; every change goes through updateModel so this field and the LiveData
     * value never diverge.
     */
    private var webComicRankingModel = createInitModel()
    /**
     * Seeded with the initial model, so a new observer receives the INIT state straight away.
     */
    val webComicRankingLiveData = MutableLiveData(webComicRankingModel)
    /**
     * Failures are posted here in addition to the model's ERROR state, and always before the model
     * update.
     */
    val comicRankingErrorLiveData = MutableLiveData<Failure>()
    /**
     * Set to true only by refreshesItems and cleared when the ranking job finishes, whether it
     * succeeds or fails; the banner job never touches it.
     */
    var isRefreshing = ObservableBoolean()
    /**
     * Cancelling the older job before relaunching keeps a slower, older request from writing its
     * result over a newer one.
     */
    private var jobWebComicRanking: Job? = null
    private var jobWebComicRankingBanner : Job? = null

    /**
     * The banner starts with its flag true and no item, and the filter comes from the config so a
     * saved selection is restored.
     */
    private fun createInitModel() = WebComicRankingModel(
        item = null,
        banner = WebComicBanner(true, null),
        filterData = filterComicNovelConfig.filterWebComicRankingData,
        requestState = RequestState.INIT,
        showToolTip = false
    )

    /**
     * Unlike requestData, this always reloads the banner, even when one is already shown.
     */
    fun refreshesItems() {
        isRefreshing.set(true)
        updateModel(webComicRankingModel.copy(item = null, requestState = RequestState.INIT))

        getWebComicRankingBanner()
        getWebComicRanking(false)
    }

    fun requestData(isFirstRequestData: Boolean) {
        updateModel(webComicRankingModel.copy(item = null, requestState = RequestState.LOADING))
        
        // A null banner item covers both the first load and an earlier failure, so a failed banner
        // is retried here.
        if(webComicRankingModel.banner.item == null){
            getWebComicRankingBanner()
        }

        getWebComicRanking(isFirstRequestData)
    }

    private fun getWebComicRankingBanner() {
        jobWebComicRankingBanner?.cancel()
        jobWebComicRankingBanner = viewModelScope.launch(appDispatchers.main) {
            val itemResults = withContext(appDispatchers.io) {
                bannerUseCase.execute(
                    GetWebComicNovelBannerUseCase.GetWebComicNovelBannerUseCaseParams(
                        GetWebComicNovelBannerUseCase.BannerType.WEB_COMIC_RANKING
                    )
                )
            }
            // Both branches set the banner flag to false; on failure any banner already shown is
            // replaced with none.
            itemResults.either(
                { failure ->
                    updateModel(webComicRankingModel.copy(banner = WebComicBanner(false, null)))
                }, {
                    updateModel(webComicRankingModel.copy(banner = WebComicBanner(false, it)))
                }
            )
        }
    }

    fun requestWebComicRankingWithFilter(selectedIds: List<String>) {
        // List equality compares elements in order, so ["1","2"] against ["1","2"] returns early,
        // while ["2","1"] triggers a reload.
        if (selectedIds == webComicRankingModel.filterData) {
            return
        }

        filterComicNovelConfig.filterWebComicRankingData = selectedIds
        updateModel(
            webComicRankingModel.copy(
                item = null,
                filterData = selectedIds,
                requestState = RequestState.LOADING
            )
        )
        getWebComicRanking(false)
    }

    private fun getWebComicRanking(isFirstRequestData: Boolean) {
        // Selected ids joined with underscores, e.g. ["3","7"] becomes "3_7".
        val genreId = webComicRankingModel.filterData.joinToString("_")
        // Captured before launch, so the filter in effect at call time decides it: the tooltip
        // shows only on a first request with no filter.
        val showToolTip = isFirstRequestData && webComicRankingModel.isFilter().not()

        jobWebComicRanking?.cancel()
        jobWebComicRanking = viewModelScope.launch(appDispatchers.main) {
            val webComicResults = withContext(appDispatchers.io) {
                useCase.execute(GetWebComicRankingUseCaseParams(genreId))
            }
            // Cleared before branching, so a failed refresh also stops the indicator.
            isRefreshing.set(false)
            webComicResults.either(
                { failure ->
                    comicRankingErrorLiveData.value = failure
                    updateModel(
                        webComicRankingModel.copy(
                            item = null,
                            requestState = RequestState.ERROR,
                            showToolTip = showToolTip
                        )
                    )
                },
                { results ->
                    val title = webComicRankingTitleMapper.map(results)
                    updateModel(
                        webComicRankingModel.copy(
                            item = title,
                            requestState = RequestState.SUCCESS,
                            showToolTip = showToolTip
                        )
                    )
                }
            )
        }
    }

    /**
     * Setting LiveData.value requires the main thread, which is why results are applied on the
     * main dispatcher.
     */
    private fun updateModel(item: WebComicRankingViewModel.WebComicRankingModel) {
        webComicRankingModel = item
        webComicRankingLiveData.value = item
    }

    data class WebComicRankingModel(
        val item: WebComicRankingTitle?,
        val banner: WebComicBanner,
        val filterData: List<String>,
        val requestState: RequestState,
        val showToolTip: Boolean
    ) {
        fun isLoading(): Boolean = requestState == RequestState.LOADING
        fun isEmpty(): Boolean = this.item?.itemList?.isEmpty().defaultTrue()
        fun isFilter(): Boolean = filterData.isNotEmpty()
    }
}
