/*
 * Holds LiveData state for the Top50 pages: one title list per content type, with square titles
 * for web comics and web novels and rectangle titles for e-comics and e-novels, plus a per-type
 * filtered flag that starts false.
 */
package com.melralin.search_filter.views.top50

import androidx.lifecycle.MutableLiveData

import com.melralin.common.BaseViewModel
import com.melralin.search_filter.models.Top50RectangleTitle
import com.melralin.search_filter.models.Top50SquareTitle

class Top50SharedViewModel(): BaseViewModel() {

    val webComicsLiveData = MutableLiveData<List<Top50SquareTitle>>()
    val eComicsLiveData = MutableLiveData<List<Top50RectangleTitle>>()
    val webNovelsLiveData = MutableLiveData<List<Top50SquareTitle>>()
    val eNovelsLiveData = MutableLiveData<List<Top50RectangleTitle>>()

    val isShowFilter = MutableLiveData("")

    val isFilteredWebcomic = MutableLiveData(false)
    val isFilteredEComic = MutableLiveData(false)
    val isFilteredWebNovel = MutableLiveData(false)
    val isFilteredENovel = MutableLiveData(false)


}
