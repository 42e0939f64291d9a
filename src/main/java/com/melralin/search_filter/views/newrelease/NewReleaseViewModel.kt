/*
 * Loads a batch of new-release titles on demand and exposes them to a data-bound view. getResults
 * raises isLoading, runs the use case with the requested count on the main dispatcher inside
 * viewModelScope, then publishes either null or the mapped result to resultsLiveData.
 */
package com.melralin.search_filter.views.newrelease

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melralin.common.AppDispatchers
import com.melralin.common.BaseViewModel
import com.melralin.domain.usecases.homeSearch.GetNewReleaseUseCase
import com.melralin.domain.usecases.homeSearch.GetNewReleaseUseCaseParams
import com.melralin.search_filter.models.AllNewReleaseTitle
import com.melralin.search_filter.models.mapper.AllNewReleaseTitleEntityMapper
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class NewReleaseViewModel(
    private val getNewReleaseUseCase: GetNewReleaseUseCase,
    private val appDispatchers: AppDispatchers,
    internal val allTitleEntityMapper: AllNewReleaseTitleEntityMapper,
) : BaseViewModel() {
    val resultsLiveData = MutableLiveData<AllNewReleaseTitle?>()
    val isLoading = ObservableBoolean()

    /**
     * Returns the launched Job so callers can cancel or await the load; the coroutine is also
     * cancelled with the ViewModel's scope.
     */
    fun getResults(count: Int): Job =
        viewModelScope.launch(appDispatchers.main) {
            isLoading.set(true)
            GetNewReleaseUseCaseParams(
                count,
            ).let {
                getNewReleaseUseCase.execute(it).either(
                    {
                        // Publishing null replaces any earlier result, so observers see an empty
                        // state rather than stale titles; isLoading is cleared in both branches.
                        resultsLiveData.value = null
                        isLoading.set(false)
                    },
                    {
                        resultsLiveData.value = allTitleEntityMapper.map(it)
                        isLoading.set(false)
                    },
                )
            }
        }
}
