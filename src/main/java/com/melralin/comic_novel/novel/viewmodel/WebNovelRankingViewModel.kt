/*
 * Holds the web novel ranking screen's state as one immutable model. Every change replaces the
 * model through updateModel, so the stored copy and the LiveData stay equal. requestData,
 * refreshesItems and requestWebNovelRankingWithFilter each reset the ranking part of the model and
 * call getWebNovelRanking, which runs the use case on the io dispatcher and writes the outcome
 * back on main. The banner loads on its own job. Each loader cancels its previous job first, so
 * only the latest request of each kind updates the model.
 */
package com.melralin.comic_novel.novel.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melralin.RequestState
import com.melralin.comic_novel.comic.model.WebComicBanner
import com.melralin.comic_novel.novel.mapper.WebNovelRankingTitleMapper
import com.melralin.comic_novel.novel.model.WebNovelRankingTitle
import com.melralin.common.AppDispatchers
import com.melralin.common.BaseViewModel
import com.melralin.common.config.FilterComicNovelConfig
import com.melralin.common_jvm.exception.Failure
import com.melralin.common_jvm.extension.nullable.defaultTrue
import com.melralin.domain.usecases.comic.webcomic.GetWebComicNovelBannerUseCase
import com.melralin.domain.usecases.novel.GetWebNovelRankingUseCase
import com.melralin.domain.usecases.novel.GetWebNovelRankingUseCaseParams
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WebNovelRankingViewModel(
    private val useCase: GetWebNovelRankingUseCase,
    private val appDispatchers: AppDispatchers,
    private val webNovelRankingTitleMapper: WebNovelRankingTitleMapper,
    private val filterComicNovelConfig: FilterComicNovelConfig,
    private val bannerUseCase: GetWebComicNovelBannerUseCase
) : BaseViewModel() {

    /**
     * Kept so a new request can cancel the one still running. The two jobs are separate, so
     * reloading the banner never cancels a ranking load.
     */
    private var jobWebNovelRanking: Job? = null
    private var jobWebNovelRankingBanner: Job? = null

    private fun createInitModel() =
        WebNovelRankingModel(
            item = null,
            banner = WebComicBanner(isLoading = true, item = null),
            filterData = filterComicNovelConfig.filterWebNovelRankingData,
            requestState = RequestState.INIT,
            showToolTip = false
        )

    /**
     * Current state. Change it only through updateModel, or observers of webNovelRankingLiveData
     * fall out of step with it.
     */
    private var webNovelRankingModel = createInitModel()
    val webNovelRankingLiveData = MutableLiveData(webNovelRankingModel)
    val novelRankingErrorLiveData = MutableLiveData<Failure>()

    /**
     * Set only by refreshesItems and cleared when a ranking request finishes, on success or error;
     * the banner result never touches it.
     */
    var isRefreshing = ObservableBoolean()

    fun refreshesItems() {
        isRefreshing.set(true)
        // A refresh always reloads the banner and passes false, so it never shows the tooltip.
        updateModel(webNovelRankingModel.copy(item = null, requestState = RequestState.INIT))
        getWebNovelRankingBanner()
        getWebNovelRanking(isFirstRequestData = false)
    }

    fun requestData(firstRequestData: Boolean) {
        updateModel(webNovelRankingModel.copy(item = null, requestState = RequestState.LOADING))

        // The banner is fetched only while no banner item is held. A failed banner leaves item
        // null, so the next request retries it.
        if (webNovelRankingModel.banner.item == null) {
            getWebNovelRankingBanner()
        }

        getWebNovelRanking(firstRequestData)
    }

    private fun getWebNovelRankingBanner() {
        jobWebNovelRankingBanner?.cancel()
        jobWebNovelRankingBanner = viewModelScope.launch(appDispatchers.main) {

            val banner = withContext(appDispatchers.io) {
                bannerUseCase.execute(
                    GetWebComicNovelBannerUseCase.GetWebComicNovelBannerUseCaseParams(
                        GetWebComicNovelBannerUseCase.BannerType.WEB_NOVEL_RANKING
                    )
                )
            }

            // On failure the banner stops loading and shows nothing, and unlike the ranking no
            // Failure is posted to novelRankingErrorLiveData.
            banner.either({
                updateModel(webNovelRankingModel.copy(banner = WebComicBanner(isLoading = false, item = null)))
            }, {
                updateModel(
                    webNovelRankingModel.copy(
                        banner = WebComicBanner(
                            isLoading = false,
                            item = it
                        )
                    )
                )
            })
        }
    }

    fun requestWebNovelRankingWithFilter(selectedIds: List<String>) {

        // List equality compares elements in order, so the same ids in a different order count as
        // a change and start a new request.
        if (selectedIds == webNovelRankingModel.filterData){
            return
        }

        // Stored in the shared config, which createInitModel reads for its starting filter.
        filterComicNovelConfig.filterWebNovelRankingData = selectedIds

        updateModel(
            webNovelRankingModel.copy(
                item = null,
                filterData = selectedIds,
                requestState = RequestState.LOADING
            )
        )

        getWebNovelRanking(isFirstRequestData = false)
    }

    private fun getWebNovelRanking(isFirstRequestData: Boolean) {
        // The ids are joined into one genre key, for example ["3", "7"] gives "3_7".
        val genreId = webNovelRankingModel.filterData.joinToString("_")
        // Computed before launching, from the filter at call time: the tooltip shows only on a
        // first request with no genre selected.
        val isShowToolTip = isFirstRequestData && !webNovelRankingModel.isFilter()

        jobWebNovelRanking?.cancel()
        jobWebNovelRanking = viewModelScope.launch(appDispatchers.main) {

            val webNovelResults = withContext(appDispatchers.io) {
                useCase.execute(GetWebNovelRankingUseCaseParams(genreId))
            }

            // Cleared before branching, so the refresh indicator stops on both outcomes.
            isRefreshing.set(false)

            webNovelResults.either({
                // The error is published before the model switches to ERROR.
                novelRankingErrorLiveData.value = it
                updateModel(
                    webNovelRankingModel.copy(
                        item = null,
                        requestState = RequestState.ERROR,
                        showToolTip = isShowToolTip
                    )
                )
            }, {

                val items = webNovelRankingTitleMapper.map(
                    it
                )

                updateModel(
                    webNovelRankingModel.copy(
                        item = items,
                        requestState = RequestState.SUCCESS,
                        showToolTip = isShowToolTip
                    )
                )
            })
        }
    }

    /**
     * LiveData.value may only be set on the main thread, which is why both coroutines launch on
     * appDispatchers.main.
     */
    private fun updateModel(webNovelRankingModel: WebNovelRankingModel) {
        this.webNovelRankingModel = webNovelRankingModel
        webNovelRankingLiveData.value = webNovelRankingModel
    }

    data class WebNovelRankingModel(
        val item: WebNovelRankingTitle?,
        val banner: WebComicBanner,
        val filterData: List<String>,
        val requestState: RequestState,
        val showToolTip: Boolean
    ) {
        fun isLoading(): Boolean = requestState == RequestState.LOADING
        fun isEmpty(): Boolean = item?.itemList?.isEmpty().defaultTrue()

        fun isFilter(): Boolean = filterData.isNotEmpty()
    }
}
