/*
 * Removes a title from favorites by handing its id and level to the story repository's
 * unFavoriteTitle call, and returns that Either result as is.
 */
package com.melralin.domain.usecases.story

import com.melralin.common_jvm.exception.Failure
import com.melralin.common_jvm.functional.Either
import com.melralin.domain.entities.TitleLevel
import com.melralin.domain.repositories.StoryRepository
import com.melralin.domain.usecases.base.UseCase
import com.melralin.domain.usecases.base.UseCaseParams

class DeleteFavoriteTitleUseCase constructor(
    private val storyRepository: StoryRepository
) : UseCase<DeleteFavoriteTitleUseCase.DeleteFavoriteTitleUseCaseParam, Boolean>() {

    /**
     * Id and level are both passed on, and neither is checked here before the repository call.
     */
    data class DeleteFavoriteTitleUseCaseParam(
        val titleId: Int,
        val titleLevel: TitleLevel
    ) : UseCaseParams

    override suspend fun executeInternal(params: DeleteFavoriteTitleUseCaseParam): Either<Failure, Boolean> {
        return storyRepository.unFavoriteTitle(params.titleId, params.titleLevel)
    }
}
