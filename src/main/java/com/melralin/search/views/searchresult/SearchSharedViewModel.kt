/*
 * Keeps the search results for each category (web comics, e-comics, web novels, e-novels,
 * hashtags) in LiveData so several screens can observe the same lists. It re-sorts those lists by
 * relevancy or popularity, records the chosen ordering, and turns taps on grouped "all search"
 * items into events on the all-search bus. Each sort runs as a coroutine on the main dispatcher,
 * reads the list currently held and writes back a new, sorted list.
 */
package com.melralin.search.views.searchresult

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melralin.common.AppDispatchers
import com.melralin.common.BaseViewModel
import com.melralin.search.models.AllSearch
import com.melralin.search.models.HashTag
import com.melralin.search.models.RectangleTitle
import com.melralin.search.models.SquareTitle
import com.melralin.search.views.bus.AllSearchBus
import com.melralin.search.views.searchresult.all.AllSearchEComicViewBinder
import com.melralin.search.views.searchresult.all.AllSearchENovelViewBinder
import com.melralin.search.views.searchresult.all.AllSearchHashTagViewBinder
import com.melralin.search.views.searchresult.all.AllSearchWebComicViewBinder
import com.melralin.search.views.searchresult.all.AllSearchWebNovelViewBinder
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SearchSharedViewModel(
    private val allSearchBus: AllSearchBus.Sender,
    private val appDispatchers: AppDispatchers
) : BaseViewModel() {
    val allSearchesLiveData = MutableLiveData<AllSearch>()
    val webComicsLiveData = MutableLiveData<List<SquareTitle>>()
    val eComicsLiveData = MutableLiveData<List<RectangleTitle>>()
    val webNovelsLiveData = MutableLiveData<List<SquareTitle>>()
    val eNovelsLiveData = MutableLiveData<List<RectangleTitle>>()
    val hashTagsLiveData = MutableLiveData<List<HashTag>>()
    /**
     * Starts as true, so relevancy counts as the current ordering until sortData(false) is called.
     */
    val byRelavancyLiveData = MutableLiveData(true)
    val isLoading = ObservableBoolean()

    /**
     * These empty-result flags are observable for data binding; no method in this class sets them.
     */
    val isAllSearchNoData = ObservableBoolean()
    val isWebComicNoData = ObservableBoolean()
    val isWebNovelNoData = ObservableBoolean()
    val isEComicNoData = ObservableBoolean()
    val isENovelNoData = ObservableBoolean()
    val isHashTagNoData = ObservableBoolean()

    fun navigateAllView(item: Any) {
        // There is no else branch, so an item of any other type sends no event; each binder model
        // type maps to exactly one group click event.
        when (item) {
            is AllSearchWebNovelViewBinder.Model -> {
                allSearchBus.sendGroupWebNovelClickEvent()
            }
            is AllSearchWebComicViewBinder.Model -> {
                allSearchBus.sendGroupWebComicClickEvent()
            }
            is AllSearchENovelViewBinder.Model -> {
                allSearchBus.sendGroupENovelClickEvent()
            }
            is AllSearchEComicViewBinder.Model -> {
                allSearchBus.sendGroupEComicClickEvent()
            }
            is AllSearchHashTagViewBinder.Model -> {
                allSearchBus.sendGroupHastagClickEvent()
            }
        }
    }

    /**
     * Launched on the main dispatcher because setting LiveData.value must happen on the main
     * thread; the returned Job lets a caller wait for or cancel the sort.
     */
    fun sortComics(byRelavancy: Boolean) = viewModelScope.launch(appDispatchers.main) {
        // If no list has been posted yet, nothing changes; an empty list is still reassigned, so
        // observers are notified again.
        val data = webComicsLiveData.value ?: return@launch
        if (byRelavancy) {
            // Highest first: relavancy values 3, 9, 5 come out as 9, 5, 3. sortedWith is stable,
            // so items with equal keys keep their previous relative order.
            webComicsLiveData.value =
                data.sortedWith(compareByDescending { it.relavancy })

        } else {
            webComicsLiveData.value =
                data.sortedWith(compareByDescending { it.popular })
        }
    }

    /**
     * Same null handling and descending order as sortComics, applied to the web novel list.
     */
    fun sortNovels(byRelavancy: Boolean) = viewModelScope.launch(appDispatchers.main) {
        val data = webNovelsLiveData.value ?: return@launch
        if (byRelavancy) {
            webNovelsLiveData.value =
                data.sortedWith(compareByDescending { it.relavancy })
        } else {
            webNovelsLiveData.value =
                data.sortedWith(compareByDescending { it.popular })
        }
    }

    /**
     * Same steps as sortComics, applied to the e-comic list.
     */
    fun sortEComics(byRelavancy: Boolean) = viewModelScope.launch(appDispatchers.main) {
        val data = eComicsLiveData.value ?: return@launch
        if (byRelavancy) {
            eComicsLiveData.value =
                data.sortedWith(compareByDescending { it.relavancy })
        } else {
            eComicsLiveData.value =
                data.sortedWith(compareByDescending { it.popular })
        }
    }

    /**
     * Same steps as sortComics, applied to the e-novel list.
     */
    fun sortENovels(byRelavancy: Boolean) = viewModelScope.launch(appDispatchers.main) {
        val data = eNovelsLiveData.value ?: return@launch
        if (byRelavancy) {
            eNovelsLiveData.value =
                data.sortedWith(compareByDescending { it.relavancy })
        } else {
            eNovelsLiveData.value =
                data.sortedWith(compareByDescending { it.popular })
        }
    }


    /**
     * Hashtags are sorted by the same two keys, relavancy or popular, both descending.
     */
    fun sortHashTags(byRelavancy: Boolean) = viewModelScope.launch(appDispatchers.main) {
        val data = hashTagsLiveData.value ?: return@launch
        if (byRelavancy) {
            hashTagsLiveData.value =
                data.sortedWith(compareByDescending { it.relavancy })
        } else {
            hashTagsLiveData.value =
                data.sortedWith(compareByDescending { it.popular })
        }
    }

    /**
     * The ordering is stored before the sorts start, so observers of byRelavancyLiveData see the
     * new choice even for lists that are still null.
     */
    fun sortData(byRelavancy: Boolean) {
        byRelavancyLiveData.value = byRelavancy
        // The five Jobs are neither awaited nor kept, so sortData returns before any list has been
        // re-sorted.
        sortComics(byRelavancy)
        sortEComics(byRelavancy)
        sortNovels(byRelavancy)
        sortENovels(byRelavancy)
        sortHashTags(byRelavancy)
    }
}
