/*
 * Merges a video-title result with a status result fetched beforehand and passed in, which may be
 * null, then republishes the home model.
 */
package com.melralin.home.views

import com.melralin.common_jvm.extension.nullable.defaultEmpty
import com.melralin.domain.entities.story.VideoTitleEntity
import com.melralin.domain.entities.story.VideoTitleStatusEntity

class VideoTitleSuccessHandler(private val videoTitleStatusResult: VideoTitleStatusEntity?, private val viewModel: HomeViewModel) : (VideoTitleEntity) -> Unit {

    override operator fun invoke(result: VideoTitleEntity) {
        // defaultEmpty supplies the fallback when the status result or its titles are null.
        val videos = videoTitleStatusResult?.videoTitles.defaultEmpty()
        // Unlike the other handlers, this replaces homeModel with a copy instead of mutating it,
        // and leaves isLoading untouched.
        viewModel.homeModel = viewModel.homeModel.copy(homeVideoTitles = viewModel.homeVideoTitleMapper.map(videos, result))
        viewModel.modelLiveData.value = viewModel.homeModel
    }
}
