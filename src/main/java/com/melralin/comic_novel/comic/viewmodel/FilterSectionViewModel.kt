/*
 * Loads the sort-by and publisher filter options for a comic or novel section, marks which ones
 * were already chosen, and lets the user change them while the current selection stays observable.
 * requestData shows the loading state, then getFilterSection fetches the options off the main
 * thread and puts a default entry at the front of each list. filterModel holds the current
 * snapshot, and every change goes through updateLiveData so the field and filterLiveData never
 * differ. The check handlers rebuild the lists from that snapshot, and the two getters read the
 * chosen values back out of it. Sort-by allows one choice; publishers allow several, with the
 * default entry clearing them.
 */
package com.melralin.comic_novel.comic.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melralin.RequestState
import com.melralin.comic_novel.comic.mapper.FilterSectionPublisherMapper
import com.melralin.comic_novel.comic.mapper.FilterSectionSortByMapper
import com.melralin.comic_novel.comic.model.SectionPublisherFilter
import com.melralin.comic_novel.comic.model.SectionPublisherFilterDefault
import com.melralin.comic_novel.comic.model.SectionPublisherFilterNormal
import com.melralin.comic_novel.comic.model.SectionSortByFilter
import com.melralin.comic_novel.comic.model.SectionSortByFilterDefault
import com.melralin.comic_novel.comic.model.SectionSortByFilterNormal
import com.melralin.comic_novel.comic.views.dialog.FilterSectionDialogBundle
import com.melralin.common.AppDispatchers
import com.melralin.common.BaseViewModel
import com.melralin.common_jvm.extension.nullable.defaultEmpty
import com.melralin.domain.usecases.comic.GetFilterSectionListUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FilterSectionViewModel(
    private val getFilterSectionListUseCase: GetFilterSectionListUseCase,
    private val appDispatchers: AppDispatchers,
    private val filterSectionSortByMapper: FilterSectionSortByMapper,
    private val filterSectionPublisherMapper: FilterSectionPublisherMapper
) : BaseViewModel() {

    /**
     * Cancelled before each new load, so only the newest request can publish its result.
     */
    private var jobFilterSectionList: Job? = null

    data class FilterEComicSectionModel(
        val itemSortBy: List<SectionSortByFilter>,
        val itemPublisher: List<SectionPublisherFilter>,
        val requestState: RequestState
    )

    /**
     * The check handlers and getters read from this snapshot, so replace it only through
     * updateLiveData.
     */
    var filterModel = FilterEComicSectionModel(
        itemSortBy = emptyList(),
        itemPublisher = emptyList(),
        requestState = RequestState.INIT
    )

    val filterLiveData = MutableLiveData(filterModel)

    /**
     * Set to true in requestData and back to false once the use case returns, on both error and
     * success.
     */
    val isLoading = ObservableBoolean()

    var titleType: FilterSectionDialogBundle.TitleType = FilterSectionDialogBundle.TitleType.E_COMIC

    fun requestData(
       selectedPublisher: List<String>,
       selectedSortBy: String,
       type: FilterSectionDialogBundle.TitleType
    ) {
        titleType = type
        isLoading.set(true)
        // copy keeps the previous lists, so the old options stay in the model while the new ones
        // load.
        updateLiveData(filterModel.copy(
            requestState = RequestState.LOADING
        ))

        getFilterSection(selectedPublisher, selectedSortBy, type)
    }

    private fun getFilterSection(
        selectedPublisherItems: List<String>,
        selectedSortBy: String,
        type: FilterSectionDialogBundle.TitleType
    ) {
        // Used as an expression, so it must cover every TitleType: E_COMIC asks for COMIC sections
        // and E_NOVEL for NOVEL.
        val params = when(type) {
            FilterSectionDialogBundle.TitleType.E_COMIC -> GetFilterSectionListUseCase.GetFilterSectionListUseCaseParams(
                    sectionType = GetFilterSectionListUseCase.SectionType.COMIC
            )
            FilterSectionDialogBundle.TitleType.E_NOVEL -> GetFilterSectionListUseCase.GetFilterSectionListUseCaseParams(
                    sectionType = GetFilterSectionListUseCase.SectionType.NOVEL
            )
        }

        jobFilterSectionList?.cancel()
        jobFilterSectionList = viewModelScope.launch(appDispatchers.main) {
            // The use case runs on the io dispatcher, and the rest of the block returns to main,
            // where assigning LiveData.value is allowed.
            val either = withContext(appDispatchers.io) {
                getFilterSectionListUseCase.execute(
                        params
                )
            }
            isLoading.set(false)
            // On error only itemSortBy is emptied; itemPublisher keeps whatever the snapshot held
            // before.
            either.either(
                    {
                        updateLiveData(filterModel.copy(
                            itemSortBy = emptyList(),
                            requestState = RequestState.ERROR
                        ))
                    },
                    {
                        // Converted to mutable lists so that a default entry can be put in at
                        // index 0.
                        val itemSortBy = filterSectionSortByMapper
                            .mapList(it.sortBys)
                            .toMutableList()
                        val itemPublisher = filterSectionPublisherMapper
                            .mapList(it.publishers)
                            .toMutableList()

                        // The default entry is selected when nothing was chosen before
                        itemSortBy.add(
                            0,
                            SectionSortByFilterDefault(
                                isSelected = selectedSortBy.isEmpty()
                            )
                        )

                        // The publisher default is selected only when no publisher names were
                        // passed in.
                        itemPublisher.add(
                            0,
                            SectionPublisherFilterDefault(
                                isSelected = selectedPublisherItems.isEmpty()
                            )
                        )

                        // For example, with chosen publishers A and B and loaded publishers A, B
                        // and C, the list becomes default off, A on, B on, C off.
                        updateLiveData(filterModel.copy(
                            itemSortBy = mapSelectedSortByItems(itemSortBy, selectedSortBy),
                            itemPublisher = mapSelectedPublisherItems(itemPublisher, selectedPublisherItems),
                            requestState = RequestState.SUCCESS
                        ))
                    }
            )
        }
    }

    private fun mapSelectedSortByItems(
        items: List<SectionSortByFilter>,
        selectedSortBy: String
    ): List<SectionSortByFilter> {
        // With nothing chosen the list is returned as is, since the default entry is already
        // selected.
        if (selectedSortBy.isEmpty()) return items

        return items.map { item ->
            var newItem = item
            when(item) {
                is SectionSortByFilterNormal -> {
                    // Matches by id. If no entry has that id, no entry in the list ends up
                    // selected, because the default was left off for a non-empty selectedSortBy.
                    if (selectedSortBy == item.id) {
                        newItem = item.copy(isSelected = true)
                    }
                }
                else -> {}
            }
            newItem
        }
    }

    private fun mapSelectedPublisherItems(
        items: List<SectionPublisherFilter>,
        selectedItems: List<String>
    ): List<SectionPublisherFilter> {
        if (selectedItems.isEmpty()) return items

        return items.map { item ->
            var newItem = item
            when(item) {
                is SectionPublisherFilterNormal -> {
                    // Matches by name, so every entry that shares a chosen name is selected.
                    if (selectedItems.contains(item.name)) {
                        newItem = item.copy(isSelected = true)
                    }
                }
                else -> {}
            }
            newItem
        }

    }

    /**
     * Single choice: the tapped entry becomes the only selected one in the list.
     */
    fun onCheckSelectedSortBy(sectionSortByFilter: SectionSortByFilter) {
        var newItemSortBy = mutableListOf<SectionSortByFilter>()

        when(sectionSortByFilter) {
            is SectionSortByFilterDefault -> {
                newItemSortBy = filterModel.itemSortBy.map {
                    when(it) {
                        is SectionSortByFilterDefault -> it.copy(true)
                        is SectionSortByFilterNormal -> it.copy(isSelected = false)
                    }
                }.toMutableList()
            }
            is SectionSortByFilterNormal -> {
                newItemSortBy = filterModel.itemSortBy.map {
                    when(it) {
                        is SectionSortByFilterDefault -> it.copy(isSelected = false)
                        is SectionSortByFilterNormal -> {
                            // Tapping the entry that is already selected keeps it selected, while
                            // every other entry, the default included, is cleared.
                            if (it.id == sectionSortByFilter.id) {
                                it.copy(isSelected = true)
                            } else {
                                it.copy(isSelected = false)
                            }
                        }
                    }
                }.toMutableList()
            }
        }

        // Only itemSortBy is replaced; requestState and itemPublisher carry over from the
        // snapshot.
        updateLiveData(filterModel.copy(
            itemSortBy = newItemSortBy
        ))
    }

    /**
     * Picking the default entry clears every publisher, while picking a publisher toggles it and
     * clears only the default.
     */
    fun onCheckSelectedPublisher(sectionPublisherFilter: SectionPublisherFilter) {
        var newItemPublisher = mutableListOf<SectionPublisherFilter>()

        when(sectionPublisherFilter) {
            is SectionPublisherFilterDefault -> {
                newItemPublisher = filterModel.itemPublisher.map {
                    when(it) {
                        is SectionPublisherFilterDefault -> it.copy(true)
                        is SectionPublisherFilterNormal -> it.copy(isSelected = false)
                    }
                }.toMutableList()
            }
            is SectionPublisherFilterNormal -> {
                newItemPublisher = filterModel.itemPublisher.map {
                    when(it) {
                        is SectionPublisherFilterDefault -> it.copy(isSelected = false)
                        is SectionPublisherFilterNormal -> {
                            if (it.name == sectionPublisherFilter.name) {
                                // Toggles, so a second tap deselects it, and the other publishers
                                // keep their state. Deselecting the last one does not select the
                                // default again.
                                it.copy(isSelected = !it.isSelected)
                            } else {
                                it
                            }
                        }
                    }
                }.toMutableList()
            }
        }

        updateLiveData(filterModel.copy(
            itemPublisher = newItemPublisher
        ))
    }

    /**
     * Returns the names of the selected publisher entries in list order. The default entry is
     * skipped, so the list is empty when only the default is chosen.
     */
    fun getPublisherSelected(): List<String> {
        return filterModel
            .itemPublisher
            .filterIsInstance<SectionPublisherFilterNormal>()
            .filter { it.isSelected }
            .map { it.name }
    }

    /**
     * The only place that writes to filterModel, so the snapshot and the value it publishes always
     * match.
     */
    private fun updateLiveData(data: FilterEComicSectionModel) {
        filterModel = data
        filterLiveData.value = filterModel
    }

    /**
     * Takes the id of the first selected non-default entry. When the default is chosen or the list
     * is empty, there is no id, and defaultEmpty supplies the fallback.
     */
    fun getSortBySelectedId(): String {
        val selectedId = filterModel
            .itemSortBy
            .filterIsInstance<SectionSortByFilterNormal>()
            .firstOrNull { it.isSelected }
            ?.id
        return selectedId.defaultEmpty()
    }

}
