/*
 * Holds the state of a rent/buy bookshelf list screen and publishes it through LiveData. initData
 * or refresh first push a loading or refreshing state, then start a fetch that cancels any earlier
 * one, runs the use case on the IO dispatcher and maps the results back on the main dispatcher.
 * Every change made here goes through updateRentBuyListModel, so the private field and the
 * LiveData hold the same immutable copy.
 */
package com.melralin.bookshelf.views.tabs.rent_buy.list

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melralin.bookshelf.model.BookshelfItemType
import com.melralin.bookshelf.views.tabs.rent_buy.mapper.BookshelfRentBuyItemMapper
import com.melralin.bookshelf.views.tabs.rent_buy.model.BookshelfRentBuyItem
import com.melralin.common.AppDispatchers
import com.melralin.common.BaseViewModel
import com.melralin.domain.entities.bookshelf.BookshelfType
import com.melralin.domain.usecases.bookshelf.rent_buy.GetBookshelfRentBuyListUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BookshelfRentBuyListViewModel(
    private val appDispatchers: AppDispatchers,
    private val getBookshelfRentBuyListUseCase: GetBookshelfRentBuyListUseCase,
    private val bookshelfRentBuyItemMapper: BookshelfRentBuyItemMapper,
): BaseViewModel() {

    /**
     * Kept so a new fetch can cancel the previous one, leaving only the latest request to write
     * results.
     */
    private var getRentBuyListJob: Job? = null

    private var rentBuyListModel: RentBuyListModel = initRentBuyListModel()

    val rentBuyListModelLiveData: MutableLiveData<RentBuyListModel> = MutableLiveData(rentBuyListModel)

    fun initData(type: BookshelfItemType) {
        updateRentBuyListModel(rentBuyListModel.copy(isRefreshing = false, isLoading = true, bookshelfItemType = type))
        getRentBuyList()
    }

    fun refresh() {
        // Clearing the items shows only the refresh indicator, with no stale rows; isLoading stays
        // false so the two indicators never show together.
        updateRentBuyListModel(rentBuyListModel.copy(rentBuyItems = listOf(), isRefreshing = true, isLoading = false))
        getRentBuyList()
    }

    fun getBookshelfType(): BookshelfItemType {
        return rentBuyListModel.bookshelfItemType
    }

    private fun getRentBuyList() {
        // Without this cancel, a slower older response could overwrite a newer one, for example
        // after initData switches to another type.
        getRentBuyListJob?.cancel()
        getRentBuyListJob = viewModelScope.launch(appDispatchers.main) {
            val result = withContext(appDispatchers.io) {
                getBookshelfRentBuyListUseCase.execute(GetBookshelfRentBuyListUseCase.Params(mapBookshelfType(rentBuyListModel.bookshelfItemType)))
            }
            result.either({
                // On failure the items stay as they were (empty after a refresh); only the flags
                // are cleared, so isEmpty turns true when no items remain.
                updateRentBuyListModel(rentBuyListModel.copy(isRefreshing = false, isLoading = false))
            }, { bookshelfRentBuyEntityList ->
                val rentBuyItems = bookshelfRentBuyEntityList.map { bookshelfRentBuyEntity ->
                    bookshelfRentBuyItemMapper.map(bookshelfRentBuyEntity, rentBuyListModel.bookshelfItemType)
                }
                updateRentBuyListModel(rentBuyListModel.copy(rentBuyItems = rentBuyItems, isRefreshing = false, isLoading = false))
            })
        }
    }

    private fun mapBookshelfType(bookshelfItemType: BookshelfItemType): BookshelfType {
        // The when is exhaustive, so a new BookshelfItemType won't compile until it is mapped
        // here.
        return when(bookshelfItemType) {
            BookshelfItemType.WEB_COMIC -> BookshelfType.WEB_COMIC
            BookshelfItemType.E_COMIC -> BookshelfType.E_COMIC
            BookshelfItemType.WEB_NOVEL -> BookshelfType.WEB_NOVEL
            BookshelfItemType.E_NOVEL -> BookshelfType.E_NOVEL
        }
    }

    // Keeps the stored model and the observed LiveData in sync.
    private fun updateRentBuyListModel(model: RentBuyListModel) {
        rentBuyListModel = model
        rentBuyListModelLiveData.value = model
    }

    private fun initRentBuyListModel(): RentBuyListModel {
        // WEB_COMIC is only the default until initData sets the real type.
        return RentBuyListModel(rentBuyItems = listOf(), isRefreshing = false, isLoading = false, bookshelfItemType = BookshelfItemType.WEB_COMIC)
    }

    data class RentBuyListModel(
        val rentBuyItems: List<BookshelfRentBuyItem>,
        val isRefreshing: Boolean,
        val isLoading: Boolean,
        val bookshelfItemType: BookshelfItemType,
    ) {
        /**
         * An empty list while isLoading or isRefreshing is true is not reported as empty, so no
         * empty placeholder appears during a fetch.
         */
        val isEmpty: Boolean
            get() = rentBuyItems.isEmpty() && !isLoading && !isRefreshing

        val isComic: Boolean
            get() = bookshelfItemType == BookshelfItemType.WEB_COMIC || bookshelfItemType == BookshelfItemType.E_COMIC
    }
}
