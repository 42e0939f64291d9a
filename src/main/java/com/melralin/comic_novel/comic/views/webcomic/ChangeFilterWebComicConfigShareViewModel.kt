/*
 * Shares a chosen WebComicItemTab through LiveData; updateChangeFilter sets it with setValue, so
 * it must run on the main thread.
 */
package com.melralin.comic_novel.comic.views.webcomic

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class ChangeFilterWebComicConfigShareViewModel: ViewModel() {

    val changeFilter: MutableLiveData<WebComicItemTab> = MutableLiveData()

    fun updateChangeFilter(type: WebComicItemTab) {
        changeFilter.value = type
    }
}
