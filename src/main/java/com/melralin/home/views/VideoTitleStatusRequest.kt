/*
 * Suspends while the video-title status use case runs with empty parameters, returning either a
 * Failure or one status entity.
 */
package com.melralin.home.views

import com.melralin.common_jvm.exception.Failure
import com.melralin.common_jvm.functional.Either
import com.melralin.domain.entities.story.VideoTitleStatusEntity
import com.melralin.domain.usecases.base.UseCaseParams

suspend fun HomeViewModel.requestVideoTitleStatusResult(): Either<Failure, VideoTitleStatusEntity> = getListVideoTitleStatusUseCase.execute(UseCaseParams.Empty)
