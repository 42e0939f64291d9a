/*
 * Loads the favorite hashtags through a use case and publishes them as HashTagItem lists in a
 * LiveData for views to observe. getHashTagFavorites launches on the main dispatcher, so the value
 * is set directly rather than posted. A failed load resets the list to empty, and a successful one
 * is converted by the mapper.
 */
package com.melralin.search_filter.views.main.hashtag

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melralin.common.AppDispatchers
import com.melralin.common.BaseViewModel
import com.melralin.domain.usecases.homeSearch.GetHashTagFavoritesUseCase
import com.melralin.domain.usecases.homeSearch.GetHashTagFavoritesUseCaseParams
import com.melralin.search_filter.models.HashTagItem
import com.melralin.search_filter.models.mapper.HashTagItemEntityMapper
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class HashTagFavoriteViewModel(
    private val getHashTagFavoritesUseCase: GetHashTagFavoritesUseCase,
    private val appDispatchers: AppDispatchers,
    internal val hashTagEntityMapper: HashTagItemEntityMapper
) : BaseViewModel() {
    /**
     * Starts as an empty list, so observers never see null before the first load.
     */
    val hashtagsLiveData = MutableLiveData<List<HashTagItem>>(emptyList())

    fun getHashTagFavorites(): Job = viewModelScope.launch(appDispatchers.main) {
        getHashTagFavoritesUseCase.execute(GetHashTagFavoritesUseCaseParams(""))
            .either({
                // in case get data fail
                hashtagsLiveData.value = emptyList()
            }, {
                hashtagsLiveData.value = hashTagEntityMapper.mapList(it)
            })
    }
}
