/*
 * Holds the four new-release title lists shared by the tab fragments, plus the current sort mode
 * and a loading flag. sortData stores the mode, then launches four coroutines on the main
 * dispatcher; each replaces its list with a copy sorted in descending order by popularity or by
 * parsed display start date. clear resets every list to empty, the mode to false and loading to
 * off.
 */
package com.melralin.search_filter.views.newrelease

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melralin.common.AppDispatchers
import com.melralin.common.BaseViewModel
import com.melralin.common_jvm.extension.string.toISO8601Date
import com.melralin.search_filter.models.NewReleaseRectangleTitle
import com.melralin.search_filter.models.NewReleaseSquareTitle
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class NewReleaseSharedViewModel(
    private val appDispatchers: AppDispatchers
) : BaseViewModel() {

    val webComicsLiveData = MutableLiveData<List<NewReleaseSquareTitle>>()
    val eComicsLiveData = MutableLiveData<List<NewReleaseRectangleTitle>>()
    val webNovelsLiveData = MutableLiveData<List<NewReleaseSquareTitle>>()
    val eNovelsLiveData = MutableLiveData<List<NewReleaseRectangleTitle>>()
    /**
     * A starting value of false means date order.
     */
    val byPopularLiveData = MutableLiveData<Boolean>(false)

    /**
     * Exposed through isLoading() so observers get set() changes; in this class only clear writes
     * it.
     */
    private val isLoading: ObservableBoolean = ObservableBoolean()

    fun isLoading() = isLoading

    // Sorts newest/most popular first
    fun sortComics(byPopular: Boolean): Job = viewModelScope.launch(appDispatchers.main) {
        // A null list is skipped and not posted. An empty list is re-posted as empty, which still
        // notifies observers.
        webComicsLiveData.value?.let {
            webComicsLiveData.value = if (byPopular) {
                // sortedByDescending is stable, so popular values 5, 9, 5 become 9, 5, 5, and the
                // tied titles keep their previous order.
                it.sortedByDescending { title -> title.popular }
            } else {
                // dispStartDt is parsed by toISO8601Date inside the comparator, so it is parsed
                // again on each comparison.
                it.sortedByDescending { title -> title.dispStartDt.toISO8601Date() }
            }
        }
    }

    fun sortNovels(byPopular: Boolean): Job = viewModelScope.launch(appDispatchers.main) {
        webNovelsLiveData.value?.let {
            webNovelsLiveData.value = if (byPopular) {
                it.sortedByDescending { title -> title.popular }
            } else {
                it.sortedByDescending { title -> title.dispStartDt.toISO8601Date() }
            }
        }
    }

    fun sortEComics(byPopular: Boolean): Job = viewModelScope.launch(appDispatchers.main) {
        eComicsLiveData.value?.let {
            eComicsLiveData.value = if (byPopular) {
                it.sortedByDescending { title -> title.popular }
            } else {
                it.sortedByDescending { title -> title.dispStartDt.toISO8601Date() }
            }
        }
    }

    fun sortENovels(byPopular: Boolean): Job = viewModelScope.launch(appDispatchers.main) {
        eNovelsLiveData.value?.let {
            eNovelsLiveData.value = if (byPopular) {
                it.sortedByDescending { title -> title.popular }
            } else {
                it.sortedByDescending { title -> title.dispStartDt.toISO8601Date() }
            }
        }
    }

    /**
     * The mode is set at once, but the four returned Jobs are neither kept nor awaited, so the
     * lists may still be in the old order when this method returns.
     */
    fun sortData(byPopular: Boolean = false) {
        byPopularLiveData.value = byPopular
        sortComics(byPopular)
        sortEComics(byPopular)
        sortNovels(byPopular)
        sortENovels(byPopular)
    }

    /**
     * Lists are reset to empty rather than null, so later sort calls still re-post them. Setting
     * values directly means this must run on the main thread.
     */
    fun clear() {
        webComicsLiveData.value = arrayListOf()
        eComicsLiveData.value = arrayListOf()
        webNovelsLiveData.value = arrayListOf()
        eNovelsLiveData.value = arrayListOf()
        byPopularLiveData.value = false
        isLoading.set(false)
    }
}
