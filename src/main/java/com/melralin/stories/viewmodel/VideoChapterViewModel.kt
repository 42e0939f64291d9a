/*
 * Drives a video chapter screen. It loads the chapter, records a view in history, toggles the
 * title's favorite state, and relays the sound choice and full-screen state to observers. Each
 * request runs its use case on the io dispatcher and handles the result with either on main. A
 * load publishes the mapped item through updateModel and seeds favoriteVideoChapter. The favorite
 * toggle then reads that flag to choose between adding and deleting, so a chapter should be loaded
 * before the toggle is used.
 */
package com.melralin.stories.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melralin.common.AppDispatchers
import com.melralin.common.BaseViewModel
import com.melralin.domain.entities.TitleLevel
import com.melralin.domain.usecases.story.DeleteFavoriteTitleUseCase
import com.melralin.domain.usecases.story.FavoriteTitleUseCase
import com.melralin.domain.usecases.video_chapter.AddVideoChapterViewHistoryUseCase
import com.melralin.domain.usecases.video_chapter.GetVideoChapterViewUseCase
import com.melralin.navigation.title_detail.TitleContentType
import com.melralin.stories.mapper.VideoChapterViewItemMapper
import com.melralin.stories.model.StorySound
import com.melralin.stories.model.VideoChapterViewItem
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VideoChapterViewModel(
    private val appDispatchers: AppDispatchers,
    private val getVideoChapterViewUseCase: GetVideoChapterViewUseCase,
    private val addVideoChapterViewHistoryUseCase: AddVideoChapterViewHistoryUseCase,
    private val videoChapterViewItemMapper: VideoChapterViewItemMapper,
    private val favoriteTitleUseCase: FavoriteTitleUseCase,
    private val deleteFavoriteTitleUseCase: DeleteFavoriteTitleUseCase
) : BaseViewModel() {

    /**
     * Held so that a new request cancels the previous one, and a late result for an older chapter
     * can't overwrite a newer one.
     */
    var videoChapterViewJob: Job? = null
    var favoriteVideoChapterJob: Job? = null

    /**
     * Mirrors the LiveData value. Failure and success both build the next model by copying it, and
     * updateModel keeps the two in step.
     */
    private var videoChapterModel: VideoChapterModel = VideoChapterModel(null)

    /**
     * Starts with a model whose item is null, so observers first receive an empty chapter.
     */
    val videoChapterLiveData = MutableLiveData(videoChapterModel)
    val isLoading = ObservableBoolean(false)
    val favoriteVideoChapter = ObservableBoolean(false)
    val soundVideoChapterLiveData = MutableLiveData<StorySound>()
    val favoriteTitleLiveDataSuccess = MutableLiveData<Boolean>()


    val isFullModeLiveData = MutableLiveData<Boolean>()

    data class VideoChapterModel(
        val item: VideoChapterViewItem?
    )

    fun requestVideoChapterView(
        videoChapterId: Int,
        titleContentType: TitleContentType
    ) {
        // Only the failure branch below sets this back to false.
        isLoading.set(true)
        videoChapterViewJob?.cancel()
        videoChapterViewJob = viewModelScope.launch(appDispatchers.main) {
            val response = withContext(appDispatchers.io) {
                getVideoChapterViewUseCase.execute(
                    GetVideoChapterViewUseCase.GetVideoChapterViewUseCaseParam(
                        videoChapterId,
                        mapToTitleLevel(titleContentType)
                    )
                )
            }

            // On failure the item is cleared to null, so observers never keep showing the previous
            // chapter as if it had loaded, and loading ends. On success the player's callbacks end
            // it once the video loads.
            response.either({ _ ->
                isLoading.set(false)
                updateModel(videoChapterModel.copy(null))
            }, { response ->
                favoriteVideoChapter.set(response.isFavoriteTitle)

                updateModel(
                    videoChapterModel.copy(
                        videoChapterViewItemMapper.map(response)
                    )
                )
            })
        }
    }

    /**
     * Folds four content types into two levels: both comic kinds become WEBTOON and both novel
     * kinds become NOVEL, so E_COMIC maps to WEBTOON. The when has no else, so a new
     * TitleContentType value won't compile until it is mapped here.
     */
    fun mapToTitleLevel(titleContentType: TitleContentType): TitleLevel = when (titleContentType) {
        TitleContentType.WEB_COMIC -> TitleLevel.WEBTOON
        TitleContentType.WEB_NOVEL -> TitleLevel.NOVEL
        TitleContentType.E_COMIC -> TitleLevel.WEBTOON
        TitleContentType.E_NOVEL -> TitleLevel.NOVEL
    }

    /**
     * The job is not stored, so every call runs to the end and is never cancelled. Both result
     * branches are empty, so failures are silently ignored.
     */
    fun addVideoChapterViewHistory(
        videoChapterId: Int,
        titleContentType: TitleContentType
    ) {
        viewModelScope.launch(appDispatchers.main) {
            val response = withContext(appDispatchers.io) {
                addVideoChapterViewHistoryUseCase.execute(
                    AddVideoChapterViewHistoryUseCase.AddVideoChapterViewHistoryUseCaseParam(
                        videoChapterId,
                        mapToTitleLevel(titleContentType)
                    )
                )
            }

            response.either({ }, { })
        }
    }

    fun favoriteVideoChapterView(
        titleId: Int,
        titleContentType: TitleContentType
    ) {
        // A second tap cancels a pending toggle, so only the latest request can flip the flag.
        favoriteVideoChapterJob?.cancel()
        favoriteVideoChapterJob = viewModelScope.launch(appDispatchers.main) {
            // The current flag chooses the call: true removes the favorite, false adds it.
            val response = if (favoriteVideoChapter.get()) {
                // remove favorite title
                withContext(appDispatchers.io) {
                    deleteFavoriteTitleUseCase.execute(
                        DeleteFavoriteTitleUseCase.DeleteFavoriteTitleUseCaseParam(
                            titleId,
                            mapToTitleLevel(titleContentType)
                        )
                    )
                }
            } else {
                // favorite title
                withContext(appDispatchers.io) {
                    favoriteTitleUseCase.execute(
                        FavoriteTitleUseCase.FavoriteTitleUseCaseParam(
                            titleId,
                            mapToTitleLevel(titleContentType)
                        )
                    )
                }
            }
            // The flag flips only when the call succeeds and returns true; a failure or a false
            // result leaves it as it was. The success LiveData is only ever set to true, so
            // observers get one event per flip.
            response.either({ }, { response ->
                if (response) {
                    favoriteVideoChapter.set(!favoriteVideoChapter.get())
                    favoriteTitleLiveDataSuccess.setValue(true)
                }
            })
        }
    }

    /**
     * LiveData's value setter must run on the main thread; both callers launch on
     * appDispatchers.main.
     */
    fun updateModel(videoChapterModel: VideoChapterModel) {
        this.videoChapterModel = videoChapterModel
        videoChapterLiveData.value = videoChapterModel
    }

    /**
     * Null before the first load finishes and after a failed load.
     */
    fun getVideoChapterViewItem() = videoChapterModel.item
    fun setSound(sound: StorySound) {
        soundVideoChapterLiveData.value = sound
    }

    /**
     * isFullModeLiveData has no initial value, so observers receive nothing until this or
     * exitFullMode is first called.
     */
    fun showFullMode() {
        isFullModeLiveData.value = true
    }

    fun exitFullMode() {
        isFullModeLiveData.value = false
    }
}
