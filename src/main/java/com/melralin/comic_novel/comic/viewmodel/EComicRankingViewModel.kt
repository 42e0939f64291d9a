/*
 * Holds the e-comic ranking screen state as one immutable model that is replaced and republished
 * through LiveData on every change. The public entry points (first request, pull-to-refresh,
 * filter change) clear the item list, then start the ranking fetch and sometimes the banner fetch.
 * Each fetch runs its use case on the IO dispatcher and then, back on the main dispatcher, merges
 * its result into the current model. Both jobs copy the latest model when they finish, so banner
 * and ranking results can arrive in either order without overwriting each other. Starting a fetch
 * cancels the earlier job of the same kind, so only the newest response is applied.
 */
package com.melralin.comic_novel.comic.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melralin.RequestState
import com.melralin.comic_novel.comic.mapper.EComicRankingTitleMapper
import com.melralin.comic_novel.comic.model.EComicRankingTitle
import com.melralin.common.AppDispatchers
import com.melralin.common.BaseViewModel
import com.melralin.common.config.FilterComicNovelConfig
import com.melralin.common_jvm.exception.Failure
import com.melralin.common_jvm.extension.nullable.defaultTrue
import com.melralin.domain.entities.comic.EComicBannerEntity
import com.melralin.domain.entities.comic.EComicRankingTitleEntity
import com.melralin.domain.usecases.comic.ecomic.GetEComicBannerUseCase
import com.melralin.domain.usecases.comic.ecomic.GetEComicRankingUseCase
import com.melralin.domain.usecases.comic.ecomic.GetEComicRankingUseCaseParams
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class EComicRankingViewModel(
    private val useCase: GetEComicRankingUseCase,
    private val bannerUseCase: GetEComicBannerUseCase,
    private val appDispatchers: AppDispatchers,
    private val eComicRankingTitleMapper: EComicRankingTitleMapper,
    private val filterComicNovelConfig: FilterComicNovelConfig
) : BaseViewModel() {

    data class EComicRankingModel(
        val item: EComicRankingTitle?, 
        val filterData: List<String>, 
        val banner: EComicBannerEntity?, 
        val requestState: RequestState,
        val showToolTip: Boolean
    ) {
        fun isLoading() = requestState == RequestState.LOADING

        fun isEmpty() = item?.itemList?.isEmpty().defaultTrue()

        fun isFilter() = filterData.isNotEmpty()
    }

    private var jobEComicRanking: Job? = null
    private var jobEComicRankingBanner: Job? = null

    /**
     * Source for every copy(); it changes only through updateModel, which keeps it in step with
     * what observers last received.
     */
    private var eComicRankingModel = createInitModel()

    val eComicRankingLiveData = MutableLiveData(eComicRankingModel)
    val comicRankingErrorLiveData = MutableLiveData<Failure>()
    var isRefreshing = ObservableBoolean()

    val showToolTip = MutableLiveData<Boolean>()

    private fun createInitModel(): EComicRankingModel {
        val filterEComicRankingData = filterComicNovelConfig.filterEComicRankingData
        return EComicRankingModel(null, filterEComicRankingData, null, RequestState.INIT, false)
    }


    /**
     * isRefreshing is cleared only when the ranking job completes, whether it succeeds or fails;
     * the banner job never clears it.
     */
    fun refreshesItems() {
        isRefreshing.set(true)
        updateModel(eComicRankingModel.copy(item = null, requestState = RequestState.INIT))

        getEComicRankingBanner()
        getEComicRanking(false)
    }

    fun requestData(firstRequestData: Boolean) {
        updateModel(eComicRankingModel.copy(item = null, requestState = RequestState.LOADING))

        // A cached banner is reused, while a failed banner fetch leaves it null, so the next
        // request tries again.
        if (eComicRankingModel.banner == null) {
            getEComicRankingBanner()
        }
        getEComicRanking(firstRequestData)
    }

    fun requestEComicRankingWithFilter(selectedIds: List<String>) {
        // List equality is order-sensitive, so ["2","1"] after ["1","2"] still triggers a new
        // fetch.
        if (selectedIds == eComicRankingModel.filterData) return

        // Saved before fetching, so createInitModel starts from this selection next time.
        filterComicNovelConfig.filterEComicRankingData = selectedIds
        updateModel(eComicRankingModel.copy(item = null, filterData = selectedIds, requestState = RequestState.LOADING))

        getEComicRanking(false)
    }

    private fun getEComicRanking(isFirstRequestData: Boolean) {
        // For example, the filter ["3","7"] becomes "3_7", and an empty filter becomes "".
        val genreId = eComicRankingModel.filterData.joinToString("_")
        // Computed before launching, so it reflects the filter at call time: only a first request
        // with no filter shows the tooltip.
        val showToolTip = isFirstRequestData && !eComicRankingModel.isFilter()

        jobEComicRanking?.cancel()
        jobEComicRanking = viewModelScope.launch(appDispatchers.main) {
            val eComicResults = withContext(appDispatchers.io) {
                useCase.execute(GetEComicRankingUseCaseParams(genreId))
            }
            isRefreshing.set(false)

            eComicResults.either({ failure: Failure ->
                comicRankingErrorLiveData.value = failure
                // The error clears the list but keeps the filter and banner, so the screen can
                // still show them.
                updateModel(eComicRankingModel.copy(item = null, requestState = RequestState.ERROR, showToolTip = showToolTip))
            }, { results: EComicRankingTitleEntity ->
                val eComicRankingTitle = eComicRankingTitleMapper.map(results)
                updateModel(eComicRankingModel.copy(item = eComicRankingTitle, requestState = RequestState.SUCCESS, showToolTip = showToolTip))
            })
        }
    }

    private fun getEComicRankingBanner() {
        jobEComicRankingBanner?.cancel()
        jobEComicRankingBanner = viewModelScope.launch(appDispatchers.main) {
            val itemResults = withContext(appDispatchers.io) {
                bannerUseCase.execute(GetEComicBannerUseCase.GetEComicBannerUseCaseParams(GetEComicBannerUseCase.BannerType.E_COMIC_RANKING))
            }

            // A banner failure only drops the banner and raises no error for the ranking view.
            itemResults.either({ _: Failure ->
                updateModel(eComicRankingModel.copy(banner = null))
            }, { results: EComicBannerEntity ->
                updateModel(eComicRankingModel.copy(banner = results))
            })
        }
    }

    private fun updateModel(eComicRankingModel: EComicRankingModel) {
        this.eComicRankingModel = eComicRankingModel
        eComicRankingLiveData.value = eComicRankingModel
    }

}
