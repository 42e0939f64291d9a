/*
 * Marks a title as a favorite, the counterpart of DeleteFavoriteTitleUseCase, by forwarding its id
 * and level to the story repository's favoriteTitle call.
 */
package com.melralin.domain.usecases.story

import com.melralin.common_jvm.exception.Failure
import com.melralin.common_jvm.functional.Either
import com.melralin.domain.entities.TitleLevel
import com.melralin.domain.repositories.StoryRepository
import com.melralin.domain.usecases.base.UseCase
import com.melralin.domain.usecases.base.UseCaseParams

class FavoriteTitleUseCase constructor(
    private val storyRepository: StoryRepository
) : UseCase<FavoriteTitleUseCase.FavoriteTitleUseCaseParam, Boolean>() {

    data class FavoriteTitleUseCaseParam(
        val titleId: Int,
        val titleLevel: TitleLevel
    ) : UseCaseParams

    /**
     * Any failure comes back inside the repository's Either; nothing here catches, retries or maps
     * it.
     */
    override suspend fun executeInternal(params: FavoriteTitleUseCaseParam): Either<Failure, Boolean> {
        return storyRepository.favoriteTitle(params.titleId, params.titleLevel)
    }
}
