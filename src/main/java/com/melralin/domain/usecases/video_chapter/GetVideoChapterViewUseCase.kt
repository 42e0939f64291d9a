/*
 * Fetches the view data for one video chapter by passing its id and title level to the story
 * repository, returning the repository's Either of Failure or VideoChapterViewEntity.
 */
package com.melralin.domain.usecases.video_chapter

import com.melralin.common_jvm.exception.Failure
import com.melralin.common_jvm.functional.Either
import com.melralin.domain.entities.TitleLevel
import com.melralin.domain.entities.video_chapter.VideoChapterViewEntity
import com.melralin.domain.repositories.StoryRepository
import com.melralin.domain.usecases.base.UseCase
import com.melralin.domain.usecases.base.UseCaseParams

class GetVideoChapterViewUseCase(private val storyRepository: StoryRepository) : UseCase<GetVideoChapterViewUseCase.GetVideoChapterViewUseCaseParam, VideoChapterViewEntity>() {

    /**
     * The call is a direct pass-through, so errors and results reach the caller unchanged; the
     * params carry nothing else.
     */
    override suspend fun executeInternal(params: GetVideoChapterViewUseCaseParam): Either<Failure, VideoChapterViewEntity> {
        return storyRepository.getVideoChapterView(videoChapterId = params.videoChapterId, titleLevel = params.titleLevel)
    }

    data class GetVideoChapterViewUseCaseParam(val videoChapterId: Int, val titleLevel: TitleLevel): UseCaseParams
}
