/*
 * Loads the comic ranking filter list and tracks which filters the user has picked. requestData
 * publishes a LOADING state, fetches the list on the io dispatcher, maps it, puts a default entry
 * in front and marks entries whose ids were passed in, then publishes SUCCESS or ERROR.
 * onCheckSelected toggles entries in the current model, and getListIdSelected reads back the
 * chosen ids. Every change goes through updateLiveData, so filterModel and filterLiveData always
 * hold the same value.
 */
package com.melralin.comic_novel.comic.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melralin.RequestState
import com.melralin.comic_novel.comic.mapper.WebComicFilterRankingMapper
import com.melralin.comic_novel.comic.model.ComicRankingFilter
import com.melralin.comic_novel.comic.model.WebComicRankingFilterDefault
import com.melralin.comic_novel.comic.model.WebComicRankingFilterNormal
import com.melralin.common.AppDispatchers
import com.melralin.common.BaseViewModel
import com.melralin.domain.usecases.base.UseCaseParams
import com.melralin.domain.usecases.comic.GetFilterRankingListUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FilterRankingViewModel(
    private  val useCase : GetFilterRankingListUseCase,
    private val appDispatchers: AppDispatchers,
    private val webComicFilterRankingMapper: WebComicFilterRankingMapper,
): BaseViewModel() {

    data class FilterRankingModel(
        val items : List<ComicRankingFilter>,
        val requestState: RequestState
    )

    /**
     * Holds the running fetch so that each new request cancels the previous one before starting.
     */
    private var jobFilterRankingList: Job? = null
    var filterModel: FilterRankingModel = FilterRankingModel(emptyList(),RequestState.INIT)
    val filterLiveData : MutableLiveData<FilterRankingModel> = MutableLiveData(filterModel)
    val isLoading  = ObservableBoolean()

    fun requestData(selectedItems: List<String>) {
        // copy keeps the current items, so the old list stays in the model while loading.
        updateLiveData(filterModel.copy(requestState = RequestState.LOADING))
        getFilterRanking(selectedItems)
    }

    private fun getFilterRanking(selectedItems: List<String>) {
        jobFilterRankingList?.cancel()
        jobFilterRankingList = viewModelScope.launch(appDispatchers.main) {
            withContext(appDispatchers.io) {
                // The use case takes no parameters; selectedItems only affect how the result is
                // marked afterwards.
                useCase.execute(UseCaseParams.Empty)
            }.also {
                isLoading.set(false)
            }.either({
                // On failure the items are cleared as well as the state set to ERROR.
                updateLiveData(filterModel.copy(items = emptyList(), requestState = RequestState.ERROR))
            }, { filterList ->
                val listData = webComicFilterRankingMapper.mapList(filterList).toMutableList()
                // add default filter at the first index
                listData.add(0, WebComicRankingFilterDefault(selectedItems.isEmpty()))

                // Example: selectedItems ["a"] with fetched ids "a" and "b" gives a default entry
                // built with false, "a" marked selected and "b" left as the mapper produced it.
                updateLiveData(
                    filterModel.copy(
                        items = mapSelectedItems(listData, selectedItems),
                        requestState = RequestState.SUCCESS
                    )
                )

            })
        }
    }

    private fun mapSelectedItems(
        items: List<ComicRankingFilter>,
        selectedItems: List<String>
    ): List<ComicRankingFilter> = items.map { item ->
        if (selectedItems.isEmpty()) {
            // With nothing selected, the default entry is set with copy(true) and every normal
            // entry is cleared.
            when (item) {
                is WebComicRankingFilterDefault -> item.copy(true)
                is WebComicRankingFilterNormal -> item.copy(isSelected = false)
            }
        } else {
            // Otherwise the default entry is left as built, and normal entries are only ever
            // switched on, never off.
            when (item) {
                is WebComicRankingFilterDefault -> item
                is WebComicRankingFilterNormal -> {
                    if (selectedItems.contains(item.id)) item.copy(isSelected = true) else item
                }
            }
        }
    }

    fun onCheckSelected(comicRankingFilter: ComicRankingFilter) {
        val items: List<ComicRankingFilter> = when (comicRankingFilter) {
            is WebComicRankingFilterDefault -> {
                // Choosing the default entry sets it with copy(true) and clears every normal
                // entry.
                filterModel.items.map { item ->
                    when (item) {
                        is WebComicRankingFilterDefault -> {
                            item.copy(true)
                        }
                        is WebComicRankingFilterNormal -> item.copy(isSelected = false)
                    }

                }
            }
            is WebComicRankingFilterNormal -> {
                // Choosing a normal entry clears the default and flips only the entry with the
                // same id.
                filterModel.items.map { item ->
                    when (item) {
                        is WebComicRankingFilterDefault -> item.copy(false)
                        is WebComicRankingFilterNormal -> {
                            if (item.id == comicRankingFilter.id) {
                                // The new value is the opposite of the passed entry's isSelected,
                                // not of the stored entry's.
                                item.copy(isSelected = !comicRankingFilter.isSelected)
                            } else {
                                item
                            }
                        }
                    }
                }
            }
            else -> {
                // Any other subtype leaves the model with an empty list.
                emptyList()
            }
        }
        // requestState is kept, so only the items change here.
        updateLiveData(filterModel.copy(items = items))
    }

    private fun updateLiveData(filterModel: FilterRankingModel) {
        this.filterModel = filterModel
        this.filterLiveData.value = this.filterModel
    }

    fun getListIdSelected(): List<String> {
        // The default entry is skipped; ids come back in list order.
        return filterModel.items.filterIsInstance<WebComicRankingFilterNormal>()
            .filter { it.selected }
            .map { it.id }
    }

}
