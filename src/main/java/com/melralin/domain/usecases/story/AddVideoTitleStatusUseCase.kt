/*
 * Stores a watch status for one title by passing the title id, title level and status straight to
 * the story repository, and returns the repository's Either of failure or success flag without
 * change.
 */
package com.melralin.domain.usecases.story

import com.melralin.common_jvm.exception.Failure
import com.melralin.common_jvm.functional.Either
import com.melralin.domain.entities.TitleLevel
import com.melralin.domain.entities.story.VideoTitleStatusEntity
import com.melralin.domain.repositories.StoryRepository
import com.melralin.domain.usecases.base.UseCase
import com.melralin.domain.usecases.base.UseCaseParams

class AddVideoTitleStatusUseCase constructor(
    private val storyRepository: StoryRepository
) : UseCase<AddVideoTitleStatusUseCase.AddVideoTitleStatusUseCaseParam, Boolean>() {

    /**
     * The status is typed as the nested Status of VideoTitleStatusEntity, so only values of that
     * type can be passed in.
     */
    data class AddVideoTitleStatusUseCaseParam(
        val titleId: Int,
        val titleLevel: TitleLevel,
        val status: VideoTitleStatusEntity.Status
    ) : UseCaseParams

    override suspend fun executeInternal(params: AddVideoTitleStatusUseCaseParam): Either<Failure, Boolean> {
        return storyRepository.insertVideoTitleStatus(
            params.titleId,
            params.titleLevel,
            params.status
        )
    }
}
