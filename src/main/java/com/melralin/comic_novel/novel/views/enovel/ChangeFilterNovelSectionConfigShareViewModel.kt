/*
 * Shares the last chosen section id as LiveData; updateChangeFilter must run on the main thread.
 */
package com.melralin.comic_novel.novel.views.enovel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class ChangeFilterNovelSectionConfigShareViewModel : ViewModel() {
    val changeFilter = MutableLiveData<Int>()
    fun updateChangeFilter(sectionId: Int) {
        changeFilter.value = sectionId
    }
}
