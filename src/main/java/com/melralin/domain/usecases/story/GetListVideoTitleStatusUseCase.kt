/*
 * Fetches video title status data without any input: it takes UseCaseParams.Empty and delegates
 * entirely to the story repository.
 */
package com.melralin.domain.usecases.story

import com.melralin.common_jvm.exception.Failure
import com.melralin.common_jvm.functional.Either
import com.melralin.domain.entities.story.VideoTitleStatusEntity
import com.melralin.domain.repositories.StoryRepository
import com.melralin.domain.usecases.base.UseCase
import com.melralin.domain.usecases.base.UseCaseParams

class GetListVideoTitleStatusUseCase constructor(
    private val storyRepository: StoryRepository
) : UseCase<UseCaseParams.Empty, VideoTitleStatusEntity>() {
    /**
     * The params object carries nothing and is ignored; the repository's Either is returned
     * unchanged.
     */
    override suspend fun executeInternal(params: UseCaseParams.Empty): Either<Failure, VideoTitleStatusEntity> {
        return storyRepository.getListVideoTitleStatus()
    }
}
