/*
 * Holds one immutable HistoryListModel snapshot for a bookshelf history tab and publishes each
 * replacement through LiveData. initData or refresh first posts a loading or refreshing state,
 * then getHistoryList fetches histories for the current type on the IO dispatcher. It merges them
 * with local histories, maps them to display items and posts the result on the main dispatcher.
 * The type is set by initData, and refresh reuses it.
 */
package com.melralin.bookshelf.views.tabs.history.list

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melralin.bookshelf.mapper.BookshelfLocalHistoryEntityMapper
import com.melralin.bookshelf.model.BookshelfItemType
import com.melralin.bookshelf.views.tabs.history.mapper.BookshelfHistoryItemFromLocalMapper
import com.melralin.bookshelf.views.tabs.history.mapper.BookshelfHistoryItemMapper
import com.melralin.bookshelf.views.tabs.history.model.BookshelfHistoryItem
import com.melralin.common.AppDispatchers
import com.melralin.common.BaseViewModel
import com.melralin.domain.entities.bookshelf.BookshelfType
import com.melralin.domain.usecases.bookshelf.history.GetBookshelfHistoryListUseCase
import com.melralin.navigation.main.bookshelf.BookShelfHistoriesProvider
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BookshelfHistoryListViewModel(
    private val appDispatchers: AppDispatchers,
    private val getBookshelfHistoryListUseCase: GetBookshelfHistoryListUseCase,
    private val bookshelfHistoryItemMapper: BookshelfHistoryItemMapper,
    private val bookShelfHistoriesProvider: BookShelfHistoriesProvider,
    private val bookshelfLocalHistoryEntityMapper: BookshelfLocalHistoryEntityMapper,
    private val bookshelfHistoryItemFromLocalMapper: BookshelfHistoryItemFromLocalMapper
) : BaseViewModel() {
    /**
     * Holds the running fetch so that a newer initData or refresh cancels it, and only the latest
     * request updates the model.
     */
    private var getHistoryListJob: Job? = null

    /**
     * Must be declared before the LiveData, because property initializers run in order. Observers
     * therefore first see WEB_COMIC with no items and neither flag set.
     */
    private var historyListModel: HistoryListModel = initHistoryListModel()
    val historyListModelLiveData: MutableLiveData<HistoryListModel> = MutableLiveData(historyListModel)

    val bookshelfType
        get() = historyListModel.bookshelfItemType

    /**
     * Sets loading and clears refreshing, but keeps the current items until the fetch replaces
     * them.
     */
    fun initData(type: BookshelfItemType) {
        updateHistoryListModel(historyListModel.copy(
            isRefreshing = false,
            isLoading = true,
            bookshelfItemType = type
        ))
        getHistoryList()
    }

    /**
     * Empties the list while refreshing. Because isRefreshing is true, isEmpty still reports false
     * until the fetch ends.
     */
    fun refresh() {
        updateHistoryListModel(historyListModel.copy(
            isLoading = false,
            isRefreshing = true,
            historyItems = listOf()
        ))
        getHistoryList()
    }

    private fun getHistoryList() {
        // Cancelling first keeps an older, slower fetch from overwriting a newer result.
        getHistoryListJob?.cancel()
        // Launching on the main dispatcher means the either callbacks set the LiveData value on
        // the main thread, which LiveData requires for direct assignment.
        getHistoryListJob = viewModelScope.launch(appDispatchers.main) {
            withContext(appDispatchers.io) {
                // The type is read when the coroutine runs, after initData has stored it.
                getBookshelfHistoryListUseCase.execute(
                    GetBookshelfHistoryListUseCase.Params(
                        bookshelfType = mapBookshelfType(bookshelfItemType = historyListModel.bookshelfItemType)
                    )
                )
            }.either(
                fnL = { failure ->
                    updateHistoryListModel(historyListModel.copy(isLoading = false, isRefreshing = false))
                },
                fnR = { historyEntityList ->
                    updateHistoryListModel(
                        historyListModel.copy(
                            historyItems = bookShelfHistoriesProvider
                                .mergeWithLocalHistories(
                                    bookshelfLocalHistories = bookshelfLocalHistoryEntityMapper.mapList(historyEntityList),
                                    typeTitleValue = when (historyListModel.bookshelfItemType) {
                                        // This when is exhaustive, so adding a BookshelfItemType
                                        // stops compilation until it gets a value here.
                                        BookshelfItemType.WEB_COMIC -> 1
                                        BookshelfItemType.E_COMIC -> 2
                                        BookshelfItemType.WEB_NOVEL -> 3
                                        BookshelfItemType.E_NOVEL -> 4
                                    }
                                )
                                .map {
                                    // Each merged history is mapped with the type read from the
                                    // model at this point.
                                    bookshelfHistoryItemFromLocalMapper.map(
                                        input = it, type = historyListModel.bookshelfItemType
                                    )
                                },
                            isLoading = false,
                            isRefreshing = false
                        )
                    )
                }
            )
        }
    }

    /**
     * Maps the view enum one to one onto the domain enum. Because the when is exhaustive, a new
     * BookshelfItemType needs a branch here.
     */
    private fun mapBookshelfType(bookshelfItemType: BookshelfItemType) = when (bookshelfItemType) {
        BookshelfItemType.WEB_COMIC -> BookshelfType.WEB_COMIC
        BookshelfItemType.E_COMIC -> BookshelfType.E_COMIC
        BookshelfItemType.WEB_NOVEL -> BookshelfType.WEB_NOVEL
        BookshelfItemType.E_NOVEL -> BookshelfType.E_NOVEL
    }

    /**
     * This is the only writer of the state. The field is set first so that bookshelfType and later
     * copy calls see the new snapshot.
     */
    private fun updateHistoryListModel(model: HistoryListModel) {
        historyListModel = model
        historyListModelLiveData.value = model
    }

    private fun initHistoryListModel(): HistoryListModel {
        return HistoryListModel(
            historyItems = listOf(),
            isLoading = false,
            isRefreshing = false,
            bookshelfItemType = BookshelfItemType.WEB_COMIC
        )
    }


    /**
     * Each update is a copy of this snapshot, so changing one field keeps all the others.
     */
    data class HistoryListModel(
        val historyItems: List<BookshelfHistoryItem>,
        val isRefreshing: Boolean,
        val isLoading: Boolean,
        val bookshelfItemType: BookshelfItemType,
    ) {
        /**
         * With no items and both flags false, it returns true. During a refresh the items are
         * empty but isRefreshing is true, so it returns false and no empty state shows while data
         * loads.
         */
        fun isEmpty() = historyItems.isEmpty() && !isLoading && !isRefreshing

        /**
         * True for WEB_COMIC and E_COMIC; false for both novel types.
         */
        fun isComic() =
            (bookshelfItemType == BookshelfItemType.WEB_COMIC || bookshelfItemType == BookshelfItemType.E_COMIC)

    }
}
