/*
 * Loads, records and clears recent search terms through three use cases, exposing the loaded list
 * to observers via recentSearchesLiveData. Each public method launches a coroutine on the main
 * dispatcher, runs its use case on the io dispatcher, then handles the returned result with either
 * back on main. Only loading and clearing change the shared LiveData.
 */
package com.melralin.search.views.recentsearch

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melralin.common.AppDispatchers
import com.melralin.common.BaseViewModel
import com.melralin.domain.usecases.base.UseCaseParams
import com.melralin.domain.usecases.search.ClearAllRecentSearchUseCase
import com.melralin.domain.usecases.search.GetRecentSearchUseCase
import com.melralin.domain.usecases.search.UpdateRecentSearchUseCase
import com.melralin.domain.usecases.search.UpdateRecentSearchUseCaseParams
import com.melralin.search.models.RecentSearch
import com.melralin.search.models.mapper.RecentSearchEntityMapper
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RecentSearchViewModel(
    private val getRecentSearchUseCase: GetRecentSearchUseCase,
    private val updateRecentSearchUseCase: UpdateRecentSearchUseCase,
    private val clearAllRecentSearchUseCase: ClearAllRecentSearchUseCase,
    private val appDispatchers: AppDispatchers,
    private val recentSearchEntityMapper: RecentSearchEntityMapper
) : BaseViewModel() {
    /**
     * Only getRecentSearches and clearAllRecentSearches assign this, always from the main
     * dispatcher, as LiveData.value requires.
     */
    val recentSearchesLiveData: MutableLiveData<List<RecentSearch>> = MutableLiveData()

    /**
     * Returns the launched Job so callers can join or cancel it.
     */
    fun getRecentSearches(): Job = viewModelScope.launch(appDispatchers.main) {
        val result = withContext(appDispatchers.io) {
            getRecentSearchUseCase.execute(UseCaseParams.Empty)
        }

        // Both branches assign a value, so observers get an empty list rather than no update when
        // the first branch runs.
        result.either({
            recentSearchesLiveData.value = emptyList()
        }, { recentSearches ->
            recentSearchesLiveData.value = recentSearchEntityMapper.mapList(recentSearches)
        })
    }

    fun updateRecentSearches(recentSearch: String): Job = viewModelScope.launch(appDispatchers.main) {
        val result = withContext(appDispatchers.io) {
            updateRecentSearchUseCase.execute(UpdateRecentSearchUseCaseParams(recentSearch))
        }

        // Both outcomes are ignored and the LiveData is left as is, so getRecentSearches must run
        // again to show the new term.
        result.either({}, {})
    }

    fun clearAllRecentSearches(): Job = viewModelScope.launch(appDispatchers.main) {
        val result = withContext(appDispatchers.io) {
            clearAllRecentSearchUseCase.execute(UseCaseParams.Empty)
        }

        // The list is emptied only on the second branch; on the first branch observers keep the
        // old entries.
        result.either({}, {
            recentSearchesLiveData.value = emptyList()
        })
    }
}
