/*
 * Backs a screen that lists a title's video chapters, tracks which chapters were watched and
 * toggles the title's favorite flag. Each action runs on the main dispatcher, hops to the io
 * dispatcher for its use case, and writes results to LiveData back on main. The storyTitleModel
 * variable and storyTitleModelLiveData are kept in step through updateStoryTitleModel.
 * favoriteTitle reads the cached favorite flag to choose between adding and removing, so it
 * depends on an earlier successful requestStories. Each action keeps its own Job and cancels it
 * before relaunching, so only the latest call of each kind is left running.
 */
package com.melralin.stories.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melralin.common.AppDispatchers
import com.melralin.common.BaseViewModel
import com.melralin.common_jvm.exception.Failure
import com.melralin.common_jvm.extension.nullable.defaultEmpty
import com.melralin.common_jvm.extension.nullable.defaultTrue
import com.melralin.domain.entities.TitleLevel
import com.melralin.domain.entities.story.VideoTitleAlreadyWatchedEntity
import com.melralin.domain.entities.story.VideoTitleStatusEntity
import com.melralin.domain.usecases.story.AddVideoTitleAlreadyWatchedUseCase
import com.melralin.domain.usecases.story.AddVideoTitleAlreadyWatchedUseCase.AddVideoTitleAlreadyWatchedUseCaseParam
import com.melralin.domain.usecases.story.AddVideoTitleStatusUseCase
import com.melralin.domain.usecases.story.AddVideoTitleStatusUseCase.AddVideoTitleStatusUseCaseParam
import com.melralin.domain.usecases.story.DeleteFavoriteTitleUseCase
import com.melralin.domain.usecases.story.DeleteFavoriteTitleUseCase.DeleteFavoriteTitleUseCaseParam
import com.melralin.domain.usecases.story.FavoriteTitleUseCase
import com.melralin.domain.usecases.story.FavoriteTitleUseCase.FavoriteTitleUseCaseParam
import com.melralin.domain.usecases.story.GetVideoTitleAlreadyWatchedUseCase
import com.melralin.domain.usecases.story.GetVideoTitleAlreadyWatchedUseCase.GetVideoTitleAlreadyWatchedUseCaseParam
import com.melralin.domain.usecases.video_chapter.GetListVideoChapterUseCase
import com.melralin.domain.usecases.video_chapter.GetListVideoChapterUseCase.GetListVideoChapterUseCaseParam
import com.melralin.navigation.title_detail.TitleContentType
import com.melralin.stories.mapper.StoryItemMapper
import com.melralin.stories.model.StoryItemChapter
import com.melralin.stories.model.StoryTitleModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class StoryItemViewModel(
    private val appDispatchers: AppDispatchers,
    private val getListVideoChapterUseCase: GetListVideoChapterUseCase,
    private val favoriteTitleUseCase: FavoriteTitleUseCase,
    private val deleteFavoriteTitleUseCase: DeleteFavoriteTitleUseCase,
    private val addVideoTitleAlreadyWatchedUseCase: AddVideoTitleAlreadyWatchedUseCase,
    private val getVideoTitleAlreadyWatchedUseCase: GetVideoTitleAlreadyWatchedUseCase,
    private val addVideoTitleStatusUseCase: AddVideoTitleStatusUseCase,
    private val storyItemMapper: StoryItemMapper
) : BaseViewModel() {

    /**
     * Cancelled and replaced on each requestStories, so results still pending for an earlier title
     * are dropped rather than overwriting a newer one.
     */
    var storyJob: Job? = null
    var titleDetailJob: Job? = null
    private var favoriteJob: Job? = null
    private var insertVideoChapterJob: Job? = null
    private var insertVideoTitleStatusJob: Job? = null

    val storyChapterLiveData = MutableLiveData<List<StoryItemChapter>>()
    val storyChapterErrorLiveData = MutableLiveData<Failure>()
    val isShowViewArea = MutableLiveData<Boolean>()
    val favoriteTitleSuccessLiveData = MutableLiveData<Boolean>()
    /**
     * Values here last until requestStories copies over them; calling favoriteTitle before a
     * successful load acts on this initial favorite flag.
     */
    var storyTitleModel = StoryTitleModel(0, false, 0, 0, "")
    /**
     * Seeded with the same object so observers receive a model as soon as they subscribe.
     */
    val storyTitleModelLiveData = MutableLiveData(storyTitleModel)
    /**
     * Replaced only when the watched query succeeds; on failure it keeps the previous value, which
     * may belong to another title.
     */
    var itemChapterVideoWatched = VideoTitleAlreadyWatchedEntity(emptyList())

    fun requestStories(titleId: Int, titleContentType: TitleContentType) {
        // titleId is set before loading so it is current even if the load fails; the other fields
        // keep their earlier values until a success.
        updateStoryTitleModel(storyTitleModel.copy(titleId = titleId))
        storyJob?.cancel()
        storyJob = viewModelScope.launch(appDispatchers.main) {
            val titleLevel = mapToTitleLevel(titleContentType)
            // Both async blocks start before either is awaited, so the chapter query and the
            // watched query run at the same time on io.
            val resultChapterStoriesDeferred =
                async(appDispatchers.io) {
                    getListVideoChapterUseCase.execute(
                        GetListVideoChapterUseCaseParam(
                            titleId,
                            titleLevel
                        )
                    )
                }
            val resultChapterVideoWatchedDeferred = async(appDispatchers.io) {
                getVideoTitleAlreadyWatchedUseCase.execute(
                    GetVideoTitleAlreadyWatchedUseCaseParam(titleId, titleLevel)
                )
            }
            // Awaited first, with failures ignored, so itemChapterVideoWatched is already updated
            // when storyChapterLiveData emits and observers can read it then.
            resultChapterVideoWatchedDeferred.await().success?.let {
                itemChapterVideoWatched = it
            }
            // A failure only posts to the error LiveData; storyChapterLiveData is not cleared, so
            // getStories still returns the previous list.
            resultChapterStoriesDeferred.await().either({ failure ->
                storyChapterErrorLiveData.value = failure
            }, { videoChapterEntity ->
                storyChapterLiveData.value = storyItemMapper.mapList(videoChapterEntity.videos)
                updateStoryTitleModel(
                    storyTitleModel.copy(
                        favorite = videoChapterEntity.titleInfo.isFavorite,
                        firstChapterId = videoChapterEntity.titleInfo.firstChapterId,
                        lastChapterId = videoChapterEntity.titleInfo.lastChapterId,
                        titleName = videoChapterEntity.titleInfo.titleName
                    )
                )
            })
        }
    }

    /**
     * The when is exhaustive, so a new TitleContentType value will not compile until it is mapped;
     * for example E_COMIC maps to WEBTOON and E_NOVEL to NOVEL.
     */
    fun mapToTitleLevel(titleContentType: TitleContentType): TitleLevel {
        return when (titleContentType) {
            TitleContentType.WEB_COMIC, TitleContentType.E_COMIC -> TitleLevel.WEBTOON
            TitleContentType.WEB_NOVEL, TitleContentType.E_NOVEL -> TitleLevel.NOVEL
        }
    }

    fun favoriteTitle(titleId: Int, titleContentType: TitleContentType) {
        favoriteJob?.cancel()
        favoriteJob = viewModelScope.launch(appDispatchers.main) {
            // An already favorited title is removed from favorites, otherwise it is added
            val result = if (storyTitleModel.favorite) {
                withContext(appDispatchers.io) {
                    deleteFavoriteTitleUseCase.execute(
                        DeleteFavoriteTitleUseCaseParam(
                            titleId, mapToTitleLevel(titleContentType)
                        )
                    )
                }
            } else {
                withContext(appDispatchers.io) {
                    favoriteTitleUseCase.execute(
                        FavoriteTitleUseCaseParam(
                            titleId, mapToTitleLevel(titleContentType)
                        )
                    )
                }
            }

            // Failures are ignored. Only a true result posts to favoriteTitleSuccessLiveData and
            // flips the cached flag: favorite true leads to delete, a true result, then favorite
            // false. A false result changes nothing. The LiveData receives true for both adding
            // and removing.
            result.either({ _ ->
            }, {
                when (it) {
                    true -> {
                        favoriteTitleSuccessLiveData.value = it
                        updateStoryTitleModel(storyTitleModel.copy(favorite = !storyTitleModel.favorite))
                    }
                    else -> {
                    }
                }

            })
        }
    }

    /**
     * Cancels any unfinished earlier insert, so after rapid calls only the latest one is still
     * running; neither outcome is handled, and itemChapterVideoWatched is not updated here.
     */
    fun insertVideoChapterWatched(titleId: Int, titleContentType: TitleContentType, videoChapterId: Int){
        insertVideoChapterJob?.cancel()
        insertVideoChapterJob = viewModelScope.launch(appDispatchers.main) {
            val resultInsertVideoChapterWatched = withContext(appDispatchers.io) {
                addVideoTitleAlreadyWatchedUseCase.execute(
                    AddVideoTitleAlreadyWatchedUseCaseParam(
                        titleId, mapToTitleLevel(titleContentType), videoChapterId
                    )
                )
            }
            resultInsertVideoChapterWatched.either({
            }, {
            })
        }
    }

    /**
     * Same cancel-and-relaunch pattern as the chapter insert, with the result ignored.
     */
    fun insertVideoTitleStatus(titleId: Int, titleContentType: TitleContentType, status: VideoTitleStatusEntity.Status){
        insertVideoTitleStatusJob?.cancel()
        insertVideoTitleStatusJob = viewModelScope.launch(appDispatchers.main) {
            val resultInsertVideoTitleStatusWatched = withContext(appDispatchers.io) {
                addVideoTitleStatusUseCase.execute(
                    AddVideoTitleStatusUseCaseParam(
                        titleId, mapToTitleLevel(titleContentType), status
                    )
                )
            }
            resultInsertVideoTitleStatusWatched.either({
            }, {
            })
        }
    }

    fun showViewArea() {
        // A null value counts as true, so the first call sets false; repeated calls go null,
        // false, true, false.
        isShowViewArea.value = isShowViewArea.value.defaultTrue().not()
    }

    /**
     * Returns an empty list until chapters have loaded.
     */
    fun getStories(): List<StoryItemChapter> = storyChapterLiveData.value.defaultEmpty()


    /**
     * The only place that writes storyTitleModel, keeping the variable and its LiveData equal; it
     * sets value directly, so it must run on the main thread.
     */
    private fun updateStoryTitleModel(storyTitleModel: StoryTitleModel) {
        this.storyTitleModel = storyTitleModel
        storyTitleModelLiveData.value = storyTitleModel

    }

}
