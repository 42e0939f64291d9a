/*
 * Reads the already-watched chapter record for one title by passing its id and level to the story
 * repository's getVideoChapterAlreadyWatched call, and returns that Either unchanged.
 */
package com.melralin.domain.usecases.story

import com.melralin.common_jvm.exception.Failure
import com.melralin.common_jvm.functional.Either
import com.melralin.domain.entities.TitleLevel
import com.melralin.domain.entities.story.VideoTitleAlreadyWatchedEntity
import com.melralin.domain.repositories.StoryRepository
import com.melralin.domain.usecases.base.UseCase
import com.melralin.domain.usecases.base.UseCaseParams

class GetVideoTitleAlreadyWatchedUseCase constructor(
    private val storyRepository: StoryRepository
) : UseCase<GetVideoTitleAlreadyWatchedUseCase.GetVideoTitleAlreadyWatchedUseCaseParam, VideoTitleAlreadyWatchedEntity>() {

    /**
     * Unlike the insert use case, this needs no chapter id, because the lookup is keyed only by
     * title id and level.
     */
    data class GetVideoTitleAlreadyWatchedUseCaseParam(
        val titleId: Int,
        val titleLevel: TitleLevel
    ) : UseCaseParams

    override suspend fun executeInternal(params: GetVideoTitleAlreadyWatchedUseCaseParam): Either<Failure, VideoTitleAlreadyWatchedEntity> {
        return storyRepository.getVideoChapterAlreadyWatched(params.titleId, params.titleLevel)
    }
}
