/*
 * Holds the e-novel ranking screen state as one immutable model, which is replaced on every change
 * and published through a LiveData. The public entry points reset the model's item and request
 * state, then start coroutines that fetch the ranking list and the banner on the IO dispatcher and
 * apply the results on the main dispatcher. Each fetch cancels its own earlier job, so only the
 * latest request of each kind updates the model. The genre filter is read from a shared config
 * object and written back to it.
 */
package com.melralin.comic_novel.novel.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melralin.RequestState
import com.melralin.comic_novel.novel.mapper.ENovelRankingTitleMapper
import com.melralin.comic_novel.novel.model.ENovelRankingTitle
import com.melralin.common.AppDispatchers
import com.melralin.common.BaseViewModel
import com.melralin.common.config.FilterComicNovelConfig
import com.melralin.common_jvm.exception.Failure
import com.melralin.common_jvm.extension.nullable.defaultTrue
import com.melralin.domain.entities.novel.ENovelBannerEntity
import com.melralin.domain.usecases.novel.GetENovelRankingUseCase
import com.melralin.domain.usecases.novel.GetENovelRankingUseCaseParams
import com.melralin.domain.usecases.novel.enovel.GetENovelBannerUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ENovelRankingViewModel(
    private val useCase: GetENovelRankingUseCase,
    private val bannerUseCase: GetENovelBannerUseCase,
    private val appDispatchers: AppDispatchers,
    private val eNovelRankingTitleMapper: ENovelRankingTitleMapper,
    filterComicNovelConfig: FilterComicNovelConfig
) : BaseViewModel() {

    data class ENovelRankingModel(
        val item: ENovelRankingTitle?,
        val filterData: List<String>,
        val banner: ENovelBannerEntity?,
        val requestState: RequestState,
        val showToolTip: Boolean
    ) {
        fun isLoading() = requestState == RequestState.LOADING

        fun isEmpty() = item?.itemList?.isEmpty().defaultTrue()

        fun isFilter() = filterData.isNotEmpty()
    }

    private val filterComicNovelConfig = filterComicNovelConfig
    private var jobENovelRanking: Job? = null
    private var jobENovelRankingBanner: Job? = null

    private fun createInitModel() = ENovelRankingModel(
        item = null,
        filterData = filterComicNovelConfig.filterENovelRankingData,
        banner = null,
        requestState = RequestState.INIT,
        showToolTip = false
    )

    /**
     * This must be declared before the LiveData below, because property initializers run in order
     * and the LiveData takes this value as its initial state.
     */
    private var eNovelRankingModel: ENovelRankingModel = createInitModel()

    val eNovelRankingLiveData = MutableLiveData<ENovelRankingModel>(eNovelRankingModel)

    val novelRankingErrorLiveData = MutableLiveData<Failure>()

    var isRefreshing = ObservableBoolean()

    val showToolTip = MutableLiveData<Boolean>()

    /**
     * Pull-to-refresh keeps the current filter but sets the state to INIT rather than LOADING, and
     * always refetches the banner. isRefreshing stays true until the ranking result arrives.
     */
    fun refreshesItems() {
        isRefreshing.set(true)
        updateModel(
            eNovelRankingModel.copy(
                item = null,
                requestState = RequestState.INIT
            )
        )

        getENovelRankingBanner()
        getENovelRanking(false)
    }

    fun requestData(firstRequestData: Boolean) {
        updateModel(
            eNovelRankingModel.copy(
                item = null,
                requestState = RequestState.LOADING
            )
        )

        // The banner is fetched only if it is not already loaded. Because a failed banner fetch
        // leaves it null, a later call retries it.
        if (eNovelRankingModel.banner == null) {
            getENovelRankingBanner()
        }
        getENovelRanking(firstRequestData)
    }

    fun requestENovelRankingWithFilter(selectedIds: List<String>) {
        // List equality compares elements in order, so reordering the same ids, for example
        // ["b","a"] against ["a","b"], still triggers a reload.
        if (selectedIds == eNovelRankingModel.filterData) {
            return
        }

        // The filter is written to the config so that a later createInitModel starts from this
        // selection.
        filterComicNovelConfig.filterENovelRankingData = selectedIds

        updateModel(
            eNovelRankingModel.copy(
                item = null,
                filterData = selectedIds,
                requestState = RequestState.LOADING
            )
        )
        getENovelRanking(false)
    }

    private fun getENovelRanking(isFirstRequestData: Boolean) {
        // For example, ids ["3","7"] become "3_7", and an empty filter becomes an empty string.
        val genreId = eNovelRankingModel.filterData.joinToString("_")
        // The tooltip flag is true only on the first request when no filter is set. It is captured
        // before launch, so it reflects the state at call time.
        val isShowToolTip = isFirstRequestData && !eNovelRankingModel.isFilter() == true
        // Cancelling the previous job stops a slower, stale response from overwriting a newer one.
        jobENovelRanking?.cancel()
        jobENovelRanking = viewModelScope.launch(appDispatchers.main) {
            val eNovelResults = withContext(appDispatchers.io) {
                useCase.execute(GetENovelRankingUseCaseParams(genreId))
            }
            // The refresh indicator is cleared on both success and failure.
            isRefreshing.set(false)
            eNovelResults.either({
                novelRankingErrorLiveData.value = it
                // The failure is posted separately first, then the list is cleared and the state
                // is set to ERROR.
                updateModel(eNovelRankingModel.copy(
                    item = null,
                    requestState = RequestState.ERROR,
                    showToolTip = isShowToolTip
                ))
            }, {
                val eNovelRankingTitle = eNovelRankingTitleMapper.map(it)
                updateModel(eNovelRankingModel.copy(
                    item = eNovelRankingTitle,
                    requestState = RequestState.SUCCESS,
                    showToolTip = isShowToolTip
                ))
            })
        }
    }

    private fun getENovelRankingBanner() {
        jobENovelRankingBanner?.cancel()
        jobENovelRankingBanner = viewModelScope.launch(appDispatchers.main) {
            withContext(appDispatchers.io) {
                bannerUseCase.execute(
                    GetENovelBannerUseCase.GetENovelBannerUseCaseParams(
                        GetENovelBannerUseCase.BannerType.E_NOVEL_RANKING
                    )
                )
            }.either(
                {
                    // Each branch copies the model as it is on completion, so ranking updates made
                    // while the banner was loading are kept.
                    updateModel(eNovelRankingModel.copy(banner = null))
                },
                {
                    updateModel(eNovelRankingModel.copy(banner = it))
                }
            )
        }
    }

    /**
     * The backing field and the LiveData are updated together. LiveData.setValue must run on the
     * main thread, which is why the callers use the main dispatcher.
     */
    private fun updateModel(model: ENovelRankingModel) {
        eNovelRankingModel = model
        eNovelRankingLiveData.value = model
    }
}
