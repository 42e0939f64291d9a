/*
 * Holds the favorites list screen state as one immutable FavoriteListModel, replacing it whole
 * through updateFavoriteListModel so that the private field and its LiveData always match.
 * Fetching, removing and alarm toggling each launch on the main dispatcher, run their use case or
 * repository call on the io dispatcher, then fold the result's either branches back into the
 * model. Each kind of call keeps its own Job, so a repeat call cancels the one still running.
 * initData sets the item type and notification flag and must run before the first fetch. One-shot
 * events for errors, navigation checks and results go out through SingleLiveData fields.
 */
package com.melralin.bookshelf.views.tabs.favorite.list

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melralin.bookshelf.model.BookshelfItemType
import com.melralin.bookshelf.views.tabs.favorite.mapper.BookshelfFavoriteItemMapper
import com.melralin.bookshelf.views.tabs.favorite.model.BookshelfFavoriteItem
import com.melralin.common.AppDispatchers
import com.melralin.common.BaseViewModel
import com.melralin.common.livedata.SingleLiveData
import com.melralin.domain.entities.bookshelf.BookshelfType
import com.melralin.domain.repositories.BookshelfRepository
import com.melralin.domain.usecases.bookshelf.favorite.GetBookshelfFavoriteListUseCase
import com.melralin.domain.usecases.bookshelf.favorite.RemoveBookshelfFavoriteUseCase
import com.melralin.domain.usecases.bookshelf.favorite.SetBookshelfFavoriteAlarmOnUseCase
import com.melralin.domain.usecases.user.SetNotificationStatusUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BookshelfFavoriteListViewModel(
    private val appDispatchers: AppDispatchers,
    private val removeBookshelfFavoriteUseCase: RemoveBookshelfFavoriteUseCase,
    private val getBookshelfFavoriteListUseCase: GetBookshelfFavoriteListUseCase,
    private val setBookshelfFavoriteAlarmOnUseCase: SetBookshelfFavoriteAlarmOnUseCase,
    private val bookshelfFavoriteItemMapper: BookshelfFavoriteItemMapper,
    private val setNotificationStatusUseCase: SetNotificationStatusUseCase,
    private val bookshelfRepository: BookshelfRepository
) : BaseViewModel() {

    /**
     * Copied into every mapped item by getFavoriteList and setAppNotificationEnabled, so that
     * later fetches use the current value.
     */
    private var isAppNotificationEnabled: Boolean = false

    /**
     * Must be declared before favoriteListModelLiveData, because property initializers run in
     * order and that LiveData is seeded from this value.
     */
    private var favoriteListModel: FavoriteListModel = initFavoriteListModel()
    /**
     * Set by setAlarmOn and read by alarmOn and setChapterToServer. It is never cleared, so a
     * later setChapterToServer(true) acts on the last title chosen.
     */
    var titleId: Int? = null


    val favoriteListModelLiveData = MutableLiveData<FavoriteListModel>(favoriteListModel)

    val removeFavoriteListErrorLiveData = SingleLiveData<Unit>()

    val goToNotificationSetting = SingleLiveData<Unit>()

    /**
     * Raised when the chosen item's alarm is off, whatever the notification flag; the Shadow
     * variant is raised when the alarm is on but app notifications are disabled.
     */
    val checkGoToNotificationChapterSetting = SingleLiveData<Unit>()
    val checkGoToNotificationChapterSettingShadow = SingleLiveData<Unit>()
    val chapterToServerResult = SingleLiveData<Unit>()

    private var removeFavoriteListJob: Job? = null
    private var setFavoriteAlarmOnJob: Job? = null
    private var getFavoriteListJob: Job? = null
    private var changeJob: Job? = null

    /**
     * Until initData runs, this is WEB_COMIC, the type set by initFavoriteListModel.
     */
    val bookshelfType get() = favoriteListModel.bookshelfItemType

    fun initData(type: BookshelfItemType, isAppNotificationEnabled: Boolean) {
        this.isAppNotificationEnabled = isAppNotificationEnabled
        updateFavoriteListModel(
            model = favoriteListModel.copy(
                isRefreshing = false,
                isLoading = true,
                isEditing = false,
                bookshelfItemType = type
            )
        )
        getFavoriteList()
    }

    /**
     * Clears the items so that only the refreshing indicator shows until getFavoriteList replaces
     * them.
     */
    fun refresh() {
        updateFavoriteListModel(
            model = favoriteListModel.copy(
                favoriteItems = listOf(),
                isRefreshing = true,
                isLoading = false,
                isEditing = false
            )
        )
        getFavoriteList()
    }

    fun setAppNotificationEnabled(isEnabled: Boolean) {
        // The guard skips remapping and republishing when the flag has not changed.
        if (isAppNotificationEnabled != isEnabled) {
            isAppNotificationEnabled = isEnabled
            updateFavoriteListModel(model = favoriteListModel.copy(
                favoriteItems = favoriteListModel.favoriteItems.map {
                    it.copy(isAppNotificationEnabled = isEnabled)
                }
            ))
        }
    }

    /**
     * The editing flag is set both on the model and on each item, because items render their own
     * edit state.
     */
    fun editFavoriteList() {
        updateFavoriteListModel(model = favoriteListModel.copy(
            favoriteItems = favoriteListModel.favoriteItems.map {
                it.copy(isEditing = true)
            },
            isEditing = true
        ))
    }

    fun cancelFavoriteListEditing() {
        updateFavoriteListModel(model = favoriteListModel.copy(
            favoriteItems = favoriteListModel.favoriteItems.map {
                it.copy(isSelected = false, isEditing = false)
            },
            isEditing = false
        ))
    }

    /**
     * Sends the selected titles for removal. On failure it leaves editing mode and posts an error
     * event. If the call returns false, only loading is cleared, so the selection and editing mode
     * stay.
     */
    fun removeFavoriteList() {
        removeFavoriteListJob?.cancel()
        removeFavoriteListJob = viewModelScope.launch(appDispatchers.main) {
            updateFavoriteListModel(model = favoriteListModel.copy(isLoading = true))
            // The selection is captured before the io call, so the request and the later filtering
            // use the same snapshot even if the selection changes while waiting.
            val bookshelfItemsToRemove = favoriteListModel.favoriteItems.filter {
                it.isSelected
            }
            withContext(appDispatchers.io) {
                removeBookshelfFavoriteUseCase.execute(
                    RemoveBookshelfFavoriteUseCase.Params(
                        mapBookshelfType(favoriteListModel.bookshelfItemType),
                        bookshelfItemsToRemove.map { it.titleId }
                    )
                )
            }.either({
                cancelFavoriteListEditing()
                updateFavoriteListModel(model = favoriteListModel.copy(isLoading = false))
                removeFavoriteListErrorLiveData.value = Unit
            }, { isRemoved ->
                if (isRemoved) {
                    deletedFavoriteSuccess.value = bookshelfItemsToRemove
                    // Removed items are matched by data class equality with the snapshot, and the
                    // remaining items leave edit mode.
                    updateFavoriteListModel(
                        model = favoriteListModel.copy(
                            favoriteItems = favoriteListModel.favoriteItems
                                .filter { it !in bookshelfItemsToRemove }
                                .map { it.copy(isEditing = false) },
                            isLoading = false,
                            isEditing = false
                        )
                    )
                } else {
                    updateFavoriteListModel(model = favoriteListModel.copy(isLoading = false))
                }
            })
        }
    }

    fun selectAll() {
        // Toggles between all and none. For example, with 3 items of which 2 are selected,
        // everything becomes selected; with all 3 selected, everything is cleared. With an empty
        // list, isSelectedAll is false, but mapping over no items changes nothing.
        val isSelected = !favoriteListModel.isSelectedAll()
        updateFavoriteListModel(model = favoriteListModel.copy(
            favoriteItems = favoriteListModel.favoriteItems.map {
                it.copy(isSelected = isSelected)
            }
        ))
    }

    /**
     * Only items with this titleId flip their selection; an unknown id leaves the list unchanged.
     */
    fun select(titleId: Int) {
        updateFavoriteListModel(model = favoriteListModel.copy(
            favoriteItems = favoriteListModel.favoriteItems.map {
                if (it.titleId == titleId) {
                    it.copy(isSelected = !it.isSelected)
                } else {
                    it
                }
            }
        ))
    }

    fun isEditing() = favoriteListModel.isEditing

    /**
     * On failure, only the loading flags are reset and the existing items are kept; on success,
     * the entities are mapped with the current type and notification flag.
     */
    private fun getFavoriteList() {
        getFavoriteListJob?.cancel()
        getFavoriteListJob = viewModelScope.launch(appDispatchers.main) {
            withContext(appDispatchers.io) {
                getBookshelfFavoriteListUseCase.execute(
                    GetBookshelfFavoriteListUseCase.Params(
                        mapBookshelfType(favoriteListModel.bookshelfItemType)
                    )
                )
            }.either({
                updateFavoriteListModel(model = favoriteListModel.copy(isRefreshing = false, isLoading = false))
            }, { favoriteEntityList ->
                updateFavoriteListModel(model = favoriteListModel.copy(
                    favoriteItems = favoriteEntityList.map {
                        bookshelfFavoriteItemMapper.map(
                            input = it,
                            type = favoriteListModel.bookshelfItemType,
                            isAppNotificationEnabled = isAppNotificationEnabled
                        )
                    },
                    isRefreshing = false,
                    isLoading = false
                ))
            })
        }
    }

    private fun updateFavoriteListModel(model: FavoriteListModel) {
        favoriteListModel = model
        favoriteListModelLiveData.value = favoriteListModel
    }

    /**
     * The exhaustive when forces an update here whenever a new BookshelfItemType value is added.
     */
    private fun mapBookshelfType(bookshelfItemType: BookshelfItemType) = when (bookshelfItemType) {
        BookshelfItemType.WEB_COMIC -> BookshelfType.WEB_COMIC
        BookshelfItemType.E_COMIC -> BookshelfType.E_COMIC
        BookshelfItemType.WEB_NOVEL -> BookshelfType.WEB_NOVEL
        BookshelfItemType.E_NOVEL -> BookshelfType.E_NOVEL
    }

    /**
     * Returns silently when titleId is null or not in the list. The item is captured before
     * launch, and the requested state is the inverse of its alarm at that moment. A failure is
     * ignored and leaves the model unchanged.
     */
    fun alarmOn() {
        val item = favoriteListModel.favoriteItems.firstOrNull { it.titleId == this.titleId } ?: return
        setFavoriteAlarmOnJob?.cancel()
        setFavoriteAlarmOnJob = viewModelScope.launch(appDispatchers.main) {
            withContext(appDispatchers.io) {
                setBookshelfFavoriteAlarmOnUseCase.execute(
                    SetBookshelfFavoriteAlarmOnUseCase.Params(
                        mapBookshelfType(favoriteListModel.bookshelfItemType),
                        item.titleId,
                        !item.isAlarmOn
                    )
                )
            }.either({}, { isSuccess ->
                if (isSuccess) {
                    // Carries the new alarm state: for example, true when an alarm that was off
                    // has just been turned on.
                    alarmStatusChanged.value = !item.isAlarmOn
                    updateFavoriteListModel(model = favoriteListModel.copy(
                        favoriteItems = favoriteListModel.favoriteItems.map {
                            if (it.titleId == item.titleId) {
                                it.copy(isAlarmOn = !item.isAlarmOn)
                            } else {
                                it
                            }
                        }
                    ))
                }
            })
        }
    }

    /**
     * Stores the id, then either turns an active alarm off directly or asks the screen to check
     * notification settings before anything is changed.
     */
    fun setAlarmOn(_titleId: Int) {
        titleId = _titleId
        val item = favoriteListModel.favoriteItems.firstOrNull { it.titleId == this@BookshelfFavoriteListViewModel.titleId }
            ?: return

        when {
            item.isAlarmOn && isAppNotificationEnabled -> {
                // turn it off
                alarmOn()
            }

            item.isAlarmOn && !isAppNotificationEnabled -> {
                checkGoToNotificationChapterSettingShadow.value = Unit
            }
            else -> {
                // This branch covers every item whose alarm is off, with or without app
                // notifications.
                checkGoToNotificationChapterSetting.value = Unit
            }
        }
    }

    /**
     * After the repository call succeeds, it optionally toggles the alarm for the stored titleId
     * and then emits chapterToServerResult. A failure emits nothing.
     */
    fun setChapterToServer(changeAlarm: Boolean) {
        changeJob?.cancel()
        changeJob = viewModelScope.launch(appDispatchers.main) {
            withContext(appDispatchers.io) {
                bookshelfRepository.changeNotificationBookshelf()
            }.either({}, {
                if (titleId != null && changeAlarm) alarmOn()
                chapterToServerResult.value = Unit
            })
        }
    }

    data class FavoriteListModel(
        val favoriteItems: List<BookshelfFavoriteItem>,
        val isRefreshing: Boolean,
        val isLoading: Boolean,
        val isEditing: Boolean,
        val bookshelfItemType: BookshelfItemType
    ) {
        /**
         * This is false for an empty list, so selectAll then chooses to select rather than clear.
         */
        fun isSelectedAll() = favoriteItems.isNotEmpty() && favoriteItems.size == numberSelected
        /**
         * True only when there are no items and no load is running, so the empty state never shows
         * during a fetch or refresh.
         */
        fun isEmpty() = favoriteItems.isEmpty() && !isLoading && !isRefreshing
        fun isShowEdit() = favoriteItems.isNotEmpty()
        val numberTotal get() = favoriteItems.size
        val numberSelected get() = favoriteItems.count { it.isSelected }
    }

    private fun initFavoriteListModel() = FavoriteListModel(
        favoriteItems = listOf(),
        isRefreshing = false,
        isLoading = false,
        isEditing = false,
        bookshelfItemType = BookshelfItemType.WEB_COMIC
    )

    /**
     * Although declared after the methods, this is initialized at construction, before
     * removeFavoriteList or alarmOn can run.
     */
    val deletedFavoriteSuccess = SingleLiveData<List<BookshelfFavoriteItem>>()
    val alarmStatusChanged = SingleLiveData<Boolean>()
}
