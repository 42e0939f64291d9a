/*
 * Loads a title's video chapters and exposes them to the UI as LiveData plus an observable loading
 * flag. requestListVideoChapter maps the content type to a title level, runs the use case on the
 * IO dispatcher, then, back on the main dispatcher, clears the flag and hands the outcome to
 * updateVideoChapterModel. That method sets both the videoChapterListModel field and the LiveData.
 */
package com.melralin.stories.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melralin.common.AppDispatchers
import com.melralin.common.BaseViewModel
import com.melralin.domain.entities.TitleLevel
import com.melralin.domain.usecases.video_chapter.GetListVideoChapterUseCase
import com.melralin.navigation.title_detail.TitleContentType
import com.melralin.stories.mapper.VideoChapterModelMapper
import com.melralin.stories.model.VideoChapterItem
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VideoChapterListViewModel(
    private val appDispatchers: AppDispatchers,
    private val getListVideoChapterUseCase: GetListVideoChapterUseCase,
    private val videoChapterModelMapper: VideoChapterModelMapper,
) : BaseViewModel() {
    var getListVideoChapterJob: Job? = null
    var videoChapterListModel: VideoChapterListModel = VideoChapterListModel(emptyList(), "")
    val videoChapterLiveData: MutableLiveData<VideoChapterListModel> = MutableLiveData(videoChapterListModel)
    val isLoading = ObservableField<Boolean>()

    fun requestListVideoChapter(titleId: Int, titleContentType: TitleContentType) {
        isLoading.set(true)
        // Cancelling the earlier load keeps a slower, older response from replacing the chapters
        // of a newer request.
        getListVideoChapterJob?.cancel()
        getListVideoChapterJob = viewModelScope.launch(appDispatchers.main) {
            val result = withContext(appDispatchers.io) {
                val getListVideoChapterUseCaseParam = GetListVideoChapterUseCase.GetListVideoChapterUseCaseParam(
                    titleId, mapToTitleLevel(titleContentType)
                )
                getListVideoChapterUseCase.execute(getListVideoChapterUseCaseParam)
            }
            // Cleared before either branch, so the flag ends both on failure and on success.
            isLoading.set(false)
            result.either(
                {
                    // The left branch resets to an empty list and empty subject, so chapters from
                    // an earlier title are not left on screen.
                    updateVideoChapterModel(VideoChapterListModel(emptyList(), ""))
                },
                {
                    updateVideoChapterModel(
                        videoChapterListModel.copy(
                            videoChapters = videoChapterModelMapper.mapList(it.videos),
                            titleSubject = it.titleInfo.titleName
                        )
                    )

                }
            )
        }
    }

    /**
     * The when has no else branch, so each new TitleContentType value must be mapped here before
     * this compiles.
     */
    fun mapToTitleLevel(titleContentType: TitleContentType): TitleLevel {
        return when (titleContentType) {
            TitleContentType.WEB_COMIC, TitleContentType.E_COMIC -> TitleLevel.WEBTOON
            TitleContentType.WEB_NOVEL, TitleContentType.E_NOVEL -> TitleLevel.NOVEL
        }
    }

    /**
     * LiveData.setValue must be called on the main thread, so callers must be on it.
     */
    fun updateVideoChapterModel(videoChapterListModel: VideoChapterListModel) {
        this.videoChapterListModel = videoChapterListModel
        videoChapterLiveData.value = videoChapterListModel
    }

    data class VideoChapterListModel(
        val videoChapters: List<VideoChapterItem>,
        val titleSubject: String
    )
}
