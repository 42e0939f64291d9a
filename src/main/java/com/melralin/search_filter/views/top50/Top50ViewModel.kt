/*
 * Loads a top-50 title list and its filter options for the view, and lets the view change a filter
 * and then reload. getResults fetches titles and then filters on the main dispatcher, maps the
 * titles, and publishes both through LiveData while isLoading stays true. updateFilters writes new
 * filter values on the io dispatcher and calls getResults again only when the write reports true.
 */
package com.melralin.search_filter.views.top50

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melralin.common.AppDispatchers
import com.melralin.common.BaseViewModel
import com.melralin.domain.usecases.base.UseCaseParams
import com.melralin.domain.usecases.top50.GetFilterTop50UseCase
import com.melralin.domain.usecases.top50.GetTop50UseCase
import com.melralin.domain.usecases.top50.GetTop50UseCaseParams
import com.melralin.domain.usecases.top50.UpdateFilterTop50UseCase
import com.melralin.domain.usecases.top50.UpdateFilterTop50UseCaseParams
import com.melralin.search_filter.models.AllTop50Title
import com.melralin.search_filter.models.mapper.AllTop50TitleEntityMapper
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class Top50ViewModel : BaseViewModel {
    val resultsLiveData = MutableLiveData<AllTop50Title>()
    val filterLiveData = MutableLiveData<Map<String, List<String>>>()
    val isLoading = ObservableBoolean(false)

    private val getTop50UseCase: GetTop50UseCase
    private val updateFilterTop50UseCase: UpdateFilterTop50UseCase
    private val getFilterTop50UseCase: GetFilterTop50UseCase
    private val appDispatchers: AppDispatchers
    private val allTop50TitleEntityMapper: AllTop50TitleEntityMapper

    constructor(
        getTop50UseCase: GetTop50UseCase,
        updateFilterTop50UseCase: UpdateFilterTop50UseCase,
        getFilterTop50UseCase: GetFilterTop50UseCase,
        appDispatchers: AppDispatchers,
        allTop50TitleEntityMapper: AllTop50TitleEntityMapper) : super()
    {
        this.getTop50UseCase = getTop50UseCase
        this.updateFilterTop50UseCase = updateFilterTop50UseCase
        this.getFilterTop50UseCase = getFilterTop50UseCase
        this.appDispatchers = appDispatchers
        this.allTop50TitleEntityMapper = allTop50TitleEntityMapper
    }

    /**
     * Both use cases finish before either LiveData is set, so the two values are posted one after
     * the other. A left result posts null rather than keeping the previous value.
     */
    fun getResults(filterAllText: String): Job = viewModelScope.launch(appDispatchers.main) {
        isLoading.set(true)
        val either = getTop50UseCase.execute(params = GetTop50UseCaseParams(viewModelScope, filterAllText))
        val filterEither = getFilterTop50UseCase.execute(params = UseCaseParams.Empty)
        either.either(
            fnL = { resultsLiveData.value = null },
            fnR = { top50Result -> resultsLiveData.value = allTop50TitleEntityMapper.map(top50Result) },
        )
        // isLoading is cleared only here, in both branches, so it stays true until the filter
        // result is handled, even if the title fetch failed.
        filterEither.either(
            fnL = { isLoading.set(false); filterLiveData.value = null },
            fnR = { filters -> isLoading.set(false); filterLiveData.value = filters }
        )
    }

    fun updateFilters(contentType: String, filters: List<String>, filterAllText: String): Job =
        viewModelScope.launch(appDispatchers.main) {
            // The write runs on the io dispatcher, and its result is handled back on main.
            val result = withContext(appDispatchers.io) {
                updateFilterTop50UseCase.execute(
                    params = UpdateFilterTop50UseCaseParams(contentType, filters)
                )
            }
            // A left result or false leaves the current lists in place. True launches a separate
            // getResults job, and this coroutine does not wait for it.
            result.either(
                fnL = {},
                fnR = { if (it) getResults(filterAllText) }
            )
        }
}
