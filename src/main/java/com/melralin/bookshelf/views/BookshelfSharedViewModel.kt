/*
 * Holds the bookshelf type last chosen through navigation, so fragments sharing this view model
 * can observe it.
 */
package com.melralin.bookshelf.views

import androidx.lifecycle.MutableLiveData
import com.melralin.common.BaseViewModel
import com.melralin.navigation.main.MainBookshelfType

class BookshelfSharedViewModel : BaseViewModel() {
    val mainBookshelfTypeSelected: MutableLiveData<MainBookshelfType> = MutableLiveData()

    /**
     * Setting value requires the main thread; null clears the selection.
     */
    fun setMainBookshelfTypeSelected(mainBookshelfType: MainBookshelfType?) {
        mainBookshelfTypeSelected.value = mainBookshelfType
    }
}
