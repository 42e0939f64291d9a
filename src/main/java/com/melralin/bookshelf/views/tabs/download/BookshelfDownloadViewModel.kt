/*
 * Backs the bookshelf downloads tab: it loads downloaded titles with their chapters, lets the user
 * select chapters in an edit mode, deletes the selected ones and marks single chapters as read.
 * All screen state sits in one immutable DownloadListModel that every action replaces with a
 * modified copy, and each replacement is pushed to downloadListModelLiveData through the property
 * setter. Loading runs through getDownloadList, which checks expiry, fetches the list and converts
 * it with the mapper. Deletion and selection work on the chapters' isSelected flags, so selection
 * must be made before deleteDownloadList builds its requests.
 */
package com.melralin.bookshelf.views.tabs.download

import androidx.lifecycle.MutableLiveData

import com.melralin.bookshelf.views.tabs.download.mapper.BookshelfDownloadItemMapper
import com.melralin.bookshelf.views.tabs.download.model.BookshelfTitleDownloadItem
import com.melralin.common.BaseViewModel
import com.melralin.common.livedata.SingleLiveData
import com.melralin.domain.entities.bookshelf.BookshelfDownloadDeletingRequest
import com.melralin.domain.usecases.bookshelf.download.CheckExpiredBookshelfDownloadUseCase
import com.melralin.domain.usecases.bookshelf.download.DeleteBookshelfDownloadUseCase
import com.melralin.domain.usecases.bookshelf.download.GetBookshelfDownloadListUseCase
import com.melralin.domain.usecases.bookshelf.rent_buy.MarkReadBookshelfDownloadUseCase

