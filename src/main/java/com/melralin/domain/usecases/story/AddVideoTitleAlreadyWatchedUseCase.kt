/*
 * Records that a video chapter of a title has been watched by forwarding the title id, title level
 * and chapter id to the story repository's insert call, and returns its Either result untouched.
 */
package com.melralin.domain.usecases.story

import com.melralin.common_jvm.exception.Failure
import com.melralin.common_jvm.functional.Either
import com.melralin.domain.entities.TitleLevel
import com.melralin.domain.repositories.StoryRepository
import com.melralin.domain.usecases.base.UseCase
import com.melralin.domain.usecases.base.UseCaseParams

class AddVideoTitleAlreadyWatchedUseCase constructor(
    private val storyRepository: StoryRepository
) : UseCase<AddVideoTitleAlreadyWatchedUseCase.AddVideoTitleAlreadyWatchedUseCaseParam, Boolean>() {

    /**
     * Carries the three values the insert needs, in the same order the repository call takes them;
     * as a data class it compares and prints by value.
     */
    data class AddVideoTitleAlreadyWatchedUseCaseParam(
        val titleId: Int,
        val titleLevel: TitleLevel,
        val videoChapterId: Int
    ) : UseCaseParams

    override suspend fun executeInternal(params: AddVideoTitleAlreadyWatchedUseCaseParam): Either<Failure, Boolean> {
        return storyRepository.insertVideoChapterAlreadyWatched(
            params.titleId,
            params.titleLevel,
            params.videoChapterId
        )
    }
}
