/*
 * Keeps the latest WebNovelItemTab in a LiveData; updateChangeFilter sets it, and LiveData
 * requires the main thread.
 */
package com.melralin.comic_novel.novel.views.webnovel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class ChangeFilterWebNovelConfigShareViewModel : ViewModel() {
    val changeFilter: MutableLiveData<WebNovelItemTab> = MutableLiveData()

    fun updateChangeFilter(type: WebNovelItemTab) {
        changeFilter.value = type
    }
}