class BookshelfDownloadViewModel(
    private val getBookshelfDownloadListUseCase: GetBookshelfDownloadListUseCase,
    private val bookshelfDownloadItemMapper: BookshelfDownloadItemMapper,
    private val checkExpiredBookshelfDownloadUseCase: CheckExpiredBookshelfDownloadUseCase,
    private val markReadBookshelfDownloadUseCase: MarkReadBookshelfDownloadUseCase,
    private val deleteBookshelfDownloadUseCase: DeleteBookshelfDownloadUseCase
) : BaseViewModel() {
    // Every update of the model is also published to the live data
    private var downloadListModel = initDownloadListModel()
        set(value) {
            field = value
            // setValue is the synchronous MutableLiveData update, so the setter, and every public
            // method that assigns the model, must run on the main thread.
            downloadListModelLiveData.setValue(value)
        }

    /**
     * The property initializer above writes the backing field without calling the setter, so this
     * live data is not touched before it exists; its first value comes from this constructor
     * argument instead.
     */
    val downloadListModelLiveData = MutableLiveData(downloadListModel)
    /**
     * Fired only after a deletion the use case confirmed with true, never on failure or a false
     * result.
     */
    val deleteDownloadSuccess = SingleLiveData<Unit>()

    /**
     * Keeps any items already shown and switches on the loading flag rather than the refreshing
     * one.
     */
    fun initData() {
        downloadListModel = downloadListModel.copy(
            isRefreshing = false,
            isLoading = true,
            isEditing = false
        )
        getDownloadList()
    }

    /**
     * Clears the items first, yet isEmpty stays false during the reload because isRefreshing is
     * true.
     */
    fun refresh() {
        downloadListModel = downloadListModel.copy(
            downloadItems = listOf(),
            isRefreshing = true,
            isLoading = false,
            isEditing = false
        )
        getDownloadList()
    }

    /**
     * Existing selections are kept; only the per-chapter and list-wide editing flags are switched
     * on.
     */
    fun editDownloadList() {
        downloadListModel = downloadListModel.copy(
            downloadItems = downloadListModel.downloadItems.map { titleItem ->
                titleItem.copy(
                    chapterDownloadItems = titleItem.chapterDownloadItems.map { chapterItem ->
                        chapterItem.copy(
                            isEditing = true
                        )
                    }
                )
            },
            isEditing = true
        )
    }

    /**
     * Unlike entering edit mode, leaving it also clears every selection, so a later edit session
     * starts with nothing selected.
     */
    fun cancelDownloadListEditing() {
        downloadListModel = downloadListModel.copy(
            downloadItems = downloadListModel.downloadItems.map { titleItem ->
                titleItem.copy(
                    chapterDownloadItems = titleItem.chapterDownloadItems.map { chapterItem ->
                        chapterItem.copy(
                            isSelected = false,
                            isEditing = false
                        )
                    }
                )
            },
            isEditing = false
        )
    }

    fun deleteDownloadList() {
        // One request per selected chapter, carrying its title's id and content type; e.g. title 5
        // with chapters 1 and 2, only 2 selected, yields a single request (5, 2, contentType).
        val downloadRequests = downloadListModel.downloadItems
            .map { titleItem ->
                titleItem.chapterDownloadItems
                    .filter { it.isSelected }
                    .map { chapterItem ->
                        BookshelfDownloadDeletingRequest(
                            titleId = titleItem.titleId,
                            chapterId = chapterItem.chapterId,
                            contentType = titleItem.contentType
                        )
                    }
            }.flatten()

        // The first branch and a false result both just leave edit mode and clear selections; only
        // a true result removes anything from the model.
        deleteBookshelfDownloadUseCase.delete(params = DeleteBookshelfDownloadUseCase.Params(requests = downloadRequests))
            .either(
                { cancelDownloadListEditing() },
                {
                    if (it) {
                        // The model is updated locally instead of reloading: selected chapters are
                        // dropped, and a title whose chapters were all selected disappears
                        // completely.
                        downloadListModel = downloadListModel.copy(
                            downloadItems = downloadListModel.downloadItems
                                .map { titleItem ->
                                    titleItem.copy(
                                        chapterDownloadItems = titleItem.chapterDownloadItems
                                            .filter { !it.isSelected }
                                            .map { chapterItem ->
                                                chapterItem.copy(
                                                    isEditing = false
                                                )
                                            }
                                    )
                                }.filter { titleItem -> titleItem.chapterDownloadItems.isNotEmpty() },
                            isEditing = false
                        )
                        // Sent after the model update, so observers of this event already see the
                        // shortened list.
                        deleteDownloadSuccess.setValue(Unit)
                    } else {
                        cancelDownloadListEditing()
                    }
                }
            )
    }

    fun selectAll() {
        // Works as a toggle: with 3 of 4 chapters selected isSelectedAll is false, so all 4 become
        // selected; with all 4 selected they are all cleared.
        val toSelect = !downloadListModel.isSelectedAll
        downloadListModel = downloadListModel.copy(
            downloadItems = downloadListModel.downloadItems.map { titleItem ->
                titleItem.copy(
                    chapterDownloadItems = titleItem.chapterDownloadItems.map { chapterItem ->
                        chapterItem.copy(isSelected = toSelect)
                    }
                )
            }
        )
    }

    /**
     * Flips one chapter's selection, matched first by titleId and then by chapterId, leaving every
     * other item unchanged.
     */
    fun select(titleId: Int, chapterId: Int) {
        downloadListModel = downloadListModel.copy(
            downloadItems = downloadListModel.downloadItems.map { titleItem ->
                if (titleItem.titleId == titleId) {
                    titleItem.copy(
                        chapterDownloadItems = titleItem.chapterDownloadItems.map { chapterItem ->
                            if (chapterItem.chapterId == chapterId) {
                                chapterItem.copy(isSelected = !chapterItem.isSelected)
                            } else {
                                chapterItem
                            }
                        }
                    )
                } else {
                    titleItem
                }
            }
        )
    }

    fun markWasRead(titleId: Int, chapterId: Int, contentType: Int) {
        markReadBookshelfDownloadUseCase.markRead(
            params = MarkReadBookshelfDownloadUseCase.Params(
                titleId = titleId,
                chapterId = chapterId,
                contentType = contentType
            )
        ).either(
            {},
            {
                // The read flag changes only when the use case returns true; the first branch and
                // a false result leave the model as it was.
                if (it) {
                    downloadListModel = downloadListModel.copy(
                        downloadItems = downloadListModel.downloadItems
                            .map { titleItem ->
                                if (titleItem.titleId == titleId) {
                                    titleItem.copy(chapterDownloadItems = titleItem.chapterDownloadItems
                                        .map { chapterItem ->
                                            if (chapterItem.chapterId == chapterId) {
                                                chapterItem.copy(wasRead = true)
                                            } else {
                                                chapterItem
                                            }
                                        }
                                    )
                                } else {
                                    titleItem
                                }
                            }
                    )
                }
            }
        )
    }

    fun isEditing() = downloadListModel.isEditing

    /**
     * Both outcomes are ignored, so a failed expiry check does not stop the list fetch that
     * follows.
     */
    private fun checkExpired() {
        checkExpiredBookshelfDownloadUseCase.checkExpired()
            .either(
                {},
                {}
            )
    }

    private fun getDownloadList() {
        checkExpired()

        // On the first branch the previous items stay in place and only the two progress flags are
        // reset.
        getBookshelfDownloadListUseCase.getBookshelfDownloadList()
            .either(
                {
                    downloadListModel = downloadListModel.copy(
                        isRefreshing = false,
                        isLoading = false
                    )
                },
                { downloadList ->
                    downloadListModel = downloadListModel.copy(
                        downloadItems = bookshelfDownloadItemMapper.mapList(inputs = downloadList),
                        isRefreshing = false,
                        isLoading = false
                    )
                }
            )
    }

    private fun initDownloadListModel() = DownloadListModel(
        downloadItems = listOf(),
        isRefreshing = false,
        isLoading = false,
        isEditing = false
    )

    /**
     * Immutable snapshot of the screen; the view model never mutates it and only replaces it with
     * copies.
     */
    data class DownloadListModel(
        val downloadItems: List<BookshelfTitleDownloadItem>,
        val isRefreshing: Boolean,
        val isLoading: Boolean,
        val isEditing: Boolean
    ) {
        // True only when loading has finished with no items, e.g. false during refresh even though
        // refresh has emptied the list.
        val isEmpty: Boolean
            get() = downloadItems.isEmpty() && !isLoading && !isRefreshing

        val isShowEdit: Boolean
            get() = downloadItems.isNotEmpty()

        // Counts chapters, not titles: two titles with 3 and 2 chapters give 5.
        fun getNumberTotal() = downloadItems.sumOf { it.chapterDownloadItems.size }

        fun getNumberSelected() = downloadItems.sumOf { titleEntity ->
            titleEntity.chapterDownloadItems.count { it.isSelected }
        }

        // The emptiness check keeps an empty list from counting as fully selected, since 0 == 0
        // would otherwise be true.
        val isSelectedAll: Boolean
            get() = downloadItems.isNotEmpty() && getNumberTotal() == getNumberSelected()
    }
}
