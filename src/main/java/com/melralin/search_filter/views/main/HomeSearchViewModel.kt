/*
 * Holds search-screen state as LiveData, filled by loaders that launch on the main dispatcher, run
 * one use case each and write either the mapped result or an empty or false fallback. Observers
 * therefore get a value whether the call succeeds or fails. isLoading is toggled only around the
 * genre fetch. Recommendations are built locally without a use case, and the loaders share no
 * state, so they can be called in any order.
 */
package com.melralin.search_filter.views.main

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melralin.common.AppDispatchers
import com.melralin.common.BaseViewModel
import com.melralin.domain.usecases.homeSearch.GetAllGenreUseCase
import com.melralin.domain.usecases.homeSearch.GetAllGenreUseCaseParams
import com.melralin.domain.usecases.homeSearch.GetHashTagFavoritesUseCase
import com.melralin.domain.usecases.homeSearch.GetHashTagFavoritesUseCaseParams
import com.melralin.domain.usecases.homeSearch.GetHashTagsUseCase
import com.melralin.domain.usecases.homeSearch.GetHashTagsUseCaseParams
import com.melralin.search_filter.R
import com.melralin.search_filter.models.GenreItem
import com.melralin.search_filter.models.HashTagItem
import com.melralin.search_filter.models.mapper.GenreItemEntityMapper
import com.melralin.search_filter.models.mapper.HashTagItemEntityMapper
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class HomeSearchViewModel(
    private val getAllGenreUseCase: GetAllGenreUseCase,
    private val getHashTagsUseCase: GetHashTagsUseCase,
    private val getHashTagFavoritesUseCase: GetHashTagFavoritesUseCase,
    private val appDispatchers: AppDispatchers,
    private val genreEntityMapper: GenreItemEntityMapper,
    private val hashTagEntityMapper: HashTagItemEntityMapper
) : BaseViewModel() {

    /**
     * Set to an empty list on failure, which lets an observer tell a finished failed load apart
     * from one that has not run yet.
     */
    val genresLiveData: MutableLiveData<List<GenreItem>> = MutableLiveData()
    /**
     * Filled only by getRecommend with fixed local entries.
     */
    val recommendLiveData: MutableLiveData<List<GenreItem>> = MutableLiveData()
    val hashtagsLiveData: MutableLiveData<List<HashTagItem>> = MutableLiveData()
    /**
     * True when the favourites use case returns a non-empty list; false on failure.
     */
    val isHasFavoritedHashTag: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Stays true only while getAllGenres is running.
     */
    val isLoading: ObservableBoolean = ObservableBoolean()

    /**
     * Both branches reset isLoading, so a failed fetch does not leave the indicator on.
     */
    fun getAllGenres(): Job = viewModelScope.launch(appDispatchers.main) {
        isLoading.set(true)
        getAllGenreUseCase.execute(GetAllGenreUseCaseParams(""))
            .either(
                { failure ->
                    genresLiveData.value = listOf()
                    isLoading.set(false)
                },
                {
                    genresLiveData.value = genreEntityMapper.mapList(it)
                    isLoading.set(false)
                }
            )
    }

    fun getRecommend() {
        // These are six fixed entries with ids 1 to 6. The third argument is a drawable resource
        // id turned into a numeric string, not an image URL.
        var recommendItems = ArrayList<GenreItem>(6)

            recommendItems.add(
                GenreItem(1, "Hot Hit", R.drawable.search_icon_hot_hit.toString())
            )
            recommendItems.add(
                GenreItem(2, "UPDATE วันนี้!", R.drawable.search_update.toString())
            )
            recommendItems.add(
                GenreItem(3, "RC Unlock", R.drawable.search_unlock.toString())
            )
            recommendItems.add(
                GenreItem(4, "เรื่องจบ", R.drawable.search_icon4.toString())
            )
            recommendItems.add(
                GenreItem(5, "Only at Lezhin", R.drawable.search_lezhin.toString())
            )
            recommendItems.add(
                GenreItem(6, "Crown Gems", R.drawable.search_crown.toString())
            )


        // This uses setValue, so the method must be called on the main thread.
        recommendLiveData.value = recommendItems
    }

    /**
     * The indices go into the params unchecked. A failure clears the list instead of keeping the
     * previous one, and isLoading is not touched.
     */
    fun getHashTags(genderIndex: Int, ageIndex: Int): Job = viewModelScope.launch(appDispatchers.main) {

        getHashTagsUseCase.execute(GetHashTagsUseCaseParams(genderIndex, ageIndex))
            .either(
                { failure ->
                    hashtagsLiveData.value = listOf()
                },
                {
                    hashtagsLiveData.value = hashTagEntityMapper.mapList(it)
                }
            )
    }

    /**
     * A failure sets false at once through value, while a success goes through postValue and is
     * applied on a later main-loop pass. Only whether the result is empty is kept.
     */
    fun getStatusFavoriteHashTag(): Job = viewModelScope.launch(appDispatchers.main) {
        getHashTagFavoritesUseCase.execute(GetHashTagFavoritesUseCaseParams(""))
            .either(
                { failure ->
                    isHasFavoritedHashTag.value = false
                },
                { isHasFavoritedHashTag.postValue(it.isNotEmpty()) }
            )
    }
}
