/*
 * Loads sale titles through GetSaleTitleUseCase and exposes the outcome as a SaleModel in
 * saleLiveData. Both entry points first publish an empty model with a LOADING or REFRESH state,
 * then start a coroutine that runs the use case on the io dispatcher and returns to main to
 * publish SUCCESS with the mapped item or ERROR. Failures are also posted to
 * saleTitleErrorLiveData, and isRefreshing tracks the pull-to-refresh flag.
 */
package com.melralin.comic_novel.comic.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melralin.RequestState
import com.melralin.comic_novel.comic.mapper.SaleTitleMapper
import com.melralin.comic_novel.comic.model.SaleTitle
import com.melralin.common.AppDispatchers
import com.melralin.common.BaseViewModel
import com.melralin.common_jvm.exception.Failure
import com.melralin.common_jvm.extension.nullable.defaultTrue
import com.melralin.domain.entities.comic.SaleTitleEntity
import com.melralin.domain.usecases.base.UseCaseParams
import com.melralin.domain.usecases.comic.GetSaleTitleUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SaleTitleViewModel(
    private val useCase: GetSaleTitleUseCase,
    private val appDispatchers: AppDispatchers,
    private val saleTitleMapper: SaleTitleMapper
) : BaseViewModel() {
    /**
     * Holds the in-flight request so that a newer request can cancel it.
     */
    private var jobSaleTitle: Job? = null
    /**
     * Every update is built by copying this field, and saleLiveData starts from it with a null
     * item and INIT state.
     */
    private var saleModel = createInitModel()
    val saleLiveData: MutableLiveData<SaleModel> = MutableLiveData(saleModel)
    val saleTitleErrorLiveData = MutableLiveData<Failure>()
    var isRefreshing: ObservableBoolean = ObservableBoolean()

    private fun createInitModel() = SaleModel(null, RequestState.INIT)

    fun refreshesItems() {
        isRefreshing.set(true)
        updateModel(saleModel.copy(item = null, requestState = RequestState.REFRESH))
        getSaleTitles()
    }

    fun requestData() {
        updateModel(saleModel.copy(item = null, requestState = RequestState.LOADING))
        getSaleTitles()
    }
    private fun getSaleTitles() {
        // Only the latest request may update the model
        jobSaleTitle?.cancel()
        // Only the use case call moves to io, so every LiveData value assignment happens on the
        // main dispatcher.
        jobSaleTitle = viewModelScope.launch(appDispatchers.main) {
            val result = withContext(appDispatchers.io) {
                useCase.execute(UseCaseParams.Empty)
            }
            // This is cleared before either branch runs, so it resets on failure as well as on
            // success.
            isRefreshing.set(false)
            result.either(fnL = { failure: Failure ->
                saleTitleErrorLiveData.value = failure
                updateModel(saleModel.copy(item = null, requestState = RequestState.ERROR))
            }, fnR = { saleTitleEntity: SaleTitleEntity ->
                val saleTitle = saleTitleMapper.map(saleTitleEntity)
                updateModel(
                    saleModel.copy(
                        item = saleTitle,
                        requestState = RequestState.SUCCESS
                    )
                )
            })
        }
    }

    private fun updateModel(model: SaleModel) {
        // The field is written first so that later copies start from the state that was just
        // published.
        saleModel = model
        saleLiveData.value = saleModel
    }

    data class SaleModel(val item: SaleTitle?, val requestState: RequestState) {
        /**
         * REFRESH does not count as loading, so a refresh shows only isRefreshing.
         */
        fun isLoading() = requestState == RequestState.LOADING
        fun isEmpty() = item?.itemList?.isEmpty().defaultTrue()
    }
}
