/*
 * Loads the weekly sort-by and publisher filter options and tracks which entry of each list is
 * selected. requestData publishes a LOADING state, then fetches through the use case on the IO
 * dispatcher. It maps both lists, puts a default entry first in each, marks the entries matching
 * the given ids and publishes SUCCESS, or empties both lists and publishes ERROR. The
 * onCheckSelected handlers keep one entry selected per list, and the getter methods read the
 * chosen ids back. Each state change here goes through updateLiveData, so filterModel and
 * filterLiveData hold the same value.
 */
package com.melralin.comic_novel.comic.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melralin.RequestState
import com.melralin.comic_novel.comic.mapper.WebComicFilterWeeklyMapper
import com.melralin.comic_novel.comic.model.WebComicWeeklyPublisherFilter
import com.melralin.comic_novel.comic.model.WebComicWeeklyPublisherFilterDefault
import com.melralin.comic_novel.comic.model.WebComicWeeklyPublisherFilterNormal
import com.melralin.comic_novel.comic.model.WebComicWeeklySortByFilter
import com.melralin.comic_novel.comic.model.WebComicWeeklySortByFilterDefault
import com.melralin.comic_novel.comic.model.WebComicWeeklySortByFilterNormal
import com.melralin.common.AppDispatchers
import com.melralin.common.BaseViewModel
import com.melralin.common_jvm.extension.nullable.defaultEmpty
import com.melralin.domain.usecases.base.UseCaseParams
import com.melralin.domain.usecases.comic.GetFilterWeeklyListUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FilterWeeklyViewModel(
    private val useCase: GetFilterWeeklyListUseCase,
    private val appDispatchers: AppDispatchers,
    private val webComicFilterWeeklyMapper: WebComicFilterWeeklyMapper
) : BaseViewModel() {

    /**
     * Kept so that a new request cancels the previous load, and an older response cannot overwrite
     * the lists of a newer one.
     */
    private var jobFilterWeeklyList: Job? = null

    /**
     * Base for every copy() below; handlers rebuild lists from this value, so it must always
     * mirror what observers last received.
     */
    var filterModel: FilterWeeklyModel = FilterWeeklyModel(emptyList(), emptyList(), RequestState.INIT)
    val filterLiveData: MutableLiveData<FilterWeeklyModel> = MutableLiveData(filterModel)
    /**
     * Set to false once the use case returns, on both the failure and the success path.
     */
    val isLoading = ObservableBoolean(false)

    data class FilterWeeklyModel(
        val itemSortBy: List<WebComicWeeklySortByFilter>,
        val itemPublisher: List<WebComicWeeklyPublisherFilter>,
        val requestState: RequestState
    )

    fun requestData(
        selectedPublisher: String,
        selectedSortBy: String
    ) {
        // Keeps the previous lists and only changes the state, so a screen can still show old
        // options while loading.
        updateLiveData(filterModel.copy(requestState = RequestState.LOADING))
        getFilterWeekly(selectedPublisher, selectedSortBy)
    }

    private fun getFilterWeekly(
        selectedPublisher: String,
        selectedSortBy: String
    ) {
        jobFilterWeeklyList?.cancel()
        jobFilterWeeklyList = viewModelScope.launch(appDispatchers.main) {
            // The use case runs on the IO dispatcher and the result is handled back on the main
            // dispatcher, which setting a LiveData value requires. The first either branch handles
            // failure, the second handles the response.
            withContext(appDispatchers.io) { useCase.execute(UseCaseParams.Empty) }.apply {
                isLoading.set(false)
                either(
                    {
                        updateLiveData(
                            filterModel.copy(
                                itemSortBy = emptyList(),
                                itemPublisher = emptyList(),
                                requestState = RequestState.ERROR
                            )
                        )
                    },
                    { response ->
                        val dataSortBy = webComicFilterWeeklyMapper.mapSortByList(response.sortBys).toMutableList()
                        val dataPublisher = webComicFilterWeeklyMapper.mapPublisherList(response.publishers).toMutableList()
                        // The default entry leads each list and is selected when nothing was chosen
                        dataSortBy.add(0, WebComicWeeklySortByFilterDefault(selectedSortBy.isEmpty()))
                        dataPublisher.add(0, WebComicWeeklyPublisherFilterDefault(selectedPublisher.isEmpty()))
                        // With selectedSortBy "b" and mapped entries a, b, the list becomes
                        // Default(false), a(false), b(true). With an empty selection,
                        // Default(true) is kept and the mapped entries pass through unchanged.
                        updateLiveData(
                            filterModel.copy(
                                itemSortBy = mapSelectedSortBy(dataSortBy, selectedSortBy),
                                itemPublisher = mapSelectedPublisher(dataPublisher, selectedPublisher),
                                requestState = RequestState.SUCCESS
                            )
                        )
                    }
                )
            }
        }
    }

    private fun mapSelectedPublisher(
        itemPublisher: List<WebComicWeeklyPublisherFilter>,
        selectedPublisher: String
    ): List<WebComicWeeklyPublisherFilter> {
        // Only normal entries are compared by id; the default entry keeps the flag set in
        // getFilterWeekly. If no id matches, no entry in the list ends up selected.
        return if (selectedPublisher.isNotEmpty()) {
            itemPublisher.map {
                if (it is WebComicWeeklyPublisherFilterNormal) {
                    it.copy(isSelected = it.id == selectedPublisher)
                } else it
            }
        } else {
            itemPublisher
        }
    }

    private fun mapSelectedSortBy(
        itemSortBy: List<WebComicWeeklySortByFilter>,
        selectedSortBy: String
    ): List<WebComicWeeklySortByFilter> {
        // Same rule as mapSelectedPublisher, applied to the sort-by list.
        return if (selectedSortBy.isNotEmpty()) {
            itemSortBy.map {
                if (it is WebComicWeeklySortByFilterNormal) {
                    it.copy(isSelected = it.id == selectedSortBy)
                } else it
            }
        } else {
            itemSortBy
        }
    }

    fun onCheckSelectedSortBy(sortByFilter: WebComicWeeklySortByFilter) {
        // Tapping an already selected entry changes nothing, so a selection can only move and is
        // never cleared to none by a tap.
        if (sortByFilter.selected) return
        // Choosing the default entry deselects every normal entry. Choosing a normal entry selects
        // only entries with its id and deselects the default.
        val data = when (sortByFilter) {
            is WebComicWeeklySortByFilterDefault -> {
                filterModel.itemSortBy.map {
                    when (it) {
                        is WebComicWeeklySortByFilterDefault -> it.copy(true)
                        is WebComicWeeklySortByFilterNormal -> it.copy(isSelected = false)
                    }
                }

            }
            is WebComicWeeklySortByFilterNormal -> {
                filterModel.itemSortBy.map {
                    when (it) {
                        is WebComicWeeklySortByFilterDefault -> it.copy(false)
                        is WebComicWeeklySortByFilterNormal -> it.copy(isSelected = it.id == sortByFilter.id)
                    }
                }
            }
            else -> emptyList()
        }
        updateLiveData(filterModel.copy(itemSortBy = data))
    }

    fun onCheckSelectedPublisher(publisherFilter: WebComicWeeklyPublisherFilter) {
        // Same single-selection rule as onCheckSelectedSortBy, applied to the publisher list.
        if (publisherFilter.selected) return
        val data = when (publisherFilter) {
            is WebComicWeeklyPublisherFilterDefault -> {
                filterModel.itemPublisher.map {
                    when (it) {
                        is WebComicWeeklyPublisherFilterDefault -> it.copy(true)
                        is WebComicWeeklyPublisherFilterNormal -> it.copy(isSelected = false)
                    }
                }

            }
            is WebComicWeeklyPublisherFilterNormal -> {
                filterModel.itemPublisher.map {
                    when (it) {
                        is WebComicWeeklyPublisherFilterDefault -> it.copy(false)
                        is WebComicWeeklyPublisherFilterNormal -> it.copy(isSelected = it.id == publisherFilter.id)
                    }
                }
            }
            else -> emptyList()
        }
        updateLiveData(filterModel.copy(itemPublisher = data))
    }

    /**
     * Returns the id of the first selected normal entry. When the default entry is chosen, the
     * value comes from defaultEmpty applied to null.
     */
    fun getPublisherSelectedId(): String {
        return filterModel.itemPublisher.filterIsInstance<WebComicWeeklyPublisherFilterNormal>()
            .firstOrNull { it.selected }?.id.defaultEmpty()
    }

    fun getSortBySelectedId(): String {
        return filterModel.itemSortBy.filterIsInstance<WebComicWeeklySortByFilterNormal>()
            .firstOrNull { it.selected }?.id.defaultEmpty()
    }

    /**
     * filterModel is assigned first, so an observer that reads filterModel during the LiveData
     * callback already sees the new state.
     */
    private fun updateLiveData(webComicFilterWeeklyModel: FilterWeeklyModel) {
        filterModel = webComicFilterWeeklyModel
        filterLiveData.value = webComicFilterWeeklyModel
    }
}
