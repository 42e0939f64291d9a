/*
 * Exposes the latest section id whose filter changed as LiveData, for fragments sharing this
 * ViewModel.
 */
package com.melralin.comic_novel.comic.views.ecomic

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class ChangeFilterEComicSectionConfigShareViewModel : ViewModel() {
    val changeFilter = MutableLiveData<Int>()

    fun updateChangeFilter(sectionId: Int) {
        changeFilter.value = sectionId
    }
}
