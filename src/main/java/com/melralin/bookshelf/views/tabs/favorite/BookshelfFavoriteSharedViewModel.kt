/*
 * Holds a flag, false until set, that tells observers whether the currently shown favorite list is
 * empty; setting it uses setValue, so it must run on the main thread.
 */
package com.melralin.bookshelf.views.tabs.favorite

import androidx.lifecycle.MutableLiveData

import com.melralin.common.BaseViewModel

class BookshelfFavoriteSharedViewModel : BaseViewModel() {

    val isCurrentFavoriteListEmpty = MutableLiveData<Boolean>(false)

    fun setCurrentFavoriteListEmpty(isEmpty: Boolean) {
        isCurrentFavoriteListEmpty.value = isEmpty
    }
}
