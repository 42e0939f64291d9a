/*
 * Fetches a video title entity for the home screen, typed from the story entities package, by
 * delegating to the home repository with no input.
 */
package com.melralin.domain.usecases.home

import com.melralin.common_jvm.exception.Failure
import com.melralin.common_jvm.functional.Either
import com.melralin.domain.entities.story.VideoTitleEntity
import com.melralin.domain.repositories.HomeRepository
import com.melralin.domain.usecases.base.UseCase
import com.melralin.domain.usecases.base.UseCaseParams

class GetHomeVideoTitleUseCase(private val homeRepository: HomeRepository) :
    UseCase<UseCaseParams.Empty, VideoTitleEntity>() {
    override suspend fun executeInternal(
        params: UseCaseParams.Empty
    ): Either<Failure, VideoTitleEntity> {
        // The repository's result is returned unchanged.
        return homeRepository.getHomeVideoTitle()
    }
}
