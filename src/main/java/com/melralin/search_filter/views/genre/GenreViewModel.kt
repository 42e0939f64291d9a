/*
 * Keeps the use case for fetching titles by genre and the app dispatchers, and exposes a mutable
 * LiveData of AllTitle for results, which this class itself never sets.
 */
package com.melralin.search_filter.views.genre

import androidx.lifecycle.MutableLiveData
import com.melralin.common.AppDispatchers
import com.melralin.common.BaseViewModel
import com.melralin.domain.usecases.search.GetAllTitleByGenreUseCase
import com.melralin.search_filter.models.AllTitle

class GenreViewModel constructor(
    private val getAllTitleByGenreUseCase: GetAllTitleByGenreUseCase,
    private val appDispatchers: AppDispatchers
) : BaseViewModel() {

    val resultsLiveData = MutableLiveData<AllTitle>()
}
