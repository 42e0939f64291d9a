/*
 * Records that a video chapter was viewed by passing its id and title level to the story
 * repository, then returns the repository's Boolean result or Failure as an Either.
 */
package com.melralin.domain.usecases.video_chapter

import com.melralin.common_jvm.exception.Failure
import com.melralin.common_jvm.functional.Either
import com.melralin.domain.entities.TitleLevel
import com.melralin.domain.repositories.StoryRepository
import com.melralin.domain.usecases.base.UseCase
import com.melralin.domain.usecases.base.UseCaseParams

class AddVideoChapterViewHistoryUseCase(private val storyRepository: StoryRepository) :
    UseCase<AddVideoChapterViewHistoryUseCase.AddVideoChapterViewHistoryUseCaseParam, Boolean>() {

    /**
     * Named arguments map each param field onto the repository call, and the Either comes back
     * unchanged.
     */
    override suspend fun executeInternal(params: AddVideoChapterViewHistoryUseCaseParam): Either<Failure, Boolean> {
        return storyRepository.addVideoChapterViewHistory(
            videoChapterId = params.videoChapterId,
            titleLevel = params.titleLevel
        )
    }

    /**
     * Both fields are required; the chapter id is a plain Int with no range check here.
     */
    data class AddVideoChapterViewHistoryUseCaseParam(
        val videoChapterId: Int,
        val titleLevel: TitleLevel
    ) : UseCaseParams
}
