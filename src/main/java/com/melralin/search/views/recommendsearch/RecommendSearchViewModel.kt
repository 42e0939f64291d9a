/*
 * Fetches search recommendations for a keyword and publishes them to the UI as one flat list.
 * getRecommendSearch runs the use case in viewModelScope and maps five entity groups with three
 * mappers. It keeps at most the first item of each of the four title groups, appends every hashtag
 * and posts the result to recommendSearchsLiveData. A left result posts an empty list instead.
 */
package com.melralin.search.views.recommendsearch

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melralin.common.AppDispatchers
import com.melralin.common.BaseViewModel
import com.melralin.domain.usecases.search.GetRecommendSearchUseCase
import com.melralin.domain.usecases.search.GetRecommendSearchUseCaseParams
import com.melralin.search.models.RecommendSearchModel
import com.melralin.search.models.mapper.HashTagRecommendEntityMapper
import com.melralin.search.models.mapper.RectangleTitleRecommendEntityMapper
import com.melralin.search.models.mapper.SquareTitleRecommendEntityMapper
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The square mapper handles the web comic and web novel groups, the rectangle mapper handles the
 * e-comic and e-novel groups, and the hashtag mapper handles the hashtags.
 */
class RecommendSearchViewModel(
    private val getRecommendSearchUseCase: GetRecommendSearchUseCase,
    private val appDispatchers: AppDispatchers,
    private val rectangleTitleRecommendEntityMapper: RectangleTitleRecommendEntityMapper,
    private val squareTitleRecommendEntityMapper: SquareTitleRecommendEntityMapper,
    private val hashTagRecommendEntityMapper: HashTagRecommendEntityMapper
) : BaseViewModel() {

    /**
     * Starts as an empty list, so an observer sees no recommendations before the first result, and
     * is reset to empty whenever the use case returns a left value.
     */
    val recommendSearchsLiveData = MutableLiveData<List<RecommendSearchModel>>(emptyList())

    /**
     * Each call launches its own coroutine, so when calls overlap, the one that finishes last sets
     * the list. The returned Job lets the caller cancel or await it, and viewModelScope cancels it
     * when the ViewModel is cleared.
     */
    fun getRecommendSearch(keySearch: String): Job {
        // LiveData.value may only be set on the main thread, and both branches below assign it
        // inside this coroutine, which is launched with appDispatchers.main.
        return viewModelScope.launch(appDispatchers.main) {
            getRecommendSearchUseCase
                    .execute(
                            GetRecommendSearchUseCaseParams(
                                    keySearch
                            )
                    ).apply {
                        // Example: 3 web comic, 0 web novel, 1 e-comic and 2 e-novel titles plus 4
                        // hashtags give 1 + 0 + 1 + 1 + 4 = 7 items, ordered web comic, e-comic,
                        // e-novel, then the four hashtags.
                        either(
                                fnL = {
                                    recommendSearchsLiveData.value = emptyList()
                                },
                                fnR = {
                                    val recommends = arrayListOf<RecommendSearchModel>()
                                    val webComicTitles =
                                            squareTitleRecommendEntityMapper.mapList(it.webComicTitleEntitys)
                                    val webNovelTitles =
                                            squareTitleRecommendEntityMapper.mapList(it.webNovelTitleEntitys)
                                    val eComicTitles =
                                            rectangleTitleRecommendEntityMapper.mapList(it.eComicTitleEntitys)
                                    val eNovelTitles =
                                            rectangleTitleRecommendEntityMapper.mapList(it.eNovelTitleEntitys)
                                    val hashTags =
                                            hashTagRecommendEntityMapper.mapList(it.hashTagEntitys)

                                    // At most one title from each category, then all hashtags
                                    recommends.addAll(
                                            if (webComicTitles.size > 1) webComicTitles.subList(
                                                    0,
                                                    1
                                            ) else webComicTitles
                                    )
                                    recommends.addAll(
                                            if (webNovelTitles.size > 1) webNovelTitles.subList(
                                                    0,
                                                    1
                                            ) else webNovelTitles
                                    )
                                    recommends.addAll(
                                            if (eComicTitles.size > 1) eComicTitles.subList(
                                                    0,
                                                    1
                                            ) else eComicTitles
                                    )
                                    recommends.addAll(
                                            if (eNovelTitles.size > 1) eNovelTitles.subList(
                                                    0,
                                                    1
                                            ) else eNovelTitles
                                    )

                                    recommends.addAll(hashTags)
                                    recommendSearchsLiveData.value = recommends
                                }
                        )
                    }
        }
    }
}
