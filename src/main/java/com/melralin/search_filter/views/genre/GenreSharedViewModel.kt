/*
 * Loads the titles of one genre for four content types (web comics, web novels, e-comics and
 * e-novels) through a single use case, maps them into square or rectangle display models, sorts
 * them and publishes each list in its own LiveData, along with loading and no-data flags for
 * binding. byPopularLiveData is the shared sort choice. Every load reads it when its result
 * arrives, and sortData changes it and re-sorts the lists already held. Coroutines run on
 * appDispatchers.main, where LiveData.value may be assigned directly.
 */
package com.melralin.search_filter.views.genre

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melralin.common.AppDispatchers
import com.melralin.common.BaseViewModel
import com.melralin.common_jvm.extension.nullable.defaultTrue
import com.melralin.common_jvm.extension.string.toISO8601Date
import com.melralin.domain.enums.EnumContentType
import com.melralin.domain.usecases.search.GetAllTitleByGenreUseCase
import com.melralin.domain.usecases.search.GetAllTitleByGenreUseCaseParams
import com.melralin.search_filter.models.GenreRectangleTitle
import com.melralin.search_filter.models.GenreSquareTitle
import com.melralin.search_filter.models.mapper.RectangleTitleGenreTitleEntityMapper
import com.melralin.search_filter.models.mapper.SquareTitleGenreTitleEntityMapper
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class GenreSharedViewModel(
    private val getAllTitleByGenreUseCase: GetAllTitleByGenreUseCase,
    private val appDispatchers: AppDispatchers,
    internal val rectangleTitleGenreTitleEntityMapper: RectangleTitleGenreTitleEntityMapper,
    internal val squareTitleGenreTitleEntityMapper: SquareTitleGenreTitleEntityMapper
) : BaseViewModel() {
    /**
     * Each list is null before its first load and after a failed load, and is otherwise held
     * sorted in the current order.
     */
    val webComicsLiveData = MutableLiveData<List<GenreSquareTitle>?>()
    val eComicsLiveData = MutableLiveData<List<GenreRectangleTitle>?>()
    val webNovelsLiveData = MutableLiveData<List<GenreSquareTitle>?>()
    val eNovelsLiveData = MutableLiveData<List<GenreRectangleTitle>?>()
    /**
     * Starts true, so lists are ordered by popularity until sortData is called with false.
     */
    val byPopularLiveData = MutableLiveData<Boolean>(true)
    /**
     * All four loads share this flag. Each sets it true when it starts and false when its own
     * result has been handled.
     */
    val isLoading = ObservableBoolean()
    /**
     * True after a failed load or a successful load that returned no titles.
     */
    val isWebComicNoData = ObservableBoolean()
    val isWebNovelNoData = ObservableBoolean()
    val isEComicNoData = ObservableBoolean()
    val isENovelNoData = ObservableBoolean()

    /**
     * The use case's result is split by either: the first branch clears the list and marks no
     * data, and the second maps, sorts and publishes the titles.
     */
    fun getWebComics(genreId: String): Job = viewModelScope.launch(appDispatchers.main) {
        isLoading.set(true)
        getAllTitleByGenreUseCase.execute(GetAllTitleByGenreUseCaseParams(genreId, EnumContentType.WEBCOMIC.value)).either(
            {
                webComicsLiveData.value = null

                isWebComicNoData.set(true)
                isLoading.set(false)
            },
            {
                val data = squareTitleGenreTitleEntityMapper.mapList(it)
                // Uses the sort choice current when the result arrives, so a sortData call made
                // while the load was running still applies. For example, popular values 5, 9, 2
                // come out as 9, 5, 2.
                val dataSorted = if (byPopularLiveData.value.defaultTrue()) {
                    data.sortedByDescending { title -> title.popular }
                } else {
                    // Sorts by dispStartDt parsed as an ISO 8601 date, latest first.
                    data.sortedByDescending { title -> title.dispStartDt.toISO8601Date() }
                }

                webComicsLiveData.value = dataSorted
                // The assigned list is never null here, so this is true only when the genre has no
                // web comics.
                isWebComicNoData.set(webComicsLiveData.value.isNullOrEmpty())
                isLoading.set(false)
            }
        )
    }

    /**
     * Same flow as getWebComics, but for the WEBNOVEL content type and the square-title mapper.
     */
    fun getWebNovels(genreId: String): Job = viewModelScope.launch(appDispatchers.main) {
        isLoading.set(true)
        getAllTitleByGenreUseCase.execute(GetAllTitleByGenreUseCaseParams(genreId, EnumContentType.WEBNOVEL.value)).either(
            {
                webNovelsLiveData.value = null

                isWebNovelNoData.set(true)
                isLoading.set(false)
            },
            {
                val data = squareTitleGenreTitleEntityMapper.mapList(it)
                val dataSorted = if (byPopularLiveData.value.defaultTrue()) {
                    data.sortedByDescending { title -> title.popular }
                } else {
                    data.sortedByDescending { title -> title.dispStartDt.toISO8601Date() }
                }
                webNovelsLiveData.value = dataSorted

                isWebNovelNoData.set(webNovelsLiveData.value.isNullOrEmpty())
                isLoading.set(false)
            }
        )
    }

    /**
     * Same flow as getWebComics, but for the ECOMIC content type and the rectangle-title mapper.
     */
    fun getEComics(genreId: String): Job = viewModelScope.launch(appDispatchers.main) {
        isLoading.set(true)
        getAllTitleByGenreUseCase.execute(GetAllTitleByGenreUseCaseParams(genreId, EnumContentType.ECOMIC.value)).either(
            {
                eComicsLiveData.value = null

                isEComicNoData.set(true)
                isLoading.set(false)
            },
            {
                val data = rectangleTitleGenreTitleEntityMapper.mapList(it)
                val dataSorted = if (byPopularLiveData.value.defaultTrue()) {
                    data.sortedByDescending { title -> title.popular }
                } else {
                    data.sortedByDescending { title -> title.dispStartDt.toISO8601Date() }
                }
                eComicsLiveData.value = dataSorted

                isEComicNoData.set(eComicsLiveData.value.isNullOrEmpty())
                isLoading.set(false)
            }
        )
    }

    /**
     * Same flow as getWebComics, but for the ENOVEL content type and the rectangle-title mapper.
     */
    fun getENovels(genreId: String): Job = viewModelScope.launch(appDispatchers.main) {
        isLoading.set(true)
        getAllTitleByGenreUseCase.execute(GetAllTitleByGenreUseCaseParams(genreId, EnumContentType.ENOVEL.value)).either(
            {
                eNovelsLiveData.value = null

                isENovelNoData.set(true)
                isLoading.set(false)
            },
            {
                val data = rectangleTitleGenreTitleEntityMapper.mapList(it)
                val dataSorted = if (byPopularLiveData.value.defaultTrue()) {
                    data.sortedByDescending { title -> title.popular }
                } else {
                    data.sortedByDescending { title -> title.dispStartDt.toISO8601Date() }
                }
                eNovelsLiveData.value = dataSorted

                isENovelNoData.set(eNovelsLiveData.value.isNullOrEmpty())
                isLoading.set(false)
            }
        )
    }

    /**
     * Re-sorts the web comics already loaded, without fetching again, and does nothing while the
     * list is null. Assigning a new list notifies observers, and sortedByDescending is stable, so
     * titles with equal keys keep their previous relative order.
     */
    fun sortComics(byPopular: Boolean): Job = viewModelScope.launch(appDispatchers.main) {
        webComicsLiveData.value?.let { data ->
            if (byPopular) {
                val dataSorted = data.sortedByDescending { comics -> comics.popular }
                webComicsLiveData.value = dataSorted
            } else {
                val dataSorted = data.sortedByDescending { comics -> comics.dispStartDt.toISO8601Date() }
                webComicsLiveData.value = dataSorted
            }
        }
    }

    /**
     * Same as sortComics, applied to the web novels list.
     */
    fun sortNovels(byPopular: Boolean): Job = viewModelScope.launch(appDispatchers.main) {
        webNovelsLiveData.value?.let { data ->
            if (byPopular) {
                val dataSorted = data.sortedByDescending { novels -> novels.popular }
                webNovelsLiveData.value = dataSorted
            } else {
                val dataSorted = data.sortedByDescending { novels -> novels.dispStartDt.toISO8601Date() }
                webNovelsLiveData.value = dataSorted
            }
        }
    }

    /**
     * Same as sortComics, applied to the e-comics list.
     */
    fun sortEComics(byPopular: Boolean): Job = viewModelScope.launch(appDispatchers.main) {
        eComicsLiveData.value?.let { data ->
            if (byPopular) {
                val dataSorted = data.sortedByDescending { comics -> comics.popular }
                eComicsLiveData.value = dataSorted
            } else {
                val dataSorted = data.sortedByDescending { comics -> comics.dispStartDt.toISO8601Date() }
                eComicsLiveData.value = dataSorted
            }
        }
    }

    /**
     * Same as sortComics, applied to the e-novels list.
     */
    fun sortENovels(byPopular: Boolean): Job = viewModelScope.launch(appDispatchers.main) {
        eNovelsLiveData.value?.let { data ->
            if (byPopular) {
                val dataSorted = data.sortedByDescending { novels -> novels.popular }
                eNovelsLiveData.value = dataSorted
            } else {
                val dataSorted = data.sortedByDescending { novels -> novels.dispStartDt.toISO8601Date() }
                eNovelsLiveData.value = dataSorted
            }
        }
    }

    /**
     * Stores the choice first, so any load that finishes afterwards sorts the same way, and then
     * re-sorts the four held lists in separate coroutines.
     */
    fun sortData(byPopular: Boolean) {
        byPopularLiveData.value = byPopular
        sortComics(byPopular)
        sortEComics(byPopular)
        sortNovels(byPopular)
        sortENovels(byPopular)
    }
}
