/*
 * Builds a GetVideoTitleAlreadyWatchedUseCase for Koin from the scope's StoryRepository.
 */
package com.melralin.domain.di

import com.melralin.domain.repositories.StoryRepository
import com.melralin.domain.usecases.story.GetVideoTitleAlreadyWatchedUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The repository is passed as the named storyRepository argument, and any DefinitionParameters
 * given at injection time are ignored.
 */
internal val GetVideoTitleAlreadyWatchedUseCaseDefinition: Scope.(DefinitionParameters) -> GetVideoTitleAlreadyWatchedUseCase = {
    GetVideoTitleAlreadyWatchedUseCase(
        storyRepository = get<StoryRepository>()
    )
}
