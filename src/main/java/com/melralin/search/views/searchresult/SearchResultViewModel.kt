/*
 * Runs a combined keyword search, maps the result into an AllSearch and publishes it through
 * resultsLiveData, then records the search with both the app analytics log and Singular. Taps on a
 * result group's "see all" item are forwarded to the search bus by the item's model type. The
 * keyword can also be sent through a separate use case on the IO dispatcher.
 */
package com.melralin.search.views.searchresult

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melralin.common.AppDispatchers
import com.melralin.common.BaseViewModel
import com.melralin.common.log.AnalyticsLog
import com.melralin.common.log.AnalyticsLogBody
import com.melralin.domain.usecases.search.GetAllSearchUseCase
import com.melralin.domain.usecases.search.GetAllSearchUseCaseParams
import com.melralin.domain.usecases.search.SendKoostSearchUseCase
import com.melralin.domain.usecases.search.SendKoostSearchUseCaseParams
import com.melralin.search.models.AllSearch
import com.melralin.search.models.mapper.AllSearchEntityMapper
import com.melralin.search.views.bus.AllSearchBus
import com.melralin.search.views.searchresult.all.AllSearchEComicViewBinder
import com.melralin.search.views.searchresult.all.AllSearchENovelViewBinder
import com.melralin.search.views.searchresult.all.AllSearchHashTagViewBinder
import com.melralin.search.views.searchresult.all.AllSearchWebComicViewBinder
import com.melralin.search.views.searchresult.all.AllSearchWebNovelViewBinder
import com.singular.sdk.Singular
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SearchResultViewModel(
    private val getAllSearchUseCase: GetAllSearchUseCase,
    internal val sendKoostSearchUseCase: SendKoostSearchUseCase,
    private val appDispatchers: AppDispatchers,
    internal val allSearchEntityMapper: AllSearchEntityMapper,
    private val allSearchBus: AllSearchBus.Sender,
    internal val analyticsLog: AnalyticsLog
) : BaseViewModel() {

    val resultsLiveData = MutableLiveData<AllSearch>()

    /**
     * Runs on the main dispatcher because LiveData.value may only be set on the main thread;
     * returns the launched Job.
     */
    fun getResults(keySearch: String, isUseCache: Boolean = true) = viewModelScope.launch(appDispatchers.main) {
        // The first branch posts null, so observers must handle a null result; the second branch
        // posts the mapped entity and then logs it.
        getAllSearchUseCase.execute(GetAllSearchUseCaseParams(keySearch, isUseCache)).either({
            resultsLiveData.value = null
        }, {
            resultsLiveData.value = allSearchEntityMapper.map(it)
            analyticsLog.logEvent(AnalyticsLogBody("Search").apply {
                addParameter("text", keySearch)
                // The isEmpty parameter is added only when the mapped value is non-null; totalSize
                // 3 gives "false" and 0 gives "true".
                resultsLiveData.value?.apply {
                    addParameter("isEmpty", if (totalSize > 0) "false" else "true")
                }
            })
            // The elvis operator binds tighter than the comparison, so a null totalSize counts as
            // 0 and gives isEmpty "true", as a null result does.
            Singular.event("Search", "text", keySearch, "isEmpty", if(resultsLiveData.value != null && resultsLiveData.value?.totalSize ?: 0 > 0) "false" else "true")
        })
    }

    fun navigateAllView(item: Any) {
        // An item that matches none of these model types sends no event.
        when (item) {
            is AllSearchWebNovelViewBinder.Model -> allSearchBus.sendGroupWebNovelClickEvent()
            is AllSearchWebComicViewBinder.Model -> allSearchBus.sendGroupWebComicClickEvent()
            is AllSearchENovelViewBinder.Model -> allSearchBus.sendGroupENovelClickEvent()
            is AllSearchEComicViewBinder.Model -> allSearchBus.sendGroupEComicClickEvent()
            is AllSearchHashTagViewBinder.Model -> allSearchBus.sendGroupHastagClickEvent()
        }
    }

    fun sendKoostData(keySearch: String) = viewModelScope.launch(appDispatchers.main) {
        // The use case runs on the IO dispatcher, and its result is dropped.
        withContext(appDispatchers.io) {
            sendKoostSearchUseCase.execute(SendKoostSearchUseCaseParams(keySearch))
        }
    }
}
